/*
 * Wraps three CrewComposables instances and the PermissionActions reset title and warning (ids 5
 * and 6) in d_2 holders. Each is given false and a fixed int, and all are created when the class
 * is first used.
 */
package app.crew;

import app.persistent.d_2;

public abstract class RoleToggles {
    public static final d_2 toggleA = new d_2(CrewComposables.resetDefaultsButton, false, 1553166205);
    public static final d_2 toggleB = new d_2(CrewComposables.resetTextButton, false, 579473007);
    public static final d_2 toggleC = new d_2(CrewComposables.cancelButton, false, 649120881);
    public static final d_2 toggleD = new d_2(PermissionActions.resetPermissionsDialog, false, 1563202550);
    public static final d_2 toggleE = new d_2(PermissionActions.resetWarningDialog, false, 1598026487);
}
