/*
 * Keeps the CrewInviteDao between suspension points of DemoDataSeeder.seedCrewInvites, which
 * invokeSuspend calls again with this frame.
 */
package app.help;

import room.licensing.CrewInviteDao;

public final class CrewInviteContinuation extends coroutines.internal.ContinuationBase {
   public CrewInviteDao L$0;
   public int label;
   public Object result;

   public CrewInviteContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of label is set.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedCrewInvites(null, this);
   }
}
