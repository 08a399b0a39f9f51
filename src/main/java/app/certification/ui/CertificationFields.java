package app.certification.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Wraps the four certification labels (indices 0 to 3) plus one extra row. The third argument is a
 * fixed literal for each field and is not derived from the content.
 */
public abstract class CertificationFields {
    public static final ComposableLambda certificationNameField;
    public static final ComposableLambda issuerField;
    public static final ComposableLambda licenseNumberField;
    public static final ComposableLambda notesField;
    public static final ComposableLambda extraRowField;

    static {
        certificationNameField = ComposableLambdaKt.composableLambdaInstance(-851953943, false, FieldContent.certificationNameLabel);
        issuerField = ComposableLambdaKt.composableLambdaInstance(111488928, false, FieldContent.issuerLabel);
        licenseNumberField = ComposableLambdaKt.composableLambdaInstance(121259489, false, FieldContent.licenseNumberLabel);
        notesField = ComposableLambdaKt.composableLambdaInstance(131030050, false, FieldContent.notesLabel);
        extraRowField = ComposableLambdaKt.composableLambdaInstance(192396171, false, CertificationComposables.certificationExtraRow);
    }
}
