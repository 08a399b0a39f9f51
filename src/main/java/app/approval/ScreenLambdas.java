/*
 * Holds three shared ComposableLambda wrappers: two around ButtonContent entries, and
 * datePickerLambda around ScreenContent's date-range icon with "Choose a date".
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class ScreenLambdas {
    public static final ComposableLambda dateFieldLambda = new ComposableLambda(ButtonContent.okTextButton, false, 450784681);

    public static final ComposableLambda dateRangeLambda = new ComposableLambda(ButtonContent.cancelTextButton, false, -954406997);

    public static final ComposableLambda datePickerLambda = new ComposableLambda(ScreenContent.datePickerTitle, false, 1269203324);
}
