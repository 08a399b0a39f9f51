/*
 * Keeps a DemoDataSeeder and a MaterialDao between suspensions of the static seedMaterials, which
 * invokeSuspend calls again with this frame.
 */
package app.help;

import room.materials.MaterialDao;

public final class MaterialContinuation extends coroutines.internal.ContinuationBase {
   public DemoDataSeeder L$0;
   public MaterialDao L$1;
   public int label;
   public Object result;

   public MaterialContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set and the step is preserved.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedMaterials(null, this);
   }
}
