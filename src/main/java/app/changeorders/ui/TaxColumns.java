package app.changeorders.ui;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Cached composable lambda instances.
 */
public abstract class TaxColumns {
    /**
     * All five wrap ComposeSlots content and are created once at class load. Each integer stays
     * with its content.
     */
    public static final ComposableLambda taxName =
            ComposableLambdaKt.composableLambdaInstance(1989889567, false, ComposeSlots.editTextButton);
    public static final ComposableLambda taxRate =
            ComposableLambdaKt.composableLambdaInstance(2049969738, false, ComposeSlots.deleteOutlinedButton);
    public static final ComposableLambda taxAmount =
            ComposableLambdaKt.composableLambdaInstance(-1466085234, false, ComposeSlots.addMaterialsButton);
    public static final ComposableLambda taxCode =
            ComposableLambdaKt.composableLambdaInstance(509545649, false, ComposeSlots.materialsListItem);
    public static final ComposableLambda taxIncluded =
            ComposableLambdaKt.composableLambdaInstance(-1932153164, false, ComposeSlots.dataItem);
}
