/*
 * Holds the MaterialCategoryDao across suspensions of the static
 * DemoDataSeeder.seedMaterialCategories and re-enters it, passing this frame, once the awaited
 * value arrives.
 */
package app.help;

import room.materials.MaterialCategoryDao;

public final class MaterialCategoryContinuation extends coroutines.internal.ContinuationBase {
   public MaterialCategoryDao L$0;
   public int label;
   public Object result;

   public MaterialCategoryContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bits 0–30 keep the step number.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedMaterialCategories(null, this);
   }
}
