package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instances.
 */
public abstract class DateColumns {
    /**
     * Created once at class load. The last two wrap ChangeOrderLabelLambda content rather than
     * ChangeOrderComposables2.
     */
    public static final ComposableLambda dateStart =
            ComposableLambdaKt.composableLambdaInstance(949955760, false, ChangeOrderComposables2.dateStartContent);
    public static final ComposableLambda dateEnd =
            ComposableLambdaKt.composableLambdaInstance(-1032534112, false, ChangeOrderComposables2.dateEndContent);
    public static final ComposableLambda dateDue =
            ComposableLambdaKt.composableLambdaInstance(-1049821662, false, ChangeOrderComposables2.dateDueContent);
    public static final ComposableLambda dateCreated =
            ComposableLambdaKt.composableLambdaInstance(-2005036313, false, ChangeOrderLabelLambda.deleteMaterialText);
    public static final ComposableLambda dateUpdated =
            ComposableLambdaKt.composableLambdaInstance(1614737449, false, ChangeOrderLabelLambda.deleteButtonLabel);
}
