/*
 * Holds a SkillDao across suspensions of the static DemoDataSeeder.seedSkills and re-enters that
 * method with this frame on resume.
 */
package app.help;

import room.schedule.SkillDao;

public final class SkillContinuation extends coroutines.internal.ContinuationBase {
   public SkillDao L$0;
   public int label;
   public Object result;

   public SkillContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit of label changes.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedSkills(null, this);
   }
}
