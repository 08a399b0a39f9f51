/*
 * Holds four static j0.d_2 values built at class load. Two wrap content read through INSTANCE
 * getters, two wrap static ComposeSlots fields, and each carries false and a fixed int.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instances.
 */
public abstract class CostColumns {
    public static final j0.d_2 costUnit =
            new j0.d_2(ChangeOrderComposables.INSTANCE.getSelectAllHintItem(), false, 838246347);
    public static final j0.d_2 costRate =
            new j0.d_2(ComposeSlots.INSTANCE.getMaterialsHeader(), false, 119311161);
    public static final j0.d_2 costExtended =
            new j0.d_2(ComposeSlots.approveLockButton, false, 1550015822);
    public static final j0.d_2 costMarkup =
            new j0.d_2(ComposeSlots.cancelTextButton, false, 1605751713);
}
