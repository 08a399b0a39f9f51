package app.help;

import room.taskmeasurement.RalvaTraTaskMeasurementDao;

/**
 * Suspension frame for seedRalvaTraTaskMeasurements. It keeps the seeder and DAO between
 * suspension points.
 */
public final class ApprovedTaskMeasurementContinuation extends coroutines.internal.ContinuationBase {
   public DemoDataSeeder L$0;
   public RalvaTraTaskMeasurementDao L$1;
   public int label;
   public Object result;
   /**
    * This is the seeder whose method is resumed. It is fixed at construction, while L$0 is not
    * final.
    */
   public final DemoDataSeeder this$0;

   public ApprovedTaskMeasurementContinuation(DemoDataSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set while the low bits keep the label, so 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedRalvaTraTaskMeasurements(null, this);
   }
}
