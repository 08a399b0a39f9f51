/*
 * Resumption frame for DemoSeeder.seed. It keeps the seeder and an AppDatabase, and on
 * invokeSuspend it stores the result and calls seed again on the bound seeder.
 */
package app.help;

import room.AppDatabase;

public final class CertificationSyncContinuation extends coroutines.internal.ContinuationBase {
   public DemoSeeder L$0;
   public AppDatabase L$1;
   public int label;
   public Object result;
   public final DemoSeeder this$0;

   public CertificationSyncContinuation(DemoSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seed(null, this);
   }
}
