package app.actions;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds the store form's content wrappers, created once during static init. Each pairs a
 * StoreFormLabelLambda or StoreButtons instance with false and its own fixed int key, all passed
 * unchanged to ComposableLambda.
 */
public abstract class StoreFormLambdas {
    public static final ComposableLambda addressLambda;
    public static final ComposableLambda cityLambda;
    public static final ComposableLambda displayNameLambda;
    public static final ComposableLambda saveButtonLambda;
    public static final ComposableLambda cancelButtonLambda;
    public static final ComposableLambda phoneLambda;
    public static final ComposableLambda storeHintLambda;
    public static final ComposableLambda storeNumberLambda;
    public static final ComposableLambda zipLambda;

    static {
        StoreFormLabelLambda storeFormLabelLambda = StoreFormLabelLambda.displayNameLabel;
        displayNameLambda = ComposableLambdaKt.composableLambdaInstance(-827300551, false, storeFormLabelLambda);
        StoreFormLabelLambda storeFormLabelLambda2 = StoreFormLabelLambda.storeHintLabel;
        storeHintLambda = ComposableLambdaKt.composableLambdaInstance(-233811880, false, storeFormLabelLambda2);
        StoreFormLabelLambda storeFormLabelLambda3 = StoreFormLabelLambda.storeNumberLabel;
        storeNumberLambda = ComposableLambdaKt.composableLambdaInstance(1229511792, false, storeFormLabelLambda3);
        StoreFormLabelLambda storeFormLabelLambda4 = StoreFormLabelLambda.phoneLabel;
        phoneLambda = ComposableLambdaKt.composableLambdaInstance(-2058532815, false, storeFormLabelLambda4);
        StoreFormLabelLambda storeFormLabelLambda5 = StoreFormLabelLambda.addressLabel;
        addressLambda = ComposableLambdaKt.composableLambdaInstance(-1051610126, false, storeFormLabelLambda5);
        StoreFormLabelLambda storeFormLabelLambda6 = StoreFormLabelLambda.cityLabel;
        cityLambda = ComposableLambdaKt.composableLambdaInstance(-44687437, false, storeFormLabelLambda6);
        StoreFormLabelLambda storeFormLabelLambda7 = StoreFormLabelLambda.zipLabel;
        zipLambda = ComposableLambdaKt.composableLambdaInstance(652877470, false, storeFormLabelLambda7);
        // The save and cancel wrappers hold StoreButtons instances (SaveFilledButton and
        // CancelOutlinedAction), not labels from StoreFormLabelLambda.
        StoreButtons storeButtons = StoreButtons.SaveFilledButton;
        saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(491472243, false, storeButtons);
        StoreButtons storeButtons2 = StoreButtons.CancelOutlinedAction;
        cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1276197003, false, storeButtons2);
    }
}
