/*
 * Holds five static j0.d_2 values built once at class load, each wrapping a different ComposeSlots
 * field alongside false and its own fixed int.
 */
package app.changeorders.ui;

/**
 * Cached composable lambda instances.
 */
public abstract class TaxColumns {
    public static final j0.d_2 taxName =
            new j0.d_2(ComposeSlots.editTextButton, false, 1989889567);
    public static final j0.d_2 taxRate =
            new j0.d_2(ComposeSlots.deleteOutlinedButton, false, 2049969738);
    public static final j0.d_2 taxAmount =
            new j0.d_2(ComposeSlots.addMaterialsButton, false, -1466085234);
    public static final j0.d_2 taxCode =
            new j0.d_2(ComposeSlots.materialsListItem, false, 509545649);
    public static final j0.d_2 taxIncluded =
            new j0.d_2(ComposeSlots.dataItem, false, -1932153164);
}
