/*
 * Holds one j0.d_2 wrapping ButtonContent.goBackButton, created once when the class loads.
 */
package app.approval;

public abstract class EmailLambdas {
    public static final j0.d_2 defaultEmailLambda = new j0.d_2(ButtonContent.goBackButton, false, -1726038725);
}
