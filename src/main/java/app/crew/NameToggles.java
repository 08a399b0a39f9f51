/*
 * Wraps PermissionActions ids 11 and 12 and three CrewComposables instances in static d_2 holders,
 * each given false and a fixed int and created once when the class initializes.
 */
package app.crew;

import app.persistent.d_2;

public abstract class NameToggles {
    public static final d_2 toggleA = new d_2(CrewComposables.saveTextButton, false, -1401805242);
    public static final d_2 toggleB = new d_2(CrewComposables.cancelDialogButton, false, -1063517692);
    public static final d_2 toggleC = new d_2(PermissionActions.changeRoleLabel, false, 1537125087);
    public static final d_2 toggleD = new d_2(PermissionActions.newRoleLabel, false, 1039731672);
    public static final d_2 toggleE = new d_2(CrewComposables.getMoreKeysTextButton, false, 1098330376);
}
