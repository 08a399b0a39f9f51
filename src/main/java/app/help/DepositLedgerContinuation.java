/*
 * Resumes DemoDataSeeder.seedDepositLedger on the seeder it was built with, carrying the
 * DepositLedgerDao across each suspension point.
 */
package app.help;

import room.finance.deposit.DepositLedgerDao;

public final class DepositLedgerContinuation extends coroutines.internal.ContinuationBase {
   public DepositLedgerDao L$0;
   public int label;
   public Object result;
   public final DemoDataSeeder this$0;

   public DepositLedgerContinuation(DemoDataSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bit 31 is set, and bits 0–30 keep the step to go back to.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedDepositLedger(null, this);
   }
}
