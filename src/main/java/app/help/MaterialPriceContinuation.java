/*
 * Stores a MaterialPriceDao while DemoDataSeeder.seedMaterialPrices is suspended and resumes the
 * static method by passing it this frame.
 */
package app.help;

import room.materials.MaterialPriceDao;

public final class MaterialPriceContinuation extends coroutines.internal.ContinuationBase {
   public MaterialPriceDao L$0;
   public int label;
   public Object result;

   public MaterialPriceContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR turns on only bit 31.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedMaterialPrices(null, this);
   }
}
