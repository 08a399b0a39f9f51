package app.certification.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Five action slots come from CertificationComposables; only the two delete entries use
 * FieldContent.
 */
public abstract class RowActionFields {
    public static final ComposableLambda primaryActionField;
    public static final ComposableLambda secondaryActionField;
    public static final ComposableLambda leadingActionField;
    public static final ComposableLambda middleActionField;
    public static final ComposableLambda trailingActionField;
    public static final ComposableLambda deleteField;
    public static final ComposableLambda deleteIconField;

    static {
        primaryActionField = ComposableLambdaKt.composableLambdaInstance(1929865177, false, CertificationComposables.primaryAction);
        secondaryActionField = ComposableLambdaKt.composableLambdaInstance(1945285712, false, CertificationComposables.secondaryAction);
        leadingActionField = ComposableLambdaKt.composableLambdaInstance(564544232, false, CertificationComposables.leadingAction);
        middleActionField = ComposableLambdaKt.composableLambdaInstance(1414995362, false, CertificationComposables.middleAction);
        trailingActionField = ComposableLambdaKt.composableLambdaInstance(494509963, false, CertificationComposables.trailingAction);
        // deleteField draws the "Delete" text (index 24). deleteIconField (index 25) depends on
        // FieldContent's default branch to draw the icon.
        deleteField = ComposableLambdaKt.composableLambdaInstance(1166460701, false, FieldContent.deleteLabel);
        deleteIconField = ComposableLambdaKt.composableLambdaInstance(-341026310, false, FieldContent.deleteIcon);
    }
}
