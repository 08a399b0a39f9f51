/*
 * Holds ten shared constants for the material form of a change order. Each is built once, when the
 * class initializes, by wrapping either a ChangeOrderComposables2 member or a
 * ChangeOrderLabelLambda label together with false and a fixed integer that differs from field to
 * field.
 */
package app.changeorders.ui;

/**
 * Declared abstract with only static fields, so it cannot be instantiated directly, and callers
 * read the constants as they are.
 */
public abstract class ChangeOrderComposables3 {
    public static final j0.d_2 MATERIAL_FORM_FIRST = new j0.d_2(ChangeOrderComposables2.MATERIAL_FORM_FIRST, false, 234373312);
    public static final j0.d_2 MATERIAL_FORM_SECOND = new j0.d_2(ChangeOrderComposables2.MATERIAL_FORM_SECOND, false, 546961769);
    /**
     * Wraps MATERIAL_CATEGORY (index 1), which renders "Category". TaskComposables.CATEGORY_LABEL
     * wraps a different label instance that shows the same text.
     */
    public static final j0.d_2 CATEGORY_LABEL = new j0.d_2(ChangeOrderLabelLambda.MATERIAL_CATEGORY, false, 1028628512);
    public static final j0.d_2 MATERIAL_LABEL = new j0.d_2(ChangeOrderLabelLambda.MATERIAL, false, 982044553);
    public static final j0.d_2 MATERIAL_NAME_LABEL = new j0.d_2(ChangeOrderLabelLambda.MATERIAL_NAME, false, -2027365665);
    public static final j0.d_2 AFTER_MATERIAL_NAME = new j0.d_2(ChangeOrderComposables2.AFTER_MATERIAL_NAME, false, -1605153188);
    public static final j0.d_2 UNIT_COST_LABEL = new j0.d_2(ChangeOrderLabelLambda.UNIT_COST, false, -1184417195);
    public static final j0.d_2 QTY_LABEL = new j0.d_2(ChangeOrderLabelLambda.MATERIAL_QTY, false, -1216901263);
    public static final j0.d_2 MARKUP_LABEL = new j0.d_2(ChangeOrderLabelLambda.MARKUP, false, 1692336282);
    public static final j0.d_2 NOTES_LABEL = new j0.d_2(ChangeOrderLabelLambda.MATERIAL_NOTES_OPTIONAL, false, -1105184903);
}
