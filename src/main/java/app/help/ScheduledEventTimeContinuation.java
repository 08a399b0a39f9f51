/*
 * Keeps a ScheduledEventDao while DemoDataSeeder.seedScheduledEventTimes is suspended and calls it
 * again with this frame. It shares its DAO type with ScheduledEventContinuation but resumes a
 * different method.
 */
package app.help;

import room.schedule.ScheduledEventDao;

public final class ScheduledEventTimeContinuation extends coroutines.internal.ContinuationBase {
   public ScheduledEventDao L$0;
   public int label;
   public Object result;

   public ScheduledEventTimeContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedScheduledEventTimes(null, this);
   }
}
