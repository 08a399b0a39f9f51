package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instances.
 */
public abstract class QuantityColumns {
    /**
     * Each wrapper is created once and shared. The integer stays paired with its content.
     */
    public static final ComposableLambda quantityOrdered =
            ComposableLambdaKt.composableLambdaInstance(1058648504, false, ChangeOrderComposables2.materialsHeader);
    public static final ComposableLambda quantityReceived =
            ComposableLambdaKt.composableLambdaInstance(-1087276639, false, ChangeOrderComposables2.noLinesCard);
    public static final ComposableLambda quantityRemaining =
            ComposableLambdaKt.composableLambdaInstance(-93923153, false, ChangeOrderComposables2.dividerItem);
    public static final ComposableLambda quantityUnit =
            ComposableLambdaKt.composableLambdaInstance(1498440084, false, ChangeOrderComposables2.spacerItem);
}
