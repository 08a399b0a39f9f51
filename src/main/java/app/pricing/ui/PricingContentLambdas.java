/*
 * Builds two shared j0.d_2 values when the class loads: leftContent wraps
 * ButtonContentLambda.EDIT_TEXT_BUTTON and rightContent wraps DELETE_OUTLINED_BUTTON, each with
 * false and a fixed int.
 */
package app.pricing.ui;

public abstract class PricingContentLambdas {

    public static final j0.d_2 leftContent;

    public static final j0.d_2 rightContent;

    static {
        ButtonContentLambda editButton = ButtonContentLambda.EDIT_TEXT_BUTTON;

        leftContent = new j0.d_2(editButton, false, -1119893616);

        ButtonContentLambda deleteButton = ButtonContentLambda.DELETE_OUTLINED_BUTTON;

        rightContent = new j0.d_2(deleteButton, false, -364224220);
    }
}
