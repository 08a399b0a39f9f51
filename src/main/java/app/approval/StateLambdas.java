/*
 * Wraps ScreenContent's "Clear" text entry once as a shared ComposableLambda.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class StateLambdas {
    public static final ComposableLambda stateFieldLambda = new ComposableLambda(ScreenContent.clearButton, false, -816815319);
}
