/*
 * Holds eight shared ComposableLambda wrappers. The five ScreenContent ones render "ft", "in",
 * "in", "fraction" and a store icon, and the other three wrap ButtonContent entries.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class FormLambdas {
    public static final ComposableLambda emailLambda = new ComposableLambda(ButtonContent.removeButton, false, -1028140089);

    public static final ComposableLambda taxLambda = new ComposableLambda(ButtonContent.addRowButton, false, 1275147363);

    public static final ComposableLambda markupLambda = new ComposableLambda(ButtonContent.clearTextButton, false, 513299852);

    /**
     * Field names do not match the content: addStoreLambda shows "ft", locationLambda and
     * addLocationLambda both show "in", and nameLambda shows "fraction".
     */
    public static final ComposableLambda addStoreLambda = new ComposableLambda(ScreenContent.feetLabel, false, 210773031);

    public static final ComposableLambda locationLambda = new ComposableLambda(ScreenContent.inchesLabel, false, 676814416);

    public static final ComposableLambda addLocationLambda = new ComposableLambda(ScreenContent.inchesSuffixLabel, false, -351382377);

    public static final ComposableLambda nameLambda = new ComposableLambda(ScreenContent.fractionLabel, false, 1207874453);

    public static final ComposableLambda customUnitLambda = new ComposableLambda(ScreenContent.actionIcon, false, -1254592650);
}
