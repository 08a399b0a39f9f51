package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instances.
 */
public abstract class SortColumns {
    /**
     * Built once at class load and shared. Keep each integer with its content.
     */
    public static final ComposableLambda sortName =
            ComposableLambdaKt.composableLambdaInstance(-1930973966, false, ChangeOrderComposables2.sortNameContent);
    public static final ComposableLambda sortOrder =
            ComposableLambdaKt.composableLambdaInstance(112862722, false, ChangeOrderComposables2.sortOrderContent);
    public static final ComposableLambda sortKey =
            ComposableLambdaKt.composableLambdaInstance(-604476584, false, ChangeOrderComposables2.sortKeyContent);
}
