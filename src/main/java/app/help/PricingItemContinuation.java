/*
 * Frame for the static DemoDataSeeder.seedPricingItems. It holds a seeder and a PricingItemDao
 * between suspensions and re-enters the method when resumed.
 */
package app.help;

import room.pricing.PricingItemDao;

public final class PricingItemContinuation extends coroutines.internal.ContinuationBase {
   public DemoDataSeeder L$0;
   public PricingItemDao L$1;
   public int label;
   public Object result;

   public PricingItemContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is added to the unchanged step number.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedPricingItems(null, this);
   }
}
