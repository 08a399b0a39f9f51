/*
 * Wraps ScreenContent's cached filter-off icon entry as one shared ComposableLambda.
 */
package app.approval;

import app.persistent.ComposableLambda;

public abstract class FilterIconLambdas {
    public static final ComposableLambda filterIconLambda = new ComposableLambda(ScreenContent.clearFiltersButton, false, 1365843431);
}
