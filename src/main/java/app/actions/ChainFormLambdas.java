/*
 * Builds five shared j0.d_2 values once, at class initialization. Each pairs a
 * StoreFormLabelLambda or StoreButtons instance with the flag false and its own fixed integer, and
 * the fields don't change afterwards.
 */
package app.actions;

public abstract class ChainFormLambdas {
    public static final j0.d_2 chainNameLambda;
    public static final j0.d_2 headerLambda;
    public static final j0.d_2 optionalHintLambda;
    public static final j0.d_2 slugLambda;
    public static final j0.d_2 websiteLambda;

    static {
        StoreFormLabelLambda storeFormLabelLambda = StoreFormLabelLambda.chainNameLabel;
        chainNameLambda = new j0.d_2(storeFormLabelLambda, false, -3313225);
        StoreFormLabelLambda storeFormLabelLambda2 = StoreFormLabelLambda.slugLabel;
        slugLambda = new j0.d_2(storeFormLabelLambda2, false, 960129646);
        StoreFormLabelLambda storeFormLabelLambda3 = StoreFormLabelLambda.optionalWebsiteLabel;
        websiteLambda = new j0.d_2(storeFormLabelLambda3, false, 969900207);
        StoreButtons storeButtons = StoreButtons.SaveButton;
        // optionalHintLambda holds StoreButtons.SaveButton and headerLambda holds
        // StoreButtons.CancelOutlinedButton, so neither of these two wraps a label lambda.
        optionalHintLambda = new j0.d_2(storeButtons, false, 1932210929);
        StoreButtons storeButtons2 = StoreButtons.CancelOutlinedButton;
        headerLambda = new j0.d_2(storeButtons2, false, -2112992781);
    }
}
