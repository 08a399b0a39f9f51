/*
 * Renders one fixed piece of inventory UI per instance, chosen by the integer type given at
 * construction. Twenty-one shared constants cover types 0 to 20. The holder classes
 * ItemFormSingletons, StockMovementSingletons and TrackingSingletons each wrap some of these
 * constants with d_2, and every constant is wrapped by exactly one of them. When invoke is called
 * with a composer and a changed flag, it switches on type, either skips or emits its content, and
 * returns F_2.a. Most types emit a text string through d6_2.b, while types 13 to 15 go through
 * z2_2.b instead. The only state is type, so one constant can serve any number of calls.
 */
package app.inventory.composables;

import E6.n_2;

import Y.d6_2;
import Y.z2_2;

import b0.m_2;
import b0.r_2;

import n6.F_2;

import app.ui4.e0_2;
import app.ui4.m0_2;

/**
 * Implementing n_2 lets one class stand for many two-argument content blocks; invoke receives the
 * composer first and the changed flags second.
 */
public final class InventoryTextComposable implements n_2 {
   /**
    * Type 0. Each constant's name matches the text its case emits, except TrackIcon, whose case
    * passes no string at all.
    */
   public static final InventoryTextComposable NameLabel = new InventoryTextComposable(0);
   public static final InventoryTextComposable SkuLabel = new InventoryTextComposable(1);
   public static final InventoryTextComposable UnitLabel = new InventoryTextComposable(2);
   public static final InventoryTextComposable ItemCostLabel = new InventoryTextComposable(3);
   public static final InventoryTextComposable LocationLabel = new InventoryTextComposable(4);
   public static final InventoryTextComposable PreferredStoreLabel = new InventoryTextComposable(5);
   public static final InventoryTextComposable LocationHintLabel = new InventoryTextComposable(6);
   public static final InventoryTextComposable DeleteMovementPrompt = new InventoryTextComposable(7);
   public static final InventoryTextComposable LedgerWarning = new InventoryTextComposable(8);
   public static final InventoryTextComposable AddStockLabel = new InventoryTextComposable(9);
   public static final InventoryTextComposable RemoveStockLabel = new InventoryTextComposable(10);
   /**
    * Type 11 emits the same "Location (optional)" text as type 4 but is a separate instance, so
    * ItemFormSingletons and StockMovementSingletons wrap different objects.
    */
   public static final InventoryTextComposable LocationOptionalLabel = new InventoryTextComposable(11);
   public static final InventoryTextComposable NoteLabel = new InventoryTextComposable(12);
   public static final InventoryTextComposable DeleteMovementButton = new InventoryTextComposable(13);
   public static final InventoryTextComposable UntrackButton = new InventoryTextComposable(14);
   public static final InventoryTextComposable TrackIcon = new InventoryTextComposable(15);
   public static final InventoryTextComposable TrackedLabel = new InventoryTextComposable(16);
   public static final InventoryTextComposable UntrackedLabel = new InventoryTextComposable(17);
   public static final InventoryTextComposable AllActiveLabel = new InventoryTextComposable(18);
   public static final InventoryTextComposable SearchLabel = new InventoryTextComposable(19);
   /**
    * Type 20 is handled in the default branch, so it is also what any type outside 0 to 19 shows.
    */
   public static final InventoryTextComposable CatalogRemovalNotice = new InventoryTextComposable(20);
   /**
    * Read on every invoke call to pick the branch; being final, an instance never changes which
    * content it emits.
    */
   public final int type;

   /**
    * Accepts any int without checking. A value such as 21 or -1 does not fail; it renders the
    * catalog notice through the default branch.
    */
   public InventoryTextComposable(int type) {
      this.type = type;
   }

   // each case skips its content when the composer reports nothing changed and skipping is allowed
   @Override
   public final Object invoke(Object composerObject, Object changed) {
      // Each branch casts composerObject to m_2 for the emit call and to r_2 for F() and W(), so
      // the caller must pass an object of both types or a ClassCastException follows.
      m_2 composer;
      switch(this.type) {
      case 0:
         composer = (m_2)composerObject;
         // Only the low two bits of changed are tested. For changed = 2 or 6, both 2 & 3 and 6 & 3
         // give 2, so the branch may skip. For changed = 0, 1 or 3 the result is 0, 1 or 3 and the
         // text is always emitted. Because && short-circuits, F() is only called when the mask
         // gives 2, and changed must be a Number or the cast throws.
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            // The trailing arguments are identical in every d6_2.b call here and only the string
            // differs, so adding a text type means copying this call with a new literal and a new
            // case.
            d6_2.b("Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         // Every branch returns F_2.a whether it skipped or emitted, so the result never tells the
         // caller which path ran.
         return F_2.a;
      case 1:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("SKU (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 2:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Unit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 3:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Item Cost (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 4:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Location (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 5:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Preferred Store", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 6:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Location (e.g., Warehouse A)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 7:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Delete this movement?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 8:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("This will remove the entry from the ledger.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 9:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Add stock", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 10:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Remove stock", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 11:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Location (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 12:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Note (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 13:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            // Unlike the text cases, this passes the value of e0_2.b() ahead of the string and
            // ends with 48 and 12 instead of the d6_2.b arguments. Case 14 has the same shape with
            // "Untrack".
            z2_2.b(e0_2.b(), "Delete movement", null, 0L, composer, 48, 12);
         }

         return F_2.a;
      case 14:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            z2_2.b(e0_2.b(), "Untrack", null, 0L, composer, 48, 12);
         }

         return F_2.a;
      case 15:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            // This is the same call shape as cases 13 and 14, but with m0_2.c() and a null string,
            // so no text is passed for this type.
            z2_2.b(m0_2.c(), null, null, 0L, composer, 48, 12);
         }

         return F_2.a;
      case 16:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Tracked", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 17:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Untracked", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 18:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("All Active", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      case 19:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("Search", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      // Reached for type 20 and for any value the constructor received outside 0 to 19.
      default:
         composer = (m_2)composerObject;
         if ((((Number)changed).intValue() & 3) == 2 && ((r_2)composer).F()) {
            ((r_2)composer).W();
         } else {
            d6_2.b("It will remain in your catalog, but no longer appear in Inventory.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return F_2.a;
      }
   }
}
