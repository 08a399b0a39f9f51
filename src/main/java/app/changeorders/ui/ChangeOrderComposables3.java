package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Shared wrappers for the parts of the material form. Each label entry reuses a
 * ChangeOrderLabelLambda constant, so editing that constant's case changes the text here.
 */
public abstract class ChangeOrderComposables3 {
    public static final ComposableLambda MATERIAL_FORM_FIRST = ComposableLambdaKt.composableLambdaInstance(234373312, false, ChangeOrderComposables2.MATERIAL_FORM_FIRST);
    public static final ComposableLambda MATERIAL_FORM_SECOND = ComposableLambdaKt.composableLambdaInstance(546961769, false, ChangeOrderComposables2.MATERIAL_FORM_SECOND);
    public static final ComposableLambda CATEGORY_LABEL = ComposableLambdaKt.composableLambdaInstance(1028628512, false, ChangeOrderLabelLambda.MATERIAL_CATEGORY);
    public static final ComposableLambda MATERIAL_LABEL = ComposableLambdaKt.composableLambdaInstance(982044553, false, ChangeOrderLabelLambda.MATERIAL);
    public static final ComposableLambda MATERIAL_NAME_LABEL = ComposableLambdaKt.composableLambdaInstance(-2027365665, false, ChangeOrderLabelLambda.MATERIAL_NAME);
    public static final ComposableLambda AFTER_MATERIAL_NAME = ComposableLambdaKt.composableLambdaInstance(-1605153188, false, ChangeOrderComposables2.AFTER_MATERIAL_NAME);
    public static final ComposableLambda UNIT_COST_LABEL = ComposableLambdaKt.composableLambdaInstance(-1184417195, false, ChangeOrderLabelLambda.UNIT_COST);
    public static final ComposableLambda QTY_LABEL = ComposableLambdaKt.composableLambdaInstance(-1216901263, false, ChangeOrderLabelLambda.MATERIAL_QTY);
    public static final ComposableLambda MARKUP_LABEL = ComposableLambdaKt.composableLambdaInstance(1692336282, false, ChangeOrderLabelLambda.MARKUP);
    /**
     * Wraps index 0, which draws "Notes (optional)". The plain "Notes" is index 21.
     */
    public static final ComposableLambda NOTES_LABEL = ComposableLambdaKt.composableLambdaInstance(-1105184903, false, ChangeOrderLabelLambda.MATERIAL_NOTES_OPTIONAL);
}
