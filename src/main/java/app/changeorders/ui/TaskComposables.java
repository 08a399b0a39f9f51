package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Wrappers for the task form. The label entries reuse the shared ChangeOrderLabelLambda constants,
 * so a change to a shared case shows up on every form that uses it.
 */
public abstract class TaskComposables {
    public static final ComposableLambda TASK_FORM_FIRST;
    public static final ComposableLambda TASK_FORM_SECOND;
    public static final ComposableLambda CATEGORY_LABEL;
    public static final ComposableLambda CATALOG_ITEM_LABEL;
    public static final ComposableLambda TASK_NAME_LABEL;
    public static final ComposableLambda UNIT_LABEL;
    public static final ComposableLambda UNIT_PRICE_LABEL;
    public static final ComposableLambda AFTER_UNIT_PRICE;
    public static final ComposableLambda AFTER_UNIT_PRICE_SECOND;
    public static final ComposableLambda BEFORE_TOTAL_AREA;
    public static final ComposableLambda TOTAL_AREA_LABEL;
    public static final ComposableLambda QTY_LABEL;
    public static final ComposableLambda ADDITIONAL_NOTES_LABEL;
    public static final ComposableLambda SCOPE_NOTES_LABEL;
    public static final ComposableLambda AFTER_SCOPE_NOTES;
    public static final ComposableLambda BEFORE_ADD_MATERIALS;
    public static final ComposableLambda ADD_MATERIALS_TITLE;
    public static final ComposableLambda ADD_MATERIALS_HINT;

    static {
        // Runs in declaration order the first time this class is used. Reading fields of
        // ChangeOrderLabelLambda and ChangeOrderComposables2 here initialises those classes first.
        TASK_FORM_FIRST = ComposableLambdaKt.composableLambdaInstance(437307622, false, ChangeOrderComposables2.TASK_FORM_FIRST);
        TASK_FORM_SECOND = ComposableLambdaKt.composableLambdaInstance(-444580785, false, ChangeOrderComposables2.TASK_FORM_SECOND);
        // Uses TASK_CATEGORY (13), not MATERIAL_CATEGORY (1). Both draw "Category", but they are
        // separate cases.
        CATEGORY_LABEL = ComposableLambdaKt.composableLambdaInstance(-480936849, false, ChangeOrderLabelLambda.TASK_CATEGORY);
        CATALOG_ITEM_LABEL = ComposableLambdaKt.composableLambdaInstance(613885876, false, ChangeOrderLabelLambda.CATALOG_ITEM);
        TASK_NAME_LABEL = ComposableLambdaKt.composableLambdaInstance(2085682204, false, ChangeOrderLabelLambda.TASK_NAME);
        UNIT_LABEL = ComposableLambdaKt.composableLambdaInstance(1567464691, false, ChangeOrderLabelLambda.UNIT);
        UNIT_PRICE_LABEL = ComposableLambdaKt.composableLambdaInstance(-1548961508, false, ChangeOrderLabelLambda.UNIT_PRICE);
        AFTER_UNIT_PRICE = ComposableLambdaKt.composableLambdaInstance(-41570838, false, ChangeOrderComposables2.AFTER_UNIT_PRICE);
        AFTER_UNIT_PRICE_SECOND = ComposableLambdaKt.composableLambdaInstance(-1821951199, false, ChangeOrderComposables2.AFTER_UNIT_PRICE_SECOND);
        BEFORE_TOTAL_AREA = ComposableLambdaKt.composableLambdaInstance(386613245, false, ChangeOrderComposables2.BEFORE_TOTAL_AREA);
        // The label text fixes the unit as square feet.
        TOTAL_AREA_LABEL = ComposableLambdaKt.composableLambdaInstance(-1646213921, false, ChangeOrderLabelLambda.TOTAL_AREA);
        // Uses TASK_QTY (8), which is separate from MATERIAL_QTY (5) on the material form.
        QTY_LABEL = ComposableLambdaKt.composableLambdaInstance(-462053276, false, ChangeOrderLabelLambda.TASK_QTY);
        ADDITIONAL_NOTES_LABEL = ComposableLambdaKt.composableLambdaInstance(-804937085, false, ChangeOrderLabelLambda.ADDITIONAL_NOTES);
        SCOPE_NOTES_LABEL = ComposableLambdaKt.composableLambdaInstance(1399914586, false, ChangeOrderLabelLambda.SCOPE_NOTES);
        AFTER_SCOPE_NOTES = ComposableLambdaKt.composableLambdaInstance(-1382910602, false, ChangeOrderComposables2.AFTER_SCOPE_NOTES);
        BEFORE_ADD_MATERIALS = ComposableLambdaKt.composableLambdaInstance(959506740, false, ChangeOrderComposables2.BEFORE_ADD_MATERIALS);
        ADD_MATERIALS_TITLE = ComposableLambdaKt.composableLambdaInstance(1208815119, false, ChangeOrderLabelLambda.ADD_MATERIALS_TITLE);
        ADD_MATERIALS_HINT = ComposableLambdaKt.composableLambdaInstance(-1914943506, false, ChangeOrderLabelLambda.ADD_MATERIALS_HINT);
    }
}
