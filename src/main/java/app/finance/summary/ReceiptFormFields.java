/*
 * Two j0.d_2 constants built at class load: CheckField from FormFieldContent and ReasonField from
 * the "Reason (optional)" label.
 */
package app.finance.summary;

public abstract class ReceiptFormFields {
    public static final j0.d_2 CheckField;
    public static final j0.d_2 ReasonField;

    static {
        CheckField = new j0.d_2(FormFieldContent.CHECK_FIELD, false, 2033959638);
        ReasonField = new j0.d_2(FormFieldLabels.REASON, false, -715663769);
    }
}
