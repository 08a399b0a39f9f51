/*
 * Keeps a DepositDao between suspensions of DemoDataSeeder.seedDeposits and resumes that instance
 * method on the captured seeder, passing this object as the frame.
 */
package app.help;

import room.finance.deposit.DepositDao;

public final class DepositContinuation extends coroutines.internal.ContinuationBase {
   public DepositDao L$0;
   public int label;
   public Object result;
   public final DemoDataSeeder this$0;

   public DepositContinuation(DemoDataSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // After the OR, label 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedDeposits(null, this);
   }
}
