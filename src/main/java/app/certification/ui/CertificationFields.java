/*
 * Holds five shared composable slots for the certification form. Each is a ComposableLambda built
 * once in the static block around a ready-made lambda.
 */
package app.certification.ui;

import app.persistent.ComposableLambda;

public abstract class CertificationFields {
    public static final ComposableLambda certificationNameField;
    public static final ComposableLambda issuerField;
    public static final ComposableLambda licenseNumberField;
    public static final ComposableLambda notesField;
    public static final ComposableLambda extraRowField;

    static {
        // Reading FieldContent.certificationNameLabel here makes the JVM run FieldContent's static
        // block first, so the wrapped label is never null. The fifth slot wraps
        // CertificationComposables.certificationExtraRow instead of a label.
        certificationNameField = new ComposableLambda(FieldContent.certificationNameLabel,false,-851953943);
        issuerField = new ComposableLambda(FieldContent.issuerLabel,false,111488928);
        licenseNumberField = new ComposableLambda(FieldContent.licenseNumberLabel,false,121259489);
        notesField = new ComposableLambda(FieldContent.notesLabel,false,131030050);
        extraRowField = new ComposableLambda(CertificationComposables.certificationExtraRow,false,192396171);
    }
}
