/*
 * Holds four static j0.d_2 values built once at class load, each wrapping a content field of
 * ChangeOrderComposables2 together with false and a fixed int.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instances.
 */
public abstract class QuantityColumns {
    public static final j0.d_2 quantityOrdered =
            new j0.d_2(ChangeOrderComposables2.materialsHeader, false, 1058648504);
    public static final j0.d_2 quantityReceived =
            new j0.d_2(ChangeOrderComposables2.noLinesCard, false, -1087276639);
    public static final j0.d_2 quantityRemaining =
            new j0.d_2(ChangeOrderComposables2.dividerItem, false, -93923153);
    public static final j0.d_2 quantityUnit =
            new j0.d_2(ChangeOrderComposables2.spacerItem, false, 1498440084);
}
