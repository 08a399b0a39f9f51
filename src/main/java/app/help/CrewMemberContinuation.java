/*
 * Stores a CrewMemberDao while the static DemoDataSeeder.seedCrewMembers is suspended and restarts
 * it from this frame when resumed.
 */
package app.help;

import room.schedule.CrewMemberDao;

public final class CrewMemberContinuation extends coroutines.internal.ContinuationBase {
   public CrewMemberDao L$0;
   public int label;
   public Object result;

   public CrewMemberContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR keeps bits 0–30 as they were.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedCrewMembers(null, this);
   }
}
