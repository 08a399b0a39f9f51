/*
 * Keeps a DemoDataSeeder and a StoreLocationDao while the static seedStoreLocations is suspended,
 * and re-enters it with this frame once resumed.
 */
package app.help;

import room.stores.StoreLocationDao;

public final class StoreLocationContinuation extends coroutines.internal.ContinuationBase {
   public DemoDataSeeder L$0;
   public StoreLocationDao L$1;
   public int label;
   public Object result;

   public StoreLocationContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Label 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedStoreLocations(null, this);
   }
}
