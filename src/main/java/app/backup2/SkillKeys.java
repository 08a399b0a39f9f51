package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class SkillKeys {
    /**
     * Options A and B wrap TextLambda ids 2 and 3, so they render only fixed text.
     */
    public static final ComposableLambda skillOptionA =
            ComposableLambdaKt.composableLambdaInstance(658381707, false, TextLambda.alwaysShownLabel);

    public static final ComposableLambda skillOptionB =
            ComposableLambdaKt.composableLambdaInstance(1398050434, false, TextLambda.barFullLabel);

    public static final ComposableLambda skillOptionC =
            ComposableLambdaKt.composableLambdaInstance(-257606745, false, SettingsComposableLambdas.skillOptionCContent);
}
