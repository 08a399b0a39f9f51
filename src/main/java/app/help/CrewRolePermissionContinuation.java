/*
 * Bridges suspensions of DemoDataSeeder.seedCrewRolePermissions by holding its
 * CrewRolePermissionDao and calling the static method again with this frame when invokeSuspend
 * runs.
 */
package app.help;

import room.permissions.CrewRolePermissionDao;

public final class CrewRolePermissionContinuation extends coroutines.internal.ContinuationBase {
   public CrewRolePermissionDao L$0;
   public int label;
   public Object result;

   public CrewRolePermissionContinuation(coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is added, so label 1 reads -2147483647.
      this.label |= Integer.MIN_VALUE;
      return DemoDataSeeder.seedCrewRolePermissions(null, this);
   }
}
