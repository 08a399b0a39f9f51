/*
 * Holds three static j0.d_2 values, each built at class load from a sort content field of
 * ChangeOrderComposables2, false and a fixed int.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instances.
 */
public abstract class SortColumns {
    public static final j0.d_2 sortName =
            new j0.d_2(ChangeOrderComposables2.sortNameContent, false, -1930973966);
    public static final j0.d_2 sortOrder =
            new j0.d_2(ChangeOrderComposables2.sortOrderContent, false, 112862722);
    public static final j0.d_2 sortKey =
            new j0.d_2(ChangeOrderComposables2.sortKeyContent, false, -604476584);
}
