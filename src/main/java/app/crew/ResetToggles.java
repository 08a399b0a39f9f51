package app.crew;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * toggleA to toggleD wrap the first-name, last-name, email and role labels, PermissionActions
 * cases 7 to 10.
 */
public abstract class ResetToggles {
    public static final ComposableLambda toggleA = ComposableLambdaKt.composableLambdaInstance(-297947800, false, PermissionActions.firstNameLabel);
    public static final ComposableLambda toggleB = ComposableLambdaKt.composableLambdaInstance(1886406481, false, PermissionActions.lastNameLabel);
    public static final ComposableLambda toggleC = ComposableLambdaKt.composableLambdaInstance(44470220, false, PermissionActions.emailLabel);
    public static final ComposableLambda toggleD = ComposableLambdaKt.composableLambdaInstance(1833525878, false, PermissionActions.roleLabel);
    public static final ComposableLambda toggleE = ComposableLambdaKt.composableLambdaInstance(-217249864, false, CrewComposables.buyKeysTextButton);
}
