package app.pricing.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Both wrappers are created once at class load and shared: EDIT_TEXT_BUTTON for the left,
 * DELETE_OUTLINED_BUTTON for the right.
 */
public abstract class PricingContentLambdas {

    public static final ComposableLambda leftContent;

    public static final ComposableLambda rightContent;

    static {
        ButtonContentLambda editButton = ButtonContentLambda.EDIT_TEXT_BUTTON;

        leftContent = ComposableLambdaKt.composableLambdaInstance(-1119893616, false, editButton);

        ButtonContentLambda deleteButton = ButtonContentLambda.DELETE_OUTLINED_BUTTON;

        rightContent = ComposableLambdaKt.composableLambdaInstance(-364224220, false, deleteButton);
    }
}
