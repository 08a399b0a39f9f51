/*
 * Holds three j0.d_2 constants built once at class load: SentField from the "Sent" label and two
 * from FormFieldContent, each with false and a fixed int.
 */
package app.finance.summary;

public abstract class CustomerFormFields {
    public static final j0.d_2 CustomerAltFormField;
    public static final j0.d_2 CustomerFormField;
    public static final j0.d_2 SentField;

    static {
        SentField = new j0.d_2(FormFieldLabels.SENT, false, 1974336126);
        CustomerFormField = new j0.d_2(FormFieldContent.CUSTOMER_FORM_FIELD, false, 1638704245);
        CustomerAltFormField = new j0.d_2(FormFieldContent.CUSTOMER_ALT_FORM_FIELD, false, -886593784);
    }
}
