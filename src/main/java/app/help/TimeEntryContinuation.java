/*
 * Keeps a DemoSeeder and a TimeEntryDao while seedTimeEntries is suspended, and re-enters it on
 * the seeder captured at construction, passing this frame.
 */
package app.help;

import room.time.TimeEntryDao;

public final class TimeEntryContinuation extends coroutines.internal.ContinuationBase {
   public DemoSeeder L$0;
   public TimeEntryDao L$1;
   public int label;
   public Object result;
   public final DemoSeeder this$0;

   public TimeEntryContinuation(DemoSeeder seeder, coroutines.internal.ContinuationBase completion) {
      super(completion);
      this.this$0 = seeder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bit 31 is set, and the bits below it keep the step.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.seedTimeEntries(null, this);
   }
}
