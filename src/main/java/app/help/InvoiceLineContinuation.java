/*
 * Saves the seeder, an InvoiceLineDao and a String over suspensions of
 * DemoDataSeeder.seedInvoiceLines, then calls that method again on the bound seeder with this
 * frame.
 */
package app.help;

import room.finance.InvoiceLineDao;

public final class InvoiceLineContinuation extends coroutines.internal.ContinuationBase {
   public DemoDataSeeder L$0;
   public InvoiceLineDao L$1;
   public String L$2;
   public int label;
   public Object result;
   public final DemoDataSeeder this$0;

   public InvoiceLineContinuation(DemoDataSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit of label is changed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedInvoiceLines(null, this);
   }
}
