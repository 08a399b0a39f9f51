/*
 * Holds a DemoDataSeeder's seedAll call between suspensions, keeping the seeder and an
 * AppDatabase, and re-enters seedAll on the bound seeder when the awaited step completes.
 */
package app.help;

import room.AppDatabase;

public final class AppDatabaseCloseContinuation extends coroutines.internal.ContinuationBase {
   public DemoDataSeeder L$0;
   public AppDatabase L$1;
   public int label;
   public Object result;
   public final DemoDataSeeder this$0;

   public AppDatabaseCloseContinuation(DemoDataSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the top bit, so label 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedAll(null, this);
   }
}
