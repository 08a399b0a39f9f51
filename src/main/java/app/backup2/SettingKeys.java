package app.backup2;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Composable lambda holders.
 */
public abstract class SettingKeys {
    /**
     * Every holder here passes false as the second argument, so only the wrapped lambda and the
     * integer differ between them.
     */
    public static final ComposableLambda approvalEntry =
            ComposableLambdaKt.composableLambdaInstance(331100189, false, SettingsComposableLambdas.approvalEntryContent);

    public static final ComposableLambda approvalCountEntry =
            ComposableLambdaKt.composableLambdaInstance(505347540, false, SettingsComposableLambdas.approvalCountEntryContent);

    public static final ComposableLambda roomEntry =
            ComposableLambdaKt.composableLambdaInstance(-94414837, false, SettingsItem.roomEntryContent);

    public static final ComposableLambda roomAltEntry =
            ComposableLambdaKt.composableLambdaInstance(1217305140, false, SettingsItem.roomAltEntryContent);

    public static final ComposableLambda skillEntry =
            ComposableLambdaKt.composableLambdaInstance(-750674926, false, SettingsComposableLambdas.skillEntryContent);

    public static final ComposableLambda syncEntry =
            ComposableLambdaKt.composableLambdaInstance(732702446, false, SettingsComposableLambdas.syncEntryContent);

    public static final ComposableLambda watermarkEntry =
            ComposableLambdaKt.composableLambdaInstance(-1233284308, false, SettingsComposableLambdas.watermarkEntryContent);

    /**
     * nameEntry and categoryEntry wrap the shared TextLambda instances with ids 0 and 1, not
     * lambdas of their own.
     */
    public static final ComposableLambda nameEntry =
            ComposableLambdaKt.composableLambdaInstance(-1764276522, false, TextLambda.nameLabel);

    public static final ComposableLambda categoryEntry =
            ComposableLambdaKt.composableLambdaInstance(1725376512, false, TextLambda.categoryLabel);
}
