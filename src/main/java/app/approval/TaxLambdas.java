/*
 * Holds five shared ComposableLambda wrappers. The three ScreenContent ones show "Add custom
 * unit…", "Add Unit" and "Unit name", and the other two wrap ButtonContent entries.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class TaxLambdas {
    public static final ComposableLambda taxRateLambda = new ComposableLambda(ScreenContent.addCustomUnitLabel, false, 392535612);

    public static final ComposableLambda taxNameLambda = new ComposableLambda(ButtonContent.addButton, false, 1641870198);

    public static final ComposableLambda taxIdLambda = new ComposableLambda(ButtonContent.cancelFourthButton, false, -127601416);

    public static final ComposableLambda taxAmountLambda = new ComposableLambda(ScreenContent.addUnitButton, false, -241056451);

    /**
     * taxNoteLambda renders the "Unit name" label, not any tax text.
     */
    public static final ComposableLambda taxNoteLambda = new ComposableLambda(ScreenContent.unitNameLabel, false, 1657693464);
}
