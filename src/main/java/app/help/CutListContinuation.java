/*
 * Resumes DemoSeeder.seedCutLists on its bound seeder and keeps an untyped local, a CutListDao and
 * a String so seeding continues after each awaited call.
 */
package app.help;

import room.cutlist.CutListDao;

public final class CutListContinuation extends coroutines.internal.ContinuationBase {
   public Object L$0;
   public CutListDao L$1;
   public String L$2;
   public int label;
   public Object result;
   public final DemoSeeder this$0;

   public CutListContinuation(DemoSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit changes, so 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedCutLists(null, this);
   }
}
