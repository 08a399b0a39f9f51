/*
 * Holds one j0.d_2 wrapping ButtonContent.cancelButton, created once when the class loads.
 */
package app.approval;

public abstract class HeaderLambdas {
    public static final j0.d_2 defaultHeaderLambda = new j0.d_2(ButtonContent.cancelButton, false, -883567110);
}
