/*
 * Holds four shared ComposableLambda wrappers. unitNameLambda shows "Sales Tax %", addUnitLambda
 * shows "Materials Markup %", and the last two wrap ButtonContent entries.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class UnitLambdas {
    public static final ComposableLambda unitNameLambda = new ComposableLambda(ScreenContent.salesTaxLabel, false, 1535128363);

    public static final ComposableLambda addUnitLambda = new ComposableLambda(ScreenContent.materialsMarkupLabel, false, -1280552876);

    public static final ComposableLambda paymentMethodLambda = new ComposableLambda(ButtonContent.saveContinueButton, false, -1968317163);

    public static final ComposableLambda stateLambda = new ComposableLambda(ButtonContent.continueAtPercentButton, false, 8355176);
}
