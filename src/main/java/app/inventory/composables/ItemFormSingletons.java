package app.inventory.composables;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Builds one ComposableLambda per form field in the static initializer, once when the class loads. It is
 * abstract, so it cannot be instantiated directly.
 */
public abstract class ItemFormSingletons {
   public static final ComposableLambda NameFieldLambda;
   public static final ComposableLambda SkuFieldLambda;
   public static final ComposableLambda UnitFieldLambda;
   public static final ComposableLambda ItemCostFieldLambda;
   public static final ComposableLambda LocationFieldLambda;
   public static final ComposableLambda PreferredStoreFieldLambda;
   public static final ComposableLambda LocationHintFieldLambda;
   public static final ComposableLambda SaveButtonLambda;

   static {
      InventoryTextComposable nameLabel = InventoryTextComposable.NameLabel;
      // Every entry passes false and its own integer. All integers in this class differ from each
      // other.
      NameFieldLambda = ComposableLambdaKt.composableLambdaInstance(-1958824094, false, nameLabel);
      InventoryTextComposable skuLabel = InventoryTextComposable.SkuLabel;
      SkuFieldLambda = ComposableLambdaKt.composableLambdaInstance(1518885323, false, skuLabel);
      InventoryTextComposable unitLabel = InventoryTextComposable.UnitLabel;
      UnitFieldLambda = ComposableLambdaKt.composableLambdaInstance(1282267498, false, unitLabel);
      InventoryTextComposable itemCostLabel = InventoryTextComposable.ItemCostLabel;
      ItemCostFieldLambda = ComposableLambdaKt.composableLambdaInstance(1045649673, false, itemCostLabel);
      InventoryTextComposable locationLabel = InventoryTextComposable.LocationLabel;
      LocationFieldLambda = ComposableLambdaKt.composableLambdaInstance(1037434448, false, locationLabel);
      InventoryTextComposable preferredStoreLabel = InventoryTextComposable.PreferredStoreLabel;
      PreferredStoreFieldLambda = ComposableLambdaKt.composableLambdaInstance(809031848, false, preferredStoreLabel);
      InventoryTextComposable locationHintLabel = InventoryTextComposable.LocationHintLabel;
      LocationHintFieldLambda = ComposableLambdaKt.composableLambdaInstance(572414023, false, locationHintLabel);
      ButtonContent saveButton = ButtonContent.SaveButtonContent;
      SaveButtonLambda = ComposableLambdaKt.composableLambdaInstance(1728321996, false, saveButton);
   }
}
