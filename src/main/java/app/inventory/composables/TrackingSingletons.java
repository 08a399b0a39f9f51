/*
 * Builds thirteen shared d_2 instances for the tracking screens in one static initializer. Seven
 * wrap InventoryTextComposable constants (types 14 to 20) and six wrap ButtonContent constants.
 * Each gets false and its own int key, and the abstract class only holds these final fields.
 */
package app.inventory.composables;

import app.persistent.d_2;

public abstract class TrackingSingletons {
   public static final d_2 AddFilledTonalButtonLambda;
   public static final d_2 TrackIconLambda;
   public static final d_2 TrackedLabelLambda;
   public static final d_2 UntrackedLabelLambda;
   public static final d_2 AllActiveLabelLambda;
   public static final d_2 SearchLabelLambda;
   public static final d_2 UntrackTextButtonLambda;
   public static final d_2 CancelTextButtonDefaultLambda;
   public static final d_2 CatalogRemovalNoticeLambda;
   public static final d_2 TrackTextButtonLambda;
   public static final d_2 CreateNewItemOutlinedButtonLambda;
   public static final d_2 MaterialTextButtonLambda;
   public static final d_2 UntrackButtonLambda;

   static {
      ButtonContent addButton = ButtonContent.AddFilledTonalButtonContent;
      AddFilledTonalButtonLambda = new d_2(addButton, false, 691245482);
      InventoryTextComposable trackIcon = InventoryTextComposable.TrackIcon;
      // TrackIcon is type 15, the one case that passes m0_2.c() and no string, so this field
      // carries no text.
      TrackIconLambda = new d_2(trackIcon, false, -1204009108);
      InventoryTextComposable trackedLabel = InventoryTextComposable.TrackedLabel;
      TrackedLabelLambda = new d_2(trackedLabel, false, 816771739);
      InventoryTextComposable untrackedLabel = InventoryTextComposable.UntrackedLabel;
      UntrackedLabelLambda = new d_2(untrackedLabel, false, -1516657596);
      InventoryTextComposable allActiveLabel = InventoryTextComposable.AllActiveLabel;
      AllActiveLabelLambda = new d_2(allActiveLabel, false, 291756067);
      InventoryTextComposable searchLabel = InventoryTextComposable.SearchLabel;
      SearchLabelLambda = new d_2(searchLabel, false, -114635894);
      ButtonContent untrackButton = ButtonContent.UntrackTextButtonContent;
      UntrackTextButtonLambda = new d_2(untrackButton, false, 758321484);
      ButtonContent cancelButton = ButtonContent.CancelTextButtonDefaultContent;
      CancelTextButtonDefaultLambda = new d_2(cancelButton, false, -1632982134);
      InventoryTextComposable catalogRemovalNotice = InventoryTextComposable.CatalogRemovalNotice;
      // Type 20 is also the default branch of InventoryTextComposable.invoke, so an out-of-range
      // type shows this same notice.
      CatalogRemovalNoticeLambda = new d_2(catalogRemovalNotice, false, 873078212);
      ButtonContent trackButton = ButtonContent.TrackTextButtonContent;
      TrackTextButtonLambda = new d_2(trackButton, false, 1718991492);
      ButtonContent createNewItemButton = ButtonContent.CreateNewItemOutlinedButtonContent;
      CreateNewItemOutlinedButtonLambda = new d_2(createNewItemButton, false, -187704482);
      ButtonContent materialButton = ButtonContent.MaterialTextButtonContent;
      MaterialTextButtonLambda = new d_2(materialButton, false, 1436593214);
      // The local name differs from the constant it reads. The field holds UntrackButton (type 14,
      // the "Untrack" z2_2.b call), which is a different object from
      // ButtonContent.UntrackTextButtonContent wrapped above.
      InventoryTextComposable untrackIconButton = InventoryTextComposable.UntrackButton;
      UntrackButtonLambda = new d_2(untrackIconButton, false, -1572074849);
   }
}
