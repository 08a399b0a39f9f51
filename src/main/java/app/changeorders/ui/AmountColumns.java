/*
 * Holds four static j0.d_2 values, each built once at class load from a content field of another
 * class, the flag false and a fixed int.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instances.
 */
public abstract class AmountColumns {
    public static final j0.d_2 amountLabel =
            new j0.d_2(ChangeOrderLabelLambda.titleText, false, 1426613806);
    public static final j0.d_2 amountUnit =
            new j0.d_2(ChangeOrderLabelLambda.notesText, false, 108664471);
    public static final j0.d_2 amountTotal =
            new j0.d_2(ChangeOrderComposables2.amountTotalContent, false, 737904242);
    public static final j0.d_2 amountNote =
            new j0.d_2(ChangeOrderComposables2.saveButton, false, -249496140);
}
