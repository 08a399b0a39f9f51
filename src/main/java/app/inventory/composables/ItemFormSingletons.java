/*
 * Holds eight shared d_2 instances built once in a static initializer. Seven of them wrap the form
 * label constants of InventoryTextComposable (types 0 to 6), and one wraps
 * ButtonContent.SaveButtonContent. Each is created with false and its own int key. The class is
 * abstract and has no instances, so callers only read its static fields.
 */
package app.inventory.composables;

import app.persistent.d_2;

public abstract class ItemFormSingletons {
   public static final d_2 NameFieldLambda;
   public static final d_2 SkuFieldLambda;
   public static final d_2 UnitFieldLambda;
   public static final d_2 ItemCostFieldLambda;
   public static final d_2 LocationFieldLambda;
   public static final d_2 PreferredStoreFieldLambda;
   public static final d_2 LocationHintFieldLambda;
   public static final d_2 SaveButtonLambda;

   static {
      // Reading NameLabel first runs InventoryTextComposable's static initializer, so the constant
      // is already built when it is wrapped here.
      InventoryTextComposable nameLabel = InventoryTextComposable.NameLabel;
      NameFieldLambda = new d_2(nameLabel, false, -1958824094);
      InventoryTextComposable skuLabel = InventoryTextComposable.SkuLabel;
      SkuFieldLambda = new d_2(skuLabel, false, 1518885323);
      InventoryTextComposable unitLabel = InventoryTextComposable.UnitLabel;
      UnitFieldLambda = new d_2(unitLabel, false, 1282267498);
      InventoryTextComposable itemCostLabel = InventoryTextComposable.ItemCostLabel;
      ItemCostFieldLambda = new d_2(itemCostLabel, false, 1045649673);
      InventoryTextComposable locationLabel = InventoryTextComposable.LocationLabel;
      LocationFieldLambda = new d_2(locationLabel, false, 1037434448);
      InventoryTextComposable preferredStoreLabel = InventoryTextComposable.PreferredStoreLabel;
      PreferredStoreFieldLambda = new d_2(preferredStoreLabel, false, 809031848);
      InventoryTextComposable locationHintLabel = InventoryTextComposable.LocationHintLabel;
      LocationHintFieldLambda = new d_2(locationHintLabel, false, 572414023);
      ButtonContent saveButton = ButtonContent.SaveButtonContent;
      SaveButtonLambda = new d_2(saveButton, false, 1728321996);
   }
}
