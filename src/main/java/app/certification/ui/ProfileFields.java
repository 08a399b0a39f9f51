/*
 * Collects fifteen ComposableLambda slots for the account, business and address parts of a profile
 * form. Ten wrap FieldContent labels at indices 14 to 23, and five wrap lambdas from
 * CertificationComposables. All are created once during class initialization. That step first
 * initializes FieldContent and CertificationComposables, so no wrapped lambda is read before it
 * exists.
 */
package app.certification.ui;

import app.persistent.ComposableLambda;

public abstract class ProfileFields {
    public static final ComposableLambda certificationLabelName;
    public static final ComposableLambda userNameField;
    public static final ComposableLambda emailField;
    public static final ComposableLambda accountExtraField;
    public static final ComposableLambda accountTrailingField;
    public static final ComposableLambda businessNameField;
    public static final ComposableLambda businessPhoneField;
    public static final ComposableLambda websiteField;
    public static final ComposableLambda streetAddressField;
    public static final ComposableLambda address2Field;
    public static final ComposableLambda cityField;
    public static final ComposableLambda zipField;
    public static final ComposableLambda addressExtraField;
    public static final ComposableLambda addressTrailingField;
    public static final ComposableLambda roleField;

    static {
        // Despite its name, this slot wraps CertificationComposables.certificationLabel rather
        // than a FieldContent label.
        certificationLabelName = new ComposableLambda(CertificationComposables.certificationLabel,false,-115767143);
        userNameField = new ComposableLambda(FieldContent.userNameLabel,false,404893482);
        emailField = new ComposableLambda(FieldContent.emailLabel,false,1072275372);
        accountExtraField = new ComposableLambda(CertificationComposables.accountExtra,false,-1075797421);
        accountTrailingField = new ComposableLambda(CertificationComposables.accountTrailing,false,1405377172);
        businessNameField = new ComposableLambda(FieldContent.businessNameLabel,false,-74135441);
        businessPhoneField = new ComposableLambda(FieldContent.businessPhoneLabel,false,-1887928144);
        websiteField = new ComposableLambda(FieldContent.websiteLabel,false,593246449);
        // The address slots are declared as street, address 2, city and zip, but their
        // FieldContent indices run 23, 14, 15 and 16. Match slots to labels by name, not by
        // number.
        streetAddressField = new ComposableLambda(FieldContent.streetAddressLabel,false,-1220546254);
        address2Field = new ComposableLambda(FieldContent.address2Label,false,-1238274824);
        cityField = new ComposableLambda(FieldContent.cityLabel,false,1242899769);
        zipField = new ComposableLambda(FieldContent.zipLabel,false,1910281659);
        addressExtraField = new ComposableLambda(CertificationComposables.addressExtra,false,-540625126);
        addressTrailingField = new ComposableLambda(CertificationComposables.addressTrailing,false,-1008877352);
        // Wraps index 17, the Role label. It is declared and built last even though its index sits
        // between the address and account labels.
        roleField = new ComposableLambda(FieldContent.roleLabel,false,-480391153);
    }
}
