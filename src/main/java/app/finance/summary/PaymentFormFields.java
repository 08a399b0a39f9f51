/*
 * Eight j0.d_2 constants for the payment form, built once at class load. Six wrap FormFieldLabels
 * indexes 15 to 20, and two wrap FormFieldContent instances.
 */
package app.finance.summary;

public abstract class PaymentFormFields {
    public static final j0.d_2 AmountReceivedField;
    public static final j0.d_2 CheckNumberField;
    public static final j0.d_2 CustomerNoteField;
    public static final j0.d_2 InternalNoteField;
    public static final j0.d_2 PaymentAltField;
    public static final j0.d_2 PaymentField;
    public static final j0.d_2 PrivateHintField;
    public static final j0.d_2 ReceiptNoteField;

    static {
        AmountReceivedField = new j0.d_2(FormFieldLabels.AMOUNT_RECEIVED, false, 1255251254);
        CheckNumberField = new j0.d_2(FormFieldLabels.CHECK_NUMBER, false, -1039259951);
        CustomerNoteField = new j0.d_2(FormFieldLabels.CUSTOMER_NOTE, false, -1281115219);
        // ReceiptNoteField and PrivateHintField carry hint sentences, "Printed on the receipt."
        // and the text of the default branch in FormFieldLabels, rather than field titles.
        ReceiptNoteField = new j0.d_2(FormFieldLabels.RECEIPT_HINT, false, 1356516154);
        InternalNoteField = new j0.d_2(FormFieldLabels.INTERNAL_NOTE, false, -1849087442);
        PrivateHintField = new j0.d_2(FormFieldLabels.INTERNAL_NOTE_HINT, false, 788543931);
        PaymentField = new j0.d_2(FormFieldContent.PAYMENT_FIELD, false, 781522877);
        PaymentAltField = new j0.d_2(FormFieldContent.PAYMENT_ALT_FIELD, false, 2032467184);
    }
}
