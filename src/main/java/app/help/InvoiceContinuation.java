/*
 * Frame for DemoDataSeeder.seedInvoices. It keeps the InvoiceDao between awaited calls and resumes
 * the method on the captured seeder.
 */
package app.help;

import room.finance.InvoiceDao;

public final class InvoiceContinuation extends coroutines.internal.ContinuationBase {
   public InvoiceDao L$0;
   public int label;
   public Object result;
   public final DemoDataSeeder this$0;

   public InvoiceContinuation(DemoDataSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set and the low bits still name the step.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedInvoices(null, this);
   }
}
