/*
 * Wraps PermissionActions ids 13, 14 and 15 and one CrewComposables instance in static d_2
 * holders, each given false and a fixed int.
 */
package app.crew;

import app.persistent.d_2;

public abstract class EmailToggles {
    public static final d_2 toggleA = new d_2(PermissionActions.removeDialog, false, 1627192157);
    public static final d_2 toggleB = new d_2(CrewComposables.addCustomerButton, false, 1620373336);
    public static final d_2 toggleC = new d_2(PermissionActions.searchCustomersLabel, false, 1332584540);
    public static final d_2 toggleD = new d_2(PermissionActions.removeCrewLabel, false, -123828515);
}
