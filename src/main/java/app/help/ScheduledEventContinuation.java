/*
 * Holds the ScheduledEventDao across suspensions of the static DemoDataSeeder.seedScheduledEvents
 * and calls it again with this frame when resumed.
 */
package app.help;

import room.schedule.ScheduledEventDao;

public final class ScheduledEventContinuation extends coroutines.internal.ContinuationBase {
   public ScheduledEventDao L$0;
   public int label;
   public Object result;

   public ScheduledEventContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Label keeps its low bits and gains the top bit.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedScheduledEvents(null, this);
   }
}
