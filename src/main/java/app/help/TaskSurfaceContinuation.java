/*
 * Carries the seeder and a TaskMeasurementSurfaceDao over suspensions of
 * DemoDataSeeder.seedTaskMeasurementSurfaces, and calls that method again on the bound seeder when
 * resumed.
 */
package app.help;

import room.taskmeasurement.TaskMeasurementSurfaceDao;

public final class TaskSurfaceContinuation extends coroutines.internal.ContinuationBase {
   public DemoDataSeeder L$0;
   public TaskMeasurementSurfaceDao L$1;
   public int label;
   public Object result;
   public final DemoDataSeeder this$0;

   public TaskSurfaceContinuation(DemoDataSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Label 1 turns into -2147483647, because only the top bit is added.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedTaskMeasurementSurfaces(null, this);
   }
}
