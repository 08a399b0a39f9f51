package app.crew;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * toggleD and toggleE wrap the reset title and warning text, PermissionActions cases 5 and 6.
 */
public abstract class RoleToggles {
    public static final ComposableLambda toggleA = ComposableLambdaKt.composableLambdaInstance(1553166205, false, CrewComposables.resetDefaultsButton);
    public static final ComposableLambda toggleB = ComposableLambdaKt.composableLambdaInstance(579473007, false, CrewComposables.resetTextButton);
    public static final ComposableLambda toggleC = ComposableLambdaKt.composableLambdaInstance(649120881, false, CrewComposables.cancelButton);
    public static final ComposableLambda toggleD = ComposableLambdaKt.composableLambdaInstance(1563202550, false, PermissionActions.resetPermissionsDialog);
    public static final ComposableLambda toggleE = ComposableLambdaKt.composableLambdaInstance(1598026487, false, PermissionActions.resetWarningDialog);
}
