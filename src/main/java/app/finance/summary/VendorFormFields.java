/*
 * Three j0.d_2 constants for the vendor form, each built once at class load from a
 * FormFieldContent instance, false and a fixed int.
 */
package app.finance.summary;

public abstract class VendorFormFields {
    public static final j0.d_2 VendorAltField;
    public static final j0.d_2 VendorCategoryField;
    public static final j0.d_2 VendorEntryField;

    static {
        VendorEntryField = new j0.d_2(FormFieldContent.VENDOR_ENTRY_FIELD, false, -439081881);
        VendorCategoryField = new j0.d_2(FormFieldContent.VENDOR_CATEGORY_FIELD, false, 246008985);
        VendorAltField = new j0.d_2(FormFieldContent.VENDOR_ALT_FIELD, false, -1749818768);
    }
}
