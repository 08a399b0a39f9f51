package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instances.
 */
public abstract class ToolbarItems {
    /**
     * Each field is built once when the class initializes and the same instance is returned on
     * every read. The false flag and the integer are fixed per field, so keep each integer with
     * its content when moving entries.
     */
    public static final ComposableLambda titleItem =
            ComposableLambdaKt.composableLambdaInstance(-363210764, false, ChangeOrderComposables2.titleItemContent);
    public static final ComposableLambda subtitleItem =
            ComposableLambdaKt.composableLambdaInstance(2081602811, false, ChangeOrderComposables2.subtitleItemContent);
    public static final ComposableLambda iconItem =
            ComposableLambdaKt.composableLambdaInstance(827937117, false, ChangeOrderComposables2.iconItemContent);
    public static final ComposableLambda colorItem =
            ComposableLambdaKt.composableLambdaInstance(199686685, false, ChangeOrderComposables2.colorItemContent);
    public static final ComposableLambda sizeItem =
            ComposableLambdaKt.composableLambdaInstance(1503518666, false, ChangeOrderComposables2.sizeItemContent);
    public static final ComposableLambda weightItem =
            ComposableLambdaKt.composableLambdaInstance(302770289, false, ChangeOrderComposables2.weightItemContent);
    public static final ComposableLambda alignItem =
            ComposableLambdaKt.composableLambdaInstance(1483213992, false, ChangeOrderComposables2.alignItemContent);
    /**
     * These last two wrap ChangeOrderLabelLambda content, not ChangeOrderComposables2.
     */
    public static final ComposableLambda borderItem =
            ComposableLambdaKt.composableLambdaInstance(2049677329, false, ChangeOrderLabelLambda.approveChangeOrderText);
    public static final ComposableLambda marginItem =
            ComposableLambdaKt.composableLambdaInstance(1725668946, false, ChangeOrderLabelLambda.approveDetailText);
}
