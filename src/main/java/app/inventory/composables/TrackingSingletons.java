package app.inventory.composables;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Static holder for the tracking content. It is abstract, so it cannot be instantiated directly,
 * and its values are built once, in declaration order, when the class loads.
 */
public abstract class TrackingSingletons {
   public static final ComposableLambda AddFilledTonalButtonLambda;
   public static final ComposableLambda TrackIconLambda;
   public static final ComposableLambda TrackedLabelLambda;
   public static final ComposableLambda UntrackedLabelLambda;
   public static final ComposableLambda AllActiveLabelLambda;
   public static final ComposableLambda SearchLabelLambda;
   public static final ComposableLambda UntrackTextButtonLambda;
   public static final ComposableLambda CancelTextButtonDefaultLambda;
   public static final ComposableLambda CatalogRemovalNoticeLambda;
   public static final ComposableLambda TrackTextButtonLambda;
   public static final ComposableLambda CreateNewItemOutlinedButtonLambda;
   public static final ComposableLambda MaterialTextButtonLambda;
   public static final ComposableLambda UntrackButtonLambda;

   static {
      ButtonContent addButton = ButtonContent.AddFilledTonalButtonContent;
      AddFilledTonalButtonLambda = ComposableLambdaKt.composableLambdaInstance(691245482, false, addButton);
      InventoryTextComposable trackIcon = InventoryTextComposable.TrackIcon;
      // TrackIcon is type 15, which passes null where the other z2_2.b cases pass a string.
      TrackIconLambda = ComposableLambdaKt.composableLambdaInstance(-1204009108, false, trackIcon);
      InventoryTextComposable trackedLabel = InventoryTextComposable.TrackedLabel;
      TrackedLabelLambda = ComposableLambdaKt.composableLambdaInstance(816771739, false, trackedLabel);
      InventoryTextComposable untrackedLabel = InventoryTextComposable.UntrackedLabel;
      UntrackedLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1516657596, false, untrackedLabel);
      InventoryTextComposable allActiveLabel = InventoryTextComposable.AllActiveLabel;
      AllActiveLabelLambda = ComposableLambdaKt.composableLambdaInstance(291756067, false, allActiveLabel);
      InventoryTextComposable searchLabel = InventoryTextComposable.SearchLabel;
      SearchLabelLambda = ComposableLambdaKt.composableLambdaInstance(-114635894, false, searchLabel);
      ButtonContent untrackButton = ButtonContent.UntrackTextButtonContent;
      UntrackTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(758321484, false, untrackButton);
      ButtonContent cancelButton = ButtonContent.CancelTextButtonDefaultContent;
      CancelTextButtonDefaultLambda = ComposableLambdaKt.composableLambdaInstance(-1632982134, false, cancelButton);
      InventoryTextComposable catalogRemovalNotice = InventoryTextComposable.CatalogRemovalNotice;
      // CatalogRemovalNotice is type 20, which the default case of InventoryTextComposable
      // renders.
      CatalogRemovalNoticeLambda = ComposableLambdaKt.composableLambdaInstance(873078212, false, catalogRemovalNotice);
      ButtonContent trackButton = ButtonContent.TrackTextButtonContent;
      TrackTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(1718991492, false, trackButton);
      ButtonContent createNewItemButton = ButtonContent.CreateNewItemOutlinedButtonContent;
      CreateNewItemOutlinedButtonLambda = ComposableLambdaKt.composableLambdaInstance(-187704482, false, createNewItemButton);
      ButtonContent materialButton = ButtonContent.MaterialTextButtonContent;
      MaterialTextButtonLambda = ComposableLambdaKt.composableLambdaInstance(1436593214, false, materialButton);
      InventoryTextComposable untrackIconButton = InventoryTextComposable.UntrackButton;
      // UntrackButton (type 14) is distinct from UntrackTextButtonContent above: one goes through
      // InventoryTextComposable, the other through ButtonContent.
      UntrackButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1572074849, false, untrackIconButton);
   }
}
