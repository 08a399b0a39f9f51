/*
 * Frame for the static DemoDataSeeder.seedCrewMemberSkills. It carries the CrewMemberSkillDao over
 * suspensions and re-enters the method once the awaited result arrives.
 */
package app.help;

import room.schedule.CrewMemberSkillDao;

public final class CrewMemberSkillContinuation extends coroutines.internal.ContinuationBase {
   public CrewMemberSkillDao L$0;
   public int label;
   public Object result;

   public CrewMemberSkillContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The awaited value is kept here for the re-entered call.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedCrewMemberSkills(null, this);
   }
}
