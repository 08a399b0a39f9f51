/*
 * Holds nine static j0.d_2 values built once when the class loads. Seven wrap content fields of
 * ChangeOrderComposables2 and two wrap approve-text fields of ChangeOrderLabelLambda, each with
 * false and its own fixed int. Reading any one field runs the class's static initialization, which
 * creates all nine.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instances.
 */
public abstract class ToolbarItems {
    public static final j0.d_2 titleItem =
            new j0.d_2(ChangeOrderComposables2.titleItemContent, false, -363210764);
    public static final j0.d_2 subtitleItem =
            new j0.d_2(ChangeOrderComposables2.subtitleItemContent, false, 2081602811);
    public static final j0.d_2 iconItem =
            new j0.d_2(ChangeOrderComposables2.iconItemContent, false, 827937117);
    public static final j0.d_2 colorItem =
            new j0.d_2(ChangeOrderComposables2.colorItemContent, false, 199686685);
    public static final j0.d_2 sizeItem =
            new j0.d_2(ChangeOrderComposables2.sizeItemContent, false, 1503518666);
    public static final j0.d_2 weightItem =
            new j0.d_2(ChangeOrderComposables2.weightItemContent, false, 302770289);
    public static final j0.d_2 alignItem =
            new j0.d_2(ChangeOrderComposables2.alignItemContent, false, 1483213992);
    /**
     * These last two take their content from ChangeOrderLabelLambda rather than
     * ChangeOrderComposables2, unlike the seven before them.
     */
    public static final j0.d_2 borderItem =
            new j0.d_2(ChangeOrderLabelLambda.approveChangeOrderText, false, 2049677329);
    public static final j0.d_2 marginItem =
            new j0.d_2(ChangeOrderLabelLambda.approveDetailText, false, 1725668946);
}
