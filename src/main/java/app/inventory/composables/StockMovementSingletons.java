package app.inventory.composables;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Static holder for the stock-movement content: buttons come from ButtonContent, labels and
 * prompts from InventoryTextComposable. It is abstract, so it cannot be instantiated directly.
 */
public abstract class StockMovementSingletons {
   public static final ComposableLambda AddStockButtonLambda;
   public static final ComposableLambda RemoveStockOutlinedButtonLambda;
   public static final ComposableLambda EditMaterialTextButtonLambda;
   public static final ComposableLambda UntrackItemTextButtonLambda;
   public static final ComposableLambda AddStockButtonAltLambda;
   public static final ComposableLambda RemoveStockOutlinedButtonAltLambda;
   public static final ComposableLambda DeleteMovementButtonLambda;
   public static final ComposableLambda DeleteTextButtonLambda;
   public static final ComposableLambda CancelTextButtonAltLambda;
   public static final ComposableLambda DeleteMovementPromptLambda;
   public static final ComposableLambda LedgerWarningLambda;
   public static final ComposableLambda AddStockLabelLambda;
   public static final ComposableLambda RemoveStockLabelLambda;
   public static final ComposableLambda LocationOptionalLabelLambda;
   public static final ComposableLambda NoteLabelLambda;
   public static final ComposableLambda CancelTextButtonLambda;
   public static final ComposableLambda SaveTextButtonLambda;

   static {
      ButtonContent addStockButton = ButtonContent.AddStockButtonContent;
      // Every entry passes false and its own integer. All integers in this class differ from each
      // other, and all entries are built in declaration order when the class loads.
      AddStockButtonLambda = ComposableLambdaKt.composableLambdaInstance(-27751489, false, addStockButton);
      ButtonContent removeStockButton = ButtonContent.RemoveStockOutlinedButtonContent;
      RemoveStockOutlinedButtonLambda = ComposableLambdaKt.composableLambdaInstance(1254054721, false, removeStockButton);
      ButtonContent editMaterialButton = ButtonContent.EditMaterialTextButtonContent;
      EditMaterialTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1854337213, false, editMaterialButton);
      ButtonContent untrackItemButton = ButtonContent.UntrackItemTextButtonContent;
      UntrackItemTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(56263418, false, untrackItemButton);
      ButtonContent addStockAltButton = ButtonContent.AddStockButtonAltContent;
      AddStockButtonAltLambda = ComposableLambdaKt.composableLambdaInstance(-661764208, false, addStockAltButton);
      ButtonContent removeStockAltButton = ButtonContent.RemoveStockOutlinedButtonAltContent;
      RemoveStockOutlinedButtonAltLambda = ComposableLambdaKt.composableLambdaInstance(-1857683566, false, removeStockAltButton);
      // Unlike its neighbours, this wraps an InventoryTextComposable, not a ButtonContent. It
      // renders case 13, which draws through z2_2.b rather than d6_2.b.
      InventoryTextComposable deleteMovementButton = InventoryTextComposable.DeleteMovementButton;
      DeleteMovementButtonLambda = ComposableLambdaKt.composableLambdaInstance(1507248281, false, deleteMovementButton);
      ButtonContent deleteButton = ButtonContent.DeleteTextButtonContent;
      DeleteTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(569373247, false, deleteButton);
      ButtonContent cancelAltButton = ButtonContent.CancelTextButtonAltContent;
      CancelTextButtonAltLambda = ComposableLambdaKt.composableLambdaInstance(-1206701827, false, cancelAltButton);
      InventoryTextComposable deleteMovementPrompt = InventoryTextComposable.DeleteMovementPrompt;
      // The delete prompt and the ledger warning are separate entries, rendered by types 7 and 8,
      // so either can change alone.
      DeleteMovementPromptLambda = ComposableLambdaKt.composableLambdaInstance(62919000, false, deleteMovementPrompt);
      InventoryTextComposable ledgerWarning = InventoryTextComposable.LedgerWarning;
      LedgerWarningLambda = ComposableLambdaKt.composableLambdaInstance(-825118537, false, ledgerWarning);
      InventoryTextComposable addStockLabel = InventoryTextComposable.AddStockLabel;
      AddStockLabelLambda = ComposableLambdaKt.composableLambdaInstance(2122385183, false, addStockLabel);
      InventoryTextComposable removeStockLabel = InventoryTextComposable.RemoveStockLabel;
      RemoveStockLabelLambda = ComposableLambdaKt.composableLambdaInstance(526299222, false, removeStockLabel);
      InventoryTextComposable locationOptionalLabel = InventoryTextComposable.LocationOptionalLabel;
      LocationOptionalLabelLambda = ComposableLambdaKt.composableLambdaInstance(664913561, false, locationOptionalLabel);
      InventoryTextComposable noteLabel = InventoryTextComposable.NoteLabel;
      NoteLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1340577318, false, noteLabel);
      ButtonContent cancelButton = ButtonContent.CancelTextButtonContent;
      CancelTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(1490918560, false, cancelButton);
      ButtonContent saveButton = ButtonContent.SaveTextButtonContent;
      SaveTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(394181015, false, saveButton);
   }
}
