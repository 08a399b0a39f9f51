/*
 * Supplies the label and hint texts for the finance forms from one class whose instances differ
 * only by an index. Each shared instance is handed as content to a j0.d_2 constant in the sibling
 * field classes. When invoked, the index picks one fixed English string, which is passed with the
 * composer to d6_2.b. The index is the only state and never changes, so a single instance can
 * serve every form that shows that text.
 */
package app.finance.summary;

import E6.n_2;
import Y.d6_2;
import b0.m_2;
import b0.r_2;
import n6.F_2;

/** Composable label texts for the finance form fields, picked by index. */
public final class FormFieldLabels implements n_2 {
    /**
     * Indexes 0 to 5 back the Alt fields of ItemFormFields, and each text there matches its field
     * name.
     */
    public static final FormFieldLabels ITEM_NAME = new FormFieldLabels(0);
    public static final FormFieldLabels UNIT = new FormFieldLabels(1);
    public static final FormFieldLabels UNIT_COST = new FormFieldLabels(2);
    public static final FormFieldLabels QUANTITY = new FormFieldLabels(3);
    public static final FormFieldLabels VENDOR_NAME_MANUAL = new FormFieldLabels(4);
    public static final FormFieldLabels NOTES = new FormFieldLabels(5);
    /**
     * Indexes 6 to 12 back the non-Alt fields of ItemFormFields from UnitCostField on. For
     * example, APPROVED_ITEM backs UnitCostField and CATALOG_ITEM backs SubstituteItemNameField,
     * so those field names and texts do not line up.
     */
    public static final FormFieldLabels APPROVED_ITEM = new FormFieldLabels(6);
    public static final FormFieldLabels APPROVED_ITEM_TITLE = new FormFieldLabels(7);
    public static final FormFieldLabels SUBSTITUTE_ITEM_NAME = new FormFieldLabels(8);
    public static final FormFieldLabels UNIT_COST_PAID = new FormFieldLabels(9);
    public static final FormFieldLabels CATEGORY = new FormFieldLabels(10);
    public static final FormFieldLabels ALL_CATEGORIES = new FormFieldLabels(11);
    public static final FormFieldLabels CATALOG_ITEM = new FormFieldLabels(12);
    /**
     * SENT backs CustomerFormFields.SentField, and REASON backs ReceiptFormFields.ReasonField.
     */
    public static final FormFieldLabels SENT = new FormFieldLabels(13);
    public static final FormFieldLabels REASON = new FormFieldLabels(14);
    /**
     * Indexes 15 to 20 back six of the eight PaymentFormFields constants. Indexes 18 and 20 are
     * hint sentences rather than field titles.
     */
    public static final FormFieldLabels AMOUNT_RECEIVED = new FormFieldLabels(15);
    public static final FormFieldLabels CHECK_NUMBER = new FormFieldLabels(16);
    public static final FormFieldLabels CUSTOMER_NOTE = new FormFieldLabels(17);
    public static final FormFieldLabels RECEIPT_HINT = new FormFieldLabels(18);
    public static final FormFieldLabels INTERNAL_NOTE = new FormFieldLabels(19);
    public static final FormFieldLabels INTERNAL_NOTE_HINT = new FormFieldLabels(20);
    /**
     * Set at construction and never changed. Values 0 to 19 reach their own case, and any other
     * value, 20 included, falls to the default hint text.
     */
    public final int index;

    // Each case skips to the group end when nothing changed and the composer is skipping.
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Every branch reads changed as a Number, so a non-numeric argument throws
        // ClassCastException before any text is passed on. If the low two bits equal 2 and F()
        // returns true, only W() is called; otherwise the label goes to d6_2.b. For example,
        // changed 6 gives 6 & 3 = 2, so F() decides, while changed 1 gives 1 and the text is
        // emitted without consulting F(). Both paths return F_2.a.
        switch (index) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                // The || short-circuits, so F() runs only when the masked bits are exactly 2.
                // Masked values 0, 1 and 3 always emit the text.
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    // Only the string differs between the 21 branches; the other arguments, ending
                    // 6, 0, 262142, are the same in each. Restyling one label therefore means
                    // editing only that branch's call.
                    d6_2.b("Item name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.UnitFieldAlt; the examples in parentheses are part of the shown
            // text.
            case 1: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Unit (ea, LF, etc)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.UnitCostFieldAlt.
            case 2: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Unit cost", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.QuantityFieldAlt.
            case 3: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Quantity", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.VendorFieldAlt; the text starts with "Or", so it reads as an
            // alternative to another input.
            case 4: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Or enter vendor name manually", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.NotesFieldAlt.
            case 5: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Notes (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.UnitCostField, with a lower-case "item".
            case 6: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Approved item", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Same words as case 6 but with "Item" capitalised. It backs
            // ItemFormFields.QuantityField, so the two cases must stay apart while both spellings
            // are wanted.
            case 7: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Approved Item", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.VendorNameField.
            case 8: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Substitute item name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.NotesField.
            case 9: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Unit cost paid", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.ApprovedItemField.
            case 10: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.ApprovedItemNameField.
            case 11: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("All categories", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ItemFormFields.SubstituteItemNameField.
            case 12: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Catalog item", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs CustomerFormFields.SentField.
            case 13: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Sent", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs ReceiptFormFields.ReasonField.
            case 14: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Reason (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs PaymentFormFields.AmountReceivedField; unlike most labels here it is
            // title-cased.
            case 15: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Amount Received", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs PaymentFormFields.CheckNumberField.
            case 16: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Check number (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs PaymentFormFields.CustomerNoteField.
            case 17: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Note for the customer (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs PaymentFormFields.ReceiptNoteField; it is a full sentence ending in a period,
            // shown as a hint.
            case 18: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Printed on the receipt.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Backs PaymentFormFields.InternalNoteField.
            case 19: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Internal note (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
            // Reached by INTERNAL_NOTE_HINT (index 20), which backs
            // PaymentFormFields.PrivateHintField, and by any index outside 0 to 19. A new label
            // needs its own case above this one, or its index will show this text.
            default: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((r_2) composer).F()) {
                    d6_2.b("Only you see this. It never appears on a document.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return F_2.a;
                }
                ((r_2) composer).W();
                return F_2.a;
            }
        }
    }

    /**
     * Public, so any int is accepted; an index with no case of its own resolves to the default
     * text.
     */
    public FormFieldLabels(int index) {
        this.index = index;
    }
}
