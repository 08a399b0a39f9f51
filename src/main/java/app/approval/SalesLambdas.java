/*
 * Holds three shared ComposableLambda wrappers. storeChainLambda renders ScreenContent's "Send
 * again?" text, and the other two wrap ButtonContent entries.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class SalesLambdas {
    public static final ComposableLambda salesTaxLambda = new ComposableLambda(ButtonContent.sendAgainButton, false, 509653629);

    public static final ComposableLambda markupLambda = new ComposableLambda(ButtonContent.cancelSecondButton, false, -438398337);

    public static final ComposableLambda storeChainLambda = new ComposableLambda(ScreenContent.resendPrompt, false, 44609284);
}
