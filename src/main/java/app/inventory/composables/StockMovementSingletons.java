/*
 * Builds seventeen shared d_2 instances for the stock movement screens, once, in a static
 * initializer. Ten of them wrap ButtonContent constants and seven wrap InventoryTextComposable
 * constants (types 7 to 13). Each pairs its wrapped object with false and a distinct int key. The
 * class is abstract and never instantiated, so the public static final fields are the only way in,
 * and each is assigned exactly once, in the order written.
 */
package app.inventory.composables;

import app.persistent.d_2;

public abstract class StockMovementSingletons {
   public static final d_2 AddStockButtonLambda;
   public static final d_2 RemoveStockOutlinedButtonLambda;
   public static final d_2 EditMaterialTextButtonLambda;
   public static final d_2 UntrackItemTextButtonLambda;
   public static final d_2 AddStockButtonAltLambda;
   public static final d_2 RemoveStockOutlinedButtonAltLambda;
   public static final d_2 DeleteMovementButtonLambda;
   public static final d_2 DeleteTextButtonLambda;
   public static final d_2 CancelTextButtonAltLambda;
   public static final d_2 DeleteMovementPromptLambda;
   public static final d_2 LedgerWarningLambda;
   public static final d_2 AddStockLabelLambda;
   public static final d_2 RemoveStockLabelLambda;
   public static final d_2 LocationOptionalLabelLambda;
   public static final d_2 NoteLabelLambda;
   public static final d_2 CancelTextButtonLambda;
   public static final d_2 SaveTextButtonLambda;

   static {
      // Every step reads one constant into a local and wraps it at once, and no constant name is
      // read twice in this block.
      ButtonContent addStockButton = ButtonContent.AddStockButtonContent;
      AddStockButtonLambda = new d_2(addStockButton, false, -27751489);
      ButtonContent removeStockButton = ButtonContent.RemoveStockOutlinedButtonContent;
      RemoveStockOutlinedButtonLambda = new d_2(removeStockButton, false, 1254054721);
      ButtonContent editMaterialButton = ButtonContent.EditMaterialTextButtonContent;
      EditMaterialTextButtonLambda = new d_2(editMaterialButton, false, -1854337213);
      ButtonContent untrackItemButton = ButtonContent.UntrackItemTextButtonContent;
      UntrackItemTextButtonLambda = new d_2(untrackItemButton, false, 56263418);
      ButtonContent addStockAltButton = ButtonContent.AddStockButtonAltContent;
      AddStockButtonAltLambda = new d_2(addStockAltButton, false, -661764208);
      ButtonContent removeStockAltButton = ButtonContent.RemoveStockOutlinedButtonAltContent;
      RemoveStockOutlinedButtonAltLambda = new d_2(removeStockAltButton, false, -1857683566);
      // DeleteMovementButton is type 13, which renders through z2_2.b, unlike the other six
      // InventoryTextComposable constants wrapped here, which use d6_2.b.
      InventoryTextComposable deleteMovementButton = InventoryTextComposable.DeleteMovementButton;
      DeleteMovementButtonLambda = new d_2(deleteMovementButton, false, 1507248281);
      ButtonContent deleteButton = ButtonContent.DeleteTextButtonContent;
      DeleteTextButtonLambda = new d_2(deleteButton, false, 569373247);
      ButtonContent cancelAltButton = ButtonContent.CancelTextButtonAltContent;
      CancelTextButtonAltLambda = new d_2(cancelAltButton, false, -1206701827);
      // Types 7 and 8 supply the delete question and the ledger sentence as two separate d_2
      // objects, not as one combined text.
      InventoryTextComposable deleteMovementPrompt = InventoryTextComposable.DeleteMovementPrompt;
      DeleteMovementPromptLambda = new d_2(deleteMovementPrompt, false, 62919000);
      InventoryTextComposable ledgerWarning = InventoryTextComposable.LedgerWarning;
      LedgerWarningLambda = new d_2(ledgerWarning, false, -825118537);
      InventoryTextComposable addStockLabel = InventoryTextComposable.AddStockLabel;
      AddStockLabelLambda = new d_2(addStockLabel, false, 2122385183);
      InventoryTextComposable removeStockLabel = InventoryTextComposable.RemoveStockLabel;
      RemoveStockLabelLambda = new d_2(removeStockLabel, false, 526299222);
      InventoryTextComposable locationOptionalLabel = InventoryTextComposable.LocationOptionalLabel;
      // Wraps type 11, not the LocationLabel (type 4) that ItemFormSingletons uses, although both
      // emit the same text.
      LocationOptionalLabelLambda = new d_2(locationOptionalLabel, false, 664913561);
      InventoryTextComposable noteLabel = InventoryTextComposable.NoteLabel;
      NoteLabelLambda = new d_2(noteLabel, false, -1340577318);
      ButtonContent cancelButton = ButtonContent.CancelTextButtonContent;
      CancelTextButtonLambda = new d_2(cancelButton, false, 1490918560);
      ButtonContent saveButton = ButtonContent.SaveTextButtonContent;
      SaveTextButtonLambda = new d_2(saveButton, false, 394181015);
   }
}
