/*
 * Keeps an AssignmentTypeDao between suspensions of the static DemoDataSeeder.seedAssignmentTypes
 * and re-enters that method on resume.
 */
package app.help;

import room.schedule.AssignmentTypeDao;

public final class AssignmentTypeContinuation extends coroutines.internal.ContinuationBase {
   public AssignmentTypeDao L$0;
   public int label;
   public Object result;

   public AssignmentTypeContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bit 31 is set, and bits 0–30 keep the step.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedAssignmentTypes(null, this);
   }
}
