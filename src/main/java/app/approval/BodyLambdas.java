/*
 * Holds one j0.d_2 wrapping ButtonContent.clearFilledButton, created once when the class loads.
 */
package app.approval;

public abstract class BodyLambdas {
    public static final j0.d_2 defaultBodyLambda = new j0.d_2(ButtonContent.clearFilledButton, false, 1635896623);
}
