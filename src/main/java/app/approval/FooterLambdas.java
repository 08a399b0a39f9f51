/*
 * Holds one j0.d_2 wrapping ButtonContent.okDialogButton, created once when the class loads.
 */
package app.approval;

public abstract class FooterLambdas {
    public static final j0.d_2 defaultFooterLambda = new j0.d_2(ButtonContent.okDialogButton, false, -1698798502);
}
