package app.crew;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * toggleD wraps removeCrewLabel, id 15, which draws the default search icon.
 */
public abstract class EmailToggles {
    public static final ComposableLambda toggleA = ComposableLambdaKt.composableLambdaInstance(1627192157, false, PermissionActions.removeDialog);
    public static final ComposableLambda toggleB = ComposableLambdaKt.composableLambdaInstance(1620373336, false, CrewComposables.addCustomerButton);
    public static final ComposableLambda toggleC = ComposableLambdaKt.composableLambdaInstance(1332584540, false, PermissionActions.searchCustomersLabel);
    public static final ComposableLambda toggleD = ComposableLambdaKt.composableLambdaInstance(-123828515, false, PermissionActions.removeCrewLabel);
}
