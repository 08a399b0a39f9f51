package app.approval;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class FilterIconLambdas {
    /**
     * Wraps ScreenContent index 1, whose icon is built inside invoke, not here.
     */
    public static final ComposableLambda filterIconLambda = ComposableLambdaKt.composableLambdaInstance(1365843431, false, ScreenContent.clearFiltersButton);
}
