package app.actions;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds the chain form's content wrappers. Each is built once at class init around a shared
 * lambda, with false and its own fixed int key.
 */
public abstract class ChainFormLambdas {
    public static final ComposableLambda chainNameLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda optionalHintLambda;
    public static final ComposableLambda slugLambda;
    public static final ComposableLambda websiteLambda;

    static {
        StoreFormLabelLambda storeFormLabelLambda = StoreFormLabelLambda.chainNameLabel;
        chainNameLambda = ComposableLambdaKt.composableLambdaInstance(-3313225, false, storeFormLabelLambda);
        StoreFormLabelLambda storeFormLabelLambda2 = StoreFormLabelLambda.slugLabel;
        slugLambda = ComposableLambdaKt.composableLambdaInstance(960129646, false, storeFormLabelLambda2);
        StoreFormLabelLambda storeFormLabelLambda3 = StoreFormLabelLambda.optionalWebsiteLabel;
        websiteLambda = ComposableLambdaKt.composableLambdaInstance(969900207, false, storeFormLabelLambda3);
        StoreButtons storeButtons = StoreButtons.SaveButton;
        // Despite their names, optionalHintLambda wraps SaveButton and headerLambda wraps
        // CancelOutlinedButton.
        optionalHintLambda = ComposableLambdaKt.composableLambdaInstance(1932210929, false, storeButtons);
        StoreButtons storeButtons2 = StoreButtons.CancelOutlinedButton;
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-2112992781, false, storeButtons2);
    }
}
