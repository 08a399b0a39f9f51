/*
 * Holds five static j0.d_2 values built once when the class loads. Three wrap content fields of
 * ChangeOrderComposables2 and two wrap fields of ChangeOrderLabelLambda, each paired with false
 * and a fixed int.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instances.
 */
public abstract class DateColumns {
    public static final j0.d_2 dateStart =
            new j0.d_2(ChangeOrderComposables2.dateStartContent, false, 949955760);
    public static final j0.d_2 dateEnd =
            new j0.d_2(ChangeOrderComposables2.dateEndContent, false, -1032534112);
    public static final j0.d_2 dateDue =
            new j0.d_2(ChangeOrderComposables2.dateDueContent, false, -1049821662);
    public static final j0.d_2 dateCreated =
            new j0.d_2(ChangeOrderLabelLambda.deleteMaterialText, false, -2005036313);
    public static final j0.d_2 dateUpdated =
            new j0.d_2(ChangeOrderLabelLambda.deleteButtonLabel, false, 1614737449);
}
