/*
 * Wraps the PermissionActions labels with ids 7 to 10 and one CrewComposables instance in static
 * d_2 holders, each given false and a fixed int and built once at class load.
 */
package app.crew;

import app.persistent.d_2;

public abstract class ResetToggles {
    public static final d_2 toggleA = new d_2(PermissionActions.firstNameLabel, false, -297947800);
    public static final d_2 toggleB = new d_2(PermissionActions.lastNameLabel, false, 1886406481);
    public static final d_2 toggleC = new d_2(PermissionActions.emailLabel, false, 44470220);
    public static final d_2 toggleD = new d_2(PermissionActions.roleLabel, false, 1833525878);
    public static final d_2 toggleE = new d_2(CrewComposables.buyKeysTextButton, false, -217249864);
}
