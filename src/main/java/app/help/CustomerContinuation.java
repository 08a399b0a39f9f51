/*
 * Keeps the CustomerDao for DemoDataSeeder.seedCustomers between suspensions and resumes the
 * static method by calling it with this frame.
 */
package app.help;

import room.customer.CustomerDao;

public final class CustomerContinuation extends coroutines.internal.ContinuationBase {
   public CustomerDao L$0;
   public int label;
   public Object result;

   public CustomerContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit of label is set.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedCustomers(null, this);
   }
}
