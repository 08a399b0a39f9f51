/*
 * Carries a PricingCategoryDao across suspensions of the static
 * DemoDataSeeder.seedPricingCategories and calls it again with this frame on resume.
 */
package app.help;

import room.pricing.PricingCategoryDao;

public final class PricingCategoryContinuation extends coroutines.internal.ContinuationBase {
   public PricingCategoryDao L$0;
   public int label;
   public Object result;

   public PricingCategoryContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Label 2 becomes -2147483646 here.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedPricingCategories(null, this);
   }
}
