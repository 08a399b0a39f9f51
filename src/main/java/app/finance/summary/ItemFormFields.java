/*
 * Defines fifteen j0.d_2 constants for the item form, each built once at class load from a
 * FormFieldContent or FormFieldLabels instance, false and a fixed int. The Alt fields use label
 * indexes 0 to 5, whose texts match their names. The non-Alt fields from UnitCostField on use
 * indexes 6 to 12, so name and text can differ: UnitCostField shows "Approved item" and NotesField
 * shows "Unit cost paid".
 */
package app.finance.summary;

public abstract class ItemFormFields {
    public static final j0.d_2 ApprovedItemField;
    public static final j0.d_2 ApprovedItemNameField;
    public static final j0.d_2 ItemNameField;
    public static final j0.d_2 ItemNameFieldAlt;
    public static final j0.d_2 NotesField;
    public static final j0.d_2 NotesFieldAlt;
    public static final j0.d_2 QuantityField;
    public static final j0.d_2 QuantityFieldAlt;
    public static final j0.d_2 SubstituteItemNameField;
    public static final j0.d_2 UnitCostField;
    public static final j0.d_2 UnitCostFieldAlt;
    public static final j0.d_2 UnitField;
    public static final j0.d_2 UnitFieldAlt;
    public static final j0.d_2 VendorFieldAlt;
    public static final j0.d_2 VendorNameField;

    static {
        // Only ItemNameField and UnitField take FormFieldContent; every other constant here wraps
        // a FormFieldLabels instance.
        ItemNameField = new j0.d_2(FormFieldContent.ITEM_NAME_FIELD, false, 752212454);
        UnitField = new j0.d_2(FormFieldContent.UNIT_FIELD, false, -875921713);
        UnitCostField = new j0.d_2(FormFieldLabels.APPROVED_ITEM, false, -2048768576);
        QuantityField = new j0.d_2(FormFieldLabels.APPROVED_ITEM_TITLE, false, 1799936769);
        VendorNameField = new j0.d_2(FormFieldLabels.SUBSTITUTE_ITEM_NAME, false, 1754656558);
        NotesField = new j0.d_2(FormFieldLabels.UNIT_COST_PAID, false, -1318050601);
        ApprovedItemField = new j0.d_2(FormFieldLabels.CATEGORY, false, -1838405375);
        ApprovedItemNameField = new j0.d_2(FormFieldLabels.ALL_CATEGORIES, false, -1420557811);
        SubstituteItemNameField = new j0.d_2(FormFieldLabels.CATALOG_ITEM, false, -337172502);
        // Each Alt constant's text matches its name; for example, ItemNameFieldAlt uses index 0
        // and shows "Item name".
        ItemNameFieldAlt = new j0.d_2(FormFieldLabels.ITEM_NAME, false, 1313185710);
        UnitFieldAlt = new j0.d_2(FormFieldLabels.UNIT, false, 1835045842);
        UnitCostFieldAlt = new j0.d_2(FormFieldLabels.UNIT_COST, false, 1786246267);
        QuantityFieldAlt = new j0.d_2(FormFieldLabels.QUANTITY, false, 830766093);
        VendorFieldAlt = new j0.d_2(FormFieldLabels.VENDOR_NAME_MANUAL, false, 800320502);
        NotesFieldAlt = new j0.d_2(FormFieldLabels.NOTES, false, 1050421781);
    }
}
