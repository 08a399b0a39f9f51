// Stands in for R8's name of app.kiosk.session.PermissionStates as the crew screen calls it
// (app.roles.RoleAccess.rememberRoleState, with an explicit composer from compiled-form code, which
// Kotlin cannot write): a hand-on to rememberPermissionState, so that the caller's own scope reads
// the role and recomposes when it loads (NAMES.md).
package app.roles;

import androidx.compose.runtime.Composer;
import app.kiosk.session.PermissionState;
import app.kiosk.session.PermissionStates;

public final class RoleAccess {
    private RoleAccess() {}

    public static PermissionState rememberRoleState(String accountId, Composer composer, int changed) {
        return PermissionStates.rememberPermissionState(accountId, composer, changed);
    }
}
