/*
 * Wraps the license wordings, FieldContent indices 4 to 7, plus
 * CertificationComposables.licenseExtraRow in five ComposableLambda slots built once at class
 * load.
 */
package app.certification.ui;

import app.persistent.ComposableLambda;

public abstract class LicenseFields {
    public static final ComposableLambda certificationLicenseNameField;
    public static final ComposableLambda licenseIssuerField;
    public static final ComposableLambda licenseCertNumberField;
    public static final ComposableLambda licenseNotesField;
    public static final ComposableLambda licenseExtraRowField;

    static {
        // Uses the lowercase, unspaced wordings, unlike the near-twin slots in
        // CertificationFields. Reading FieldContent here runs its static block first.
        certificationLicenseNameField = new ComposableLambda(FieldContent.licenseNameLabel,false,-946386312);
        licenseIssuerField = new ComposableLambda(FieldContent.licenseIssuerLabel,false,767635361);
        licenseCertNumberField = new ComposableLambda(FieldContent.licenseCertNumberLabel, false, 1529516672);
        licenseNotesField = new ComposableLambda(FieldContent.licenseNotesLabel, false, -2003569313);
        licenseExtraRowField = new ComposableLambda(CertificationComposables.licenseExtraRow, false, -1794778090);
    }
}
