/*
 * Holds two untyped locals and a ChangeOrderMaterialLineDao while
 * DemoSeeder.seedChangeOrderMaterialLines waits, then re-enters that method on the same DemoSeeder
 * with this frame.
 */
package app.help;

import room.changeorders.ChangeOrderMaterialLineDao;

public final class ChangeOrderMaterialContinuation extends coroutines.internal.ContinuationBase {
   public Object L$0;
   public Object L$1;
   public ChangeOrderMaterialLineDao L$2;
   public int label;
   public Object result;
   public final DemoSeeder this$0;

   public ChangeOrderMaterialContinuation(DemoSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Label 3, for instance, becomes -2147483645, and the step number survives in the low bits.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedChangeOrderMaterialLines(null, this);
   }
}
