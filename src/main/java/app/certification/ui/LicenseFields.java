package app.certification.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Uses FieldContent indices 4 to 7. Their texts are near-copies of CertificationFields' labels but
 * come from separate instances, so the two screens can diverge.
 */
public abstract class LicenseFields {
    public static final ComposableLambda certificationLicenseNameField;
    public static final ComposableLambda licenseIssuerField;
    public static final ComposableLambda licenseCertNumberField;
    public static final ComposableLambda licenseNotesField;
    public static final ComposableLambda licenseExtraRowField;

    static {
        certificationLicenseNameField = ComposableLambdaKt.composableLambdaInstance(-946386312, false, FieldContent.licenseNameLabel);
        licenseIssuerField = ComposableLambdaKt.composableLambdaInstance(767635361, false, FieldContent.licenseIssuerLabel);
        licenseCertNumberField = ComposableLambdaKt.composableLambdaInstance(1529516672, false, FieldContent.licenseCertNumberLabel);
        licenseNotesField = ComposableLambdaKt.composableLambdaInstance(-2003569313, false, FieldContent.licenseNotesLabel);
        licenseExtraRowField = ComposableLambdaKt.composableLambdaInstance(-1794778090, false, CertificationComposables.licenseExtraRow);
    }
}
