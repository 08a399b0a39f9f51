package app.certification.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Declaration order here does not follow FieldContent index order. For example, the address labels
 * come from indices 14 to 16 and 23, and the role label comes from 17.
 */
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
        // Unlike the other fields in this class, this one wraps a CertificationComposables member
        // and not a FieldContent label.
        certificationLabelName = ComposableLambdaKt.composableLambdaInstance(-115767143, false, CertificationComposables.certificationLabel);
        userNameField = ComposableLambdaKt.composableLambdaInstance(404893482, false, FieldContent.userNameLabel);
        emailField = ComposableLambdaKt.composableLambdaInstance(1072275372, false, FieldContent.emailLabel);
        accountExtraField = ComposableLambdaKt.composableLambdaInstance(-1075797421, false, CertificationComposables.accountExtra);
        accountTrailingField = ComposableLambdaKt.composableLambdaInstance(1405377172, false, CertificationComposables.accountTrailing);
        businessNameField = ComposableLambdaKt.composableLambdaInstance(-74135441, false, FieldContent.businessNameLabel);
        businessPhoneField = ComposableLambdaKt.composableLambdaInstance(-1887928144, false, FieldContent.businessPhoneLabel);
        websiteField = ComposableLambdaKt.composableLambdaInstance(593246449, false, FieldContent.websiteLabel);
        streetAddressField = ComposableLambdaKt.composableLambdaInstance(-1220546254, false, FieldContent.streetAddressLabel);
        // address2, city and zip use FieldContent indices 14, 15 and 16, while streetAddressField
        // uses index 23.
        address2Field = ComposableLambdaKt.composableLambdaInstance(-1238274824, false, FieldContent.address2Label);
        cityField = ComposableLambdaKt.composableLambdaInstance(1242899769, false, FieldContent.cityLabel);
        zipField = ComposableLambdaKt.composableLambdaInstance(1910281659, false, FieldContent.zipLabel);
        addressExtraField = ComposableLambdaKt.composableLambdaInstance(-540625126, false, CertificationComposables.addressExtra);
        addressTrailingField = ComposableLambdaKt.composableLambdaInstance(-1008877352, false, CertificationComposables.addressTrailing);
        // Declared last but backed by FieldContent index 17, so moving this line does not change
        // which text it shows.
        roleField = ComposableLambdaKt.composableLambdaInstance(-480391153, false, FieldContent.roleLabel);
    }
}
