package app.crew;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Each field wraps one drawing instance with false and a fixed int, built once when the class
 * loads. Field names do not say what is wrapped, so look up by the wrapped instance.
 */
public abstract class PermissionToggles {
    public static final ComposableLambda toggleA = ComposableLambdaKt.composableLambdaInstance(1033724313, false, CrewComposables.activeCrewItem);
    public static final ComposableLambda toggleB = ComposableLambdaKt.composableLambdaInstance(2016977927, false, CrewComposables.noCrewItem);
    public static final ComposableLambda toggleC = ComposableLambdaKt.composableLambdaInstance(-254489818, false, CrewComposables.pendingInvitesItem);
    public static final ComposableLambda toggleD = ComposableLambdaKt.composableLambdaInstance(-1478595499, false, CrewComposables.inviteCrewButton);
    public static final ComposableLambda toggleE = ComposableLambdaKt.composableLambdaInstance(-2059652174, false, CrewComposables.rolePermissionsButton);

    /**
     * The fields from here on wrap PermissionActions ids 0 to 4, plus three CrewComposables
     * buttons.
     */
    public static final ComposableLambda changeRoleDialogContent = ComposableLambdaKt.composableLambdaInstance(-1820332693, false, PermissionActions.changeRoleDialog);

    public static final ComposableLambda actionsIconContent = ComposableLambdaKt.composableLambdaInstance(1859542383, false, PermissionActions.actionsIcon);

    public static final ComposableLambda revokeAccessDialogContent = ComposableLambdaKt.composableLambdaInstance(-636353950, false, PermissionActions.revokeAccessDialog);

    public static final ComposableLambda personOffDialogContent = ComposableLambdaKt.composableLambdaInstance(965509478, false, PermissionActions.personOffDialog);

    public static final ComposableLambda purchaseKeysContent = ComposableLambdaKt.composableLambdaInstance(1605212903, false, CrewComposables.purchaseKeysTextButton);

    public static final ComposableLambda actionsSheetContent = ComposableLambdaKt.composableLambdaInstance(696132104, false, PermissionActions.actionsSheet);

    public static final ComposableLambda resendContent = ComposableLambdaKt.composableLambdaInstance(509758206, false, CrewComposables.resendButton);

    public static final ComposableLambda cancelContent = ComposableLambdaKt.composableLambdaInstance(-1903420171, false, CrewComposables.cancelTextButton);
}
