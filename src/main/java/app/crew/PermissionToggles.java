/*
 * Holds thirteen d_2 values, each built from one CrewComposables or PermissionActions instance,
 * the flag false and a fixed int. The first five wrap CrewComposables instances. The rest mix
 * PermissionActions ids 0 to 4 with further CrewComposables instances.
 */
package app.crew;

import app.persistent.d_2;

public abstract class PermissionToggles {
    /**
     * Nothing here is lazy: reading any field initializes all thirteen, along with the classes
     * whose instances they wrap.
     */
    public static final d_2 toggleA = new d_2(CrewComposables.activeCrewItem, false, 1033724313);
    public static final d_2 toggleB = new d_2(CrewComposables.noCrewItem, false, 2016977927);
    public static final d_2 toggleC = new d_2(CrewComposables.pendingInvitesItem, false, -254489818);
    public static final d_2 toggleD = new d_2(CrewComposables.inviteCrewButton, false, -1478595499);
    public static final d_2 toggleE = new d_2(CrewComposables.rolePermissionsButton, false, -2059652174);

    public static final d_2 changeRoleDialogContent = new d_2(PermissionActions.changeRoleDialog, false, -1820332693);

    public static final d_2 actionsIconContent = new d_2(PermissionActions.actionsIcon, false, 1859542383);

    public static final d_2 revokeAccessDialogContent = new d_2(PermissionActions.revokeAccessDialog, false, -636353950);

    public static final d_2 personOffDialogContent = new d_2(PermissionActions.personOffDialog, false, 965509478);

    public static final d_2 purchaseKeysContent = new d_2(CrewComposables.purchaseKeysTextButton, false, 1605212903);

    public static final d_2 actionsSheetContent = new d_2(PermissionActions.actionsSheet, false, 696132104);

    public static final d_2 resendContent = new d_2(CrewComposables.resendButton, false, 509758206);

    public static final d_2 cancelContent = new d_2(CrewComposables.cancelTextButton, false, -1903420171);
}
