/*
 * Holds three shared ComposableLambda wrappers. storeLambda renders the "Customer email" label,
 * while chainLambda and unitLambda wrap ButtonContent entries.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class StoreLambdas {
    public static final ComposableLambda storeLambda = new ComposableLambda(ScreenContent.customerEmailLabel, false, 115217489);

    public static final ComposableLambda chainLambda = new ComposableLambda(ButtonContent.shareInsteadButton, false, 1923077781);

    public static final ComposableLambda unitLambda = new ComposableLambda(ButtonContent.cancelThirdButton, false, 1274554702);
}
