package app.crew;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * toggleC and toggleD wrap the "Change Role" and "New Role" labels, PermissionActions cases 11 and
 * 12.
 */
public abstract class NameToggles {
    public static final ComposableLambda toggleA = ComposableLambdaKt.composableLambdaInstance(-1401805242, false, CrewComposables.saveTextButton);
    public static final ComposableLambda toggleB = ComposableLambdaKt.composableLambdaInstance(-1063517692, false, CrewComposables.cancelDialogButton);
    public static final ComposableLambda toggleC = ComposableLambdaKt.composableLambdaInstance(1537125087, false, PermissionActions.changeRoleLabel);
    public static final ComposableLambda toggleD = ComposableLambdaKt.composableLambdaInstance(1039731672, false, PermissionActions.newRoleLabel);
    public static final ComposableLambda toggleE = ComposableLambdaKt.composableLambdaInstance(1098330376, false, CrewComposables.getMoreKeysTextButton);
}
