/*
 * Frame for DemoDataSeeder.seedTaskMeasurements. It keeps the seeder and a TaskMeasurementDao
 * between suspensions, and on invokeSuspend re-enters that method on the captured seeder.
 */
package app.help;

import room.taskmeasurement.TaskMeasurementDao;

public final class TaskMeasurementContinuation extends coroutines.internal.ContinuationBase {
   public DemoDataSeeder L$0;
   public TaskMeasurementDao L$1;
   public int label;
   public Object result;
   public final DemoDataSeeder this$0;

   public TaskMeasurementContinuation(DemoDataSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets the sign bit and keeps the step in bits 0–30.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedTaskMeasurements(null, this);
   }
}
