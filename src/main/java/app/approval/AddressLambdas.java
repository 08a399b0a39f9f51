package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class AddressLambdas {
    /**
     * Wraps nameLabel, so it renders "Name", not an address.
     */
    public static final ComposableLambda addressLambda = ComposableLambdaKt.composableLambdaInstance(1483263335, false, ScreenContent.nameLabel);

    public static final ComposableLambda cityLambda = ComposableLambdaKt.composableLambdaInstance(1624719493, false, ButtonContent.deleteButton);
}
