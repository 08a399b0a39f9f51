/*
 * Wraps ButtonContent.okThirdButton once as a shared, reusable ComposableLambda.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class PaymentLambdas {
    public static final ComposableLambda paymentLambda = new ComposableLambda(ButtonContent.okThirdButton, false, -132914783);
}
