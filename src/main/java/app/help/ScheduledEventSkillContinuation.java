/*
 * Carries a ScheduledEventSkillDao between suspension points of
 * DemoDataSeeder.seedScheduledEventSkills and resumes the static method by calling it with this
 * frame.
 */
package app.help;

import room.schedule.ScheduledEventSkillDao;

public final class ScheduledEventSkillContinuation extends coroutines.internal.ContinuationBase {
   public ScheduledEventSkillDao L$0;
   public int label;
   public Object result;

   public ScheduledEventSkillContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example, label 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedScheduledEventSkills(null, this);
   }
}
