/*
 * Holds eighteen shared constants for the task form of a change order. Each is built once in the
 * static block by wrapping a ChangeOrderComposables2 member or a ChangeOrderLabelLambda label,
 * together with false and a fixed integer that differs from field to field. The label fields wrap
 * the task-side ChangeOrderLabelLambda instances, indices 7 to 17.
 */
package app.changeorders.ui;

public abstract class TaskComposables {
    public static final j0.d_2 TASK_FORM_FIRST;
    public static final j0.d_2 TASK_FORM_SECOND;
    public static final j0.d_2 CATEGORY_LABEL;
    public static final j0.d_2 CATALOG_ITEM_LABEL;
    public static final j0.d_2 TASK_NAME_LABEL;
    public static final j0.d_2 UNIT_LABEL;
    public static final j0.d_2 UNIT_PRICE_LABEL;
    public static final j0.d_2 AFTER_UNIT_PRICE;
    public static final j0.d_2 AFTER_UNIT_PRICE_SECOND;
    public static final j0.d_2 BEFORE_TOTAL_AREA;
    public static final j0.d_2 TOTAL_AREA_LABEL;
    public static final j0.d_2 QTY_LABEL;
    public static final j0.d_2 ADDITIONAL_NOTES_LABEL;
    public static final j0.d_2 SCOPE_NOTES_LABEL;
    public static final j0.d_2 AFTER_SCOPE_NOTES;
    public static final j0.d_2 BEFORE_ADD_MATERIALS;
    public static final j0.d_2 ADD_MATERIALS_TITLE;
    public static final j0.d_2 ADD_MATERIALS_HINT;

    static {
        TASK_FORM_FIRST = new j0.d_2(ChangeOrderComposables2.TASK_FORM_FIRST, false, 437307622);
        TASK_FORM_SECOND = new j0.d_2(ChangeOrderComposables2.TASK_FORM_SECOND, false, -444580785);
        // Wraps TASK_CATEGORY (index 13), not the MATERIAL_CATEGORY used by
        // ChangeOrderComposables3.CATEGORY_LABEL, though both render "Category".
        CATEGORY_LABEL = new j0.d_2(ChangeOrderLabelLambda.TASK_CATEGORY, false, -480936849);
        CATALOG_ITEM_LABEL = new j0.d_2(ChangeOrderLabelLambda.CATALOG_ITEM, false, 613885876);
        TASK_NAME_LABEL = new j0.d_2(ChangeOrderLabelLambda.TASK_NAME, false, 2085682204);
        UNIT_LABEL = new j0.d_2(ChangeOrderLabelLambda.UNIT, false, 1567464691);
        UNIT_PRICE_LABEL = new j0.d_2(ChangeOrderLabelLambda.UNIT_PRICE, false, -1548961508);
        AFTER_UNIT_PRICE = new j0.d_2(ChangeOrderComposables2.AFTER_UNIT_PRICE, false, -41570838);
        AFTER_UNIT_PRICE_SECOND = new j0.d_2(ChangeOrderComposables2.AFTER_UNIT_PRICE_SECOND, false, -1821951199);
        BEFORE_TOTAL_AREA = new j0.d_2(ChangeOrderComposables2.BEFORE_TOTAL_AREA, false, 386613245);
        TOTAL_AREA_LABEL = new j0.d_2(ChangeOrderLabelLambda.TOTAL_AREA, false, -1646213921);
        // Wraps TASK_QTY (index 8). Its text matches the material form's Qty label, but the
        // instance and the integer differ.
        QTY_LABEL = new j0.d_2(ChangeOrderLabelLambda.TASK_QTY, false, -462053276);
        ADDITIONAL_NOTES_LABEL = new j0.d_2(ChangeOrderLabelLambda.ADDITIONAL_NOTES, false, -804937085);
        SCOPE_NOTES_LABEL = new j0.d_2(ChangeOrderLabelLambda.SCOPE_NOTES, false, 1399914586);
        AFTER_SCOPE_NOTES = new j0.d_2(ChangeOrderComposables2.AFTER_SCOPE_NOTES, false, -1382910602);
        BEFORE_ADD_MATERIALS = new j0.d_2(ChangeOrderComposables2.BEFORE_ADD_MATERIALS, false, 959506740);
        // Title and hint come from the adjacent indices 11 and 12 and are wrapped separately.
        ADD_MATERIALS_TITLE = new j0.d_2(ChangeOrderLabelLambda.ADD_MATERIALS_TITLE, false, 1208815119);
        ADD_MATERIALS_HINT = new j0.d_2(ChangeOrderLabelLambda.ADD_MATERIALS_HINT, false, -1914943506);
    }
}
