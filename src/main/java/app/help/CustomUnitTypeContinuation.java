/*
 * Holds a CustomUnitTypeDao across suspensions of DemoDataSeeder.seedCustomUnitTypes and re-enters
 * that static method with itself as the frame.
 */
package app.help;

import room.units.CustomUnitTypeDao;

public final class CustomUnitTypeContinuation extends coroutines.internal.ContinuationBase {
   public CustomUnitTypeDao L$0;
   public int label;
   public Object result;

   public CustomUnitTypeContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The low 31 bits, which hold the step, stay as they were.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedCustomUnitTypes(null, this);
   }
}
