/*
 * Stores the StoreChainDao between suspensions of DemoDataSeeder.seedStoreChains and calls the
 * static method again with this frame.
 */
package app.help;

import room.stores.StoreChainDao;

public final class StoreChainContinuation extends coroutines.internal.ContinuationBase {
   public StoreChainDao L$0;
   public int label;
   public Object result;

   public StoreChainContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bit 31 is set and the step is left intact.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedStoreChains(null, this);
   }
}
