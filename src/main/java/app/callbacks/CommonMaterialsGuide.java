/*
 * Builds the materials tour as sixteen steps in a fixed order and keeps it in one static field.
 * The first three steps explain the materials list, and the fourth waits for the user to open the
 * new-material form. Most of the following steps fill that form in automatically with a sample
 * handrail, one field per step. The tour then waits for the save to land on a material's own
 * route, and returns to the list.
 */
package app.callbacks;

import java.util.List;
import kotlin.collections.CollectionsKt;

import app.util.ListBuilders;

public abstract class CommonMaterialsGuide {
   public static final Tour guide;

   static {
      // Steps that name the "materials/common" route belong on the list screen; the form steps
      // below name no route and rely on the form already being open.
      TourStep listIntro = new TourStep("Your materials live here, grouped by category, with the cost you actually pay. Estimates pull from this list, so a price you fix once is fixed everywhere.", "guide.materials.firstItem", null, "Everything you buy, in one list", "materials/common", null, null, null, 2020);
      TourStep filters = new TourStep("Filter by category or search by name. Archived materials are tucked away behind the chip on the right, so old stock never clutters the list you use daily.", "guide.materials.filters", null, "Narrowing it down", "materials/common", null, null, null, 2020);
      TourStep addOptions = new TourStep("This button offers all three: type it in yourself, scan a shelf label with your camera, or pull one from a photo you already took. The two scanning options read the name, SKU, and price off the label and fill the form in for you.", "guide.materials.addFab", null, "Three ways to add a material", "materials/common", null, null, null, 2020);
      // A Do step: its condition is a route starting with "materials/common/new", so the form
      // steps that follow only play once that form is reached.
      TourStep addManually = new TourStep("Tap the + button and choose Add manually.", "guide.materials.addFab", null, "We'll do this one by hand", "materials/common", StepMode.Do, new RouteStartsWith("materials/common/new"), null, 1828);
      // Auto-driven: after a 2200 pause it opens the add-category control, types "Stair Parts",
      // confirms, then pauses 700, so the category exists before the name step starts typing.
      TourStep category = new TourStep("Same trick as the pricing catalog: you can build a category without leaving the form. Watch.", "guide.material.form.category", null, "File it somewhere", null, StepMode.AutoDrive, null, CollectionsKt.listOf(new Step[]{new PauseAction(2200L), new Run("guide.material.form.openAddCategory"), new Fill("guide.material.form.newCategoryName", "Stair Parts", null, 12), new Run("guide.material.form.confirmAddCategory"), new PauseAction(700L)}), 1716);
      // Each AutoDrive step from here carries one Fill for its own field, so the sample material
      // is built field by field in the order of the step list.
      TourStep name = new TourStep("Include the size and the species. Six months from now \u201chandrail\u201d will not be enough to tell two of them apart on a purchase.", "guide.material.form.name", null, "Name it like the receipt", null, StepMode.AutoDrive, null, ListBuilders.singletonList2(new Fill("guide.material.form.name", "Handrail, Red Oak 1-5/16 in", null, 12)), 1716);
      TourStep cost = new TourStep("This is your cost, not the customer's price. Estimates apply your markup on top, so you can see your margin on every job instead of guessing at it.", "guide.material.form.cost", null, "What it costs you", null, StepMode.AutoDrive, null, ListBuilders.singletonList2(new Fill("guide.material.form.cost", "18.47", null, 12)), 1716);
      TourStep unit = new TourStep("Match the unit to how the store actually sells it. Handrail comes in linear feet, screws come by the box, caulk by the tube.", "guide.material.form.unit", null, "How it's sold", null, StepMode.AutoDrive, null, ListBuilders.singletonList2(new Fill("guide.material.form.unit", "LF", false, 1500L)), 1716);
      TourStep sku = new TourStep("Optional, but worth it. With a SKU saved, anyone on your crew can walk in and find the exact same product instead of bringing back something close.", "guide.material.form.sku", null, "The number on the shelf tag", null, StepMode.AutoDrive, null, ListBuilders.singletonList2(new Fill("guide.material.form.sku", "1002-644-197", null, 12)), 1716);
      // Taxable and inventory (below) have no mode and no actions: they point at a field without
      // changing it, so its default stays in place.
      TourStep taxable = new TourStep("On by default, since most materials are. Your sales tax rate shows right here so you can see what's being applied.", "guide.material.form.taxable", null, "Taxable?", null, null, null, null, 2036);
      TourStep store = new TourStep("Pick the chain and the specific store. This is what keeps costs honest when the same product rings up at different prices across town, and it tells whoever is doing the pickup exactly where to go.", "guide.material.form.store", null, "Where you buy it", null, StepMode.AutoDrive, null, ListBuilders.singletonList2(new Fill("guide.material.form.store", "Home Depot", false, 1600L)), 1716);
      List wasteActions = ListBuilders.singletonList2(new Fill("guide.material.form.waste", "10", 1200L, 4));
      TourStep waste = new TourStep("Waste is what you buy on top of what the job measures, for offcuts, mistakes and the odd bad piece. Set it per material where you know the number, or leave it blank and your account default covers it.", "guide.material.form.waste", null, "Buy a bit extra", null, StepMode.AutoDrive, null, wasteActions, 1716);
      // Coverage is added as an extra anchor because this step's actions also fill the coverage
      // field, so both fields it changes are pointed at.
      List extraAnchors = ListBuilders.singletonList2("guide.material.form.coverage");
      // Purchase unit goes in first as "stick", then coverage as "16", matching the 16 foot sticks
      // described in the step text.
      List purchaseUnitActions = CollectionsKt.listOf(new Fill[]{new Fill("guide.material.form.purchaseUnit", "stick", false, 1400L), new Fill("guide.material.form.coverage", "16", 1300L, 4)});
      TourStep purchaseUnit = new TourStep("This is the gap that makes people order wrong. Handrail is estimated by the linear foot, but the store sells it in 16 foot sticks. Recording both here keeps that difference with the material, so the number you estimate in and the number you buy in never get mistaken for each other.\n\nLeave both blank when you buy in the same unit you estimate in.", "guide.material.form.purchaseUnit", extraAnchors, "You estimate in feet, you buy in sticks", null, StepMode.AutoDrive, null, purchaseUnitActions, 1712);
      TourStep inventory = new TourStep("Leave this off for anything you buy per job. Turn it on for the things you keep on the truck or in the shop, and Crewbook will track what you have on hand.", "guide.material.form.inventory", null, "Only if you stock it", null, null, null, null, 2036);
      // Unlike the prefix match used to reach the form, saving is checked with an exact
      // RouteEquals against this pattern.
      RouteEquals savedRoute = new RouteEquals("materials/common/{materialId}");
      // A Do step: the closing step plays only after this route condition is met, that is, once
      // the material has been saved.
      TourStep save = new TourStep("Tap Save and this material joins your catalog.", "guide.material.form.save", null, "Save it", null, StepMode.Do, savedRoute, null, 1844);
      // Returns to the list route and the same first-item anchor as the opening step, so the tour
      // ends where it began.
      TourStep done = new TourStep("Tasks in the pricing catalog, materials here. That's everything an estimate is built from, which means you're ready for the part that makes money.\n\nNext up: customers and jobs.", "guide.materials.firstItem", null, "Both catalogs are yours now", "materials/common", null, null, null, 2020);
      // List order is play order; the form steps must stay between addManually and save, because
      // only those two wait for a route change.
      List steps = CollectionsKt.listOf(new TourStep[]{listIntro, filters, addOptions, addManually, category, name, cost, unit, sku, taxable, store, waste, purchaseUnit, inventory, save, done});
      guide = new Tour(5, "guide_common_materials", "Your Materials Catalog", "Materials, costs, and where you buy them. We'll add one together.", "Set up your business", steps);
   }
}
