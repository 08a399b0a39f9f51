/*
 * Keeps a LicenseKeyDao while the static DemoDataSeeder.seedLicenseKeys is suspended and calls it
 * again with this frame when resumed.
 */
package app.help;

import room.licensing.LicenseKeyDao;

public final class LicenseKeyContinuation extends coroutines.internal.ContinuationBase {
   public LicenseKeyDao L$0;
   public int label;
   public Object result;

   public LicenseKeyContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Label 1 turns into -2147483647 here.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedLicenseKeys(null, this);
   }
}
