/*
 * Creates nine shared j0.d_2 values once at class initialization. Seven wrap the
 * StoreFormLabelLambda instances with ids 3 to 9, from the display-name label to the zip label,
 * and two wrap StoreButtons instances for save and cancel. Each one pairs its lambda with false
 * and its own fixed integer, and the fields don't change after initialization.
 */
package app.actions;

public abstract class StoreFormLambdas {
    public static final j0.d_2 addressLambda;
    public static final j0.d_2 cityLambda;
    public static final j0.d_2 displayNameLambda;
    public static final j0.d_2 saveButtonLambda;
    public static final j0.d_2 cancelButtonLambda;
    public static final j0.d_2 phoneLambda;
    public static final j0.d_2 storeHintLambda;
    public static final j0.d_2 storeNumberLambda;
    public static final j0.d_2 zipLambda;

    static {
        // Each line reads only a static instance of another class, which the JVM initializes on
        // first access, so no assignment here depends on an earlier one.
        StoreFormLabelLambda storeFormLabelLambda = StoreFormLabelLambda.displayNameLabel;
        displayNameLambda = new j0.d_2(storeFormLabelLambda, false, -827300551);
        StoreFormLabelLambda storeFormLabelLambda2 = StoreFormLabelLambda.storeHintLabel;
        storeHintLambda = new j0.d_2(storeFormLabelLambda2, false, -233811880);
        StoreFormLabelLambda storeFormLabelLambda3 = StoreFormLabelLambda.storeNumberLabel;
        storeNumberLambda = new j0.d_2(storeFormLabelLambda3, false, 1229511792);
        StoreFormLabelLambda storeFormLabelLambda4 = StoreFormLabelLambda.phoneLabel;
        phoneLambda = new j0.d_2(storeFormLabelLambda4, false, -2058532815);
        StoreFormLabelLambda storeFormLabelLambda5 = StoreFormLabelLambda.addressLabel;
        addressLambda = new j0.d_2(storeFormLabelLambda5, false, -1051610126);
        StoreFormLabelLambda storeFormLabelLambda6 = StoreFormLabelLambda.cityLabel;
        cityLambda = new j0.d_2(storeFormLabelLambda6, false, -44687437);
        StoreFormLabelLambda storeFormLabelLambda7 = StoreFormLabelLambda.zipLabel;
        zipLambda = new j0.d_2(storeFormLabelLambda7, false, 652877470);
        // The last two holders wrap StoreButtons.SaveFilledButton and
        // StoreButtons.CancelOutlinedAction instead of a StoreFormLabelLambda, so their drawing is
        // not in the label switch.
        StoreButtons storeButtons = StoreButtons.SaveFilledButton;
        saveButtonLambda = new j0.d_2(storeButtons, false, 491472243);
        StoreButtons storeButtons2 = StoreButtons.CancelOutlinedAction;
        cancelButtonLambda = new j0.d_2(storeButtons2, false, -1276197003);
    }
}
