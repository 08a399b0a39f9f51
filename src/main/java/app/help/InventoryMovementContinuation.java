/*
 * Carries the DemoSeeder and an InventoryMovementDao across suspensions of seedInventoryMovements,
 * and when resumed calls that method again on the seeder it captured.
 */
package app.help;

import room.materials.InventoryMovementDao;

public final class InventoryMovementContinuation extends coroutines.internal.ContinuationBase {
   public DemoSeeder L$0;
   public InventoryMovementDao L$1;
   public int label;
   public Object result;
   public final DemoSeeder this$0;

   public InventoryMovementContinuation(DemoSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is turned on, so label 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedInventoryMovements(null, this);
   }
}
