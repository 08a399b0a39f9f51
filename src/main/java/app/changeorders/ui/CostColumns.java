package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instances.
 */
public abstract class CostColumns {
    /**
     * Built once at class load. From costRate onward the content comes from ComposeSlots.
     */
    public static final ComposableLambda costUnit =
            ComposableLambdaKt.composableLambdaInstance(838246347, false, ChangeOrderComposables2.selectAllHintItem);
    public static final ComposableLambda costRate =
            ComposableLambdaKt.composableLambdaInstance(119311161, false, ComposeSlots.costRateContent);
    public static final ComposableLambda costExtended =
            ComposableLambdaKt.composableLambdaInstance(1550015822, false, ComposeSlots.approveLockButton);
    public static final ComposableLambda costMarkup =
            ComposableLambdaKt.composableLambdaInstance(1605751713, false, ComposeSlots.cancelTextButton);
}
