/*
 * Carries a CrewAssignmentDao across suspensions of the static DemoDataSeeder.seedCrewAssignments
 * and calls that method again on resume.
 */
package app.help;

import room.schedule.CrewAssignmentDao;

public final class CrewAssignmentContinuation extends coroutines.internal.ContinuationBase {
   public CrewAssignmentDao L$0;
   public int label;
   public Object result;

   public CrewAssignmentContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set and the step number is left untouched.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedCrewAssignments(null, this);
   }
}
