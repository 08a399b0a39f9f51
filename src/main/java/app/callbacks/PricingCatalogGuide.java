/*
 * Builds one Tour, once, when the class initializes. The tour shows the pricing catalog and then
 * creates a Handrail Install item. Two introductory steps point at the catalog, and a tap step
 * opens the new-item form. A run of auto-driven steps then fills in category, name, unit, price,
 * measurement, notes and scope through Fill and Run actions; the taxable switch is only explained.
 * A Save tap leads to the item detail route, and the last step returns to the catalog route for a
 * recap. Each step is a local TourStep, gathered in order into one list for the Tour constructor.
 */
package app.callbacks;

import java.util.List;

import app.util.ListBuilders;
import kotlin.collections.CollectionsKt;

/**
 * Guided tour of the pricing catalog that adds a "Handrail Install" item
 * step by step.
 */
public abstract class PricingCatalogGuide {
    /**
     * Assigned only in the static block below, when the class initializes.
     */
    public static final Tour TOUR;

    static {
        // The first two steps, the add step and the last step all pass the demo-account catalog
        // route; the form steps pass null there instead.
        TourStep catalogIntro = new TourStep("Each row is a task you do, with what you charge for it. Build this once and every estimate after that is picking from a list instead of re-typing line items.",
                "guide.pricing.firstItem", null, "The library everything is priced from",
                "pricing/catalog/demo-account", null, null, null, 2020);
        TourStep filters = new TourStep("Filter by category, search by name, or flip over to your archived items. Once you've got a few hundred tasks in here, this row is how you live.",
                "guide.pricing.filters", null, "Finding things fast", "pricing/catalog/demo-account", null, null, null,
                2020);
        StepMode tap = StepMode.Do;
        // Unlike the RouteEquals patterns in JobsGuide, this is a plain path with no placeholder
        // segment, given as a RouteStartsWith.
        RouteStartsWith newItemRoute = new RouteStartsWith("pricing/item/new");
        // The user makes this tap before the form opens; it pairs the Do mode with the new-item
        // route, as the Save step does with the detail route.
        TourStep addFab = new TourStep("Tap Add Item and we'll build a real pricing item together. I'll fill it in as we go.",
                "guide.pricing.addFab", null, "Let's add one", "pricing/catalog/demo-account", tap, newItemRoute, null, 1828);
        StepMode autoDrive = StepMode.AutoDrive;
        // The category does not exist yet, so it is created from the dropdown and then picked.
        List<Step> categoryActions = CollectionsKt.listOf(
                new PauseAction(2200L),
                new Run("guide.pricing.form.openAddCategory"),
                new Fill("guide.pricing.form.newCategoryName", "Stairs & Railings", null, 12),
                new Run("guide.pricing.form.confirmAddCategory"),
                new PauseAction(700L),
                new Fill("guide.pricing.form.category", "Stairs & Railings", null, 8)
        );
        // Receives the six-action sequence above. The name typed into the new-category field must
        // equal the value later filled into the category field and the name quoted in this text,
        // or the final Fill selects a category that was never created.
        TourStep category = new TourStep("Categories keep the list navigable and group your line items on the estimate. There's no “Stairs & Railings” category yet, so watch: we'll create one right from this dropdown and then pick it.",
                "guide.pricing.form.category", null, "Every task needs a category", null, autoDrive, null, categoryActions, 1716);
        // Must match the item name quoted in the final step's text.
        List nameActions = ListBuilders.singletonList2(new Fill("guide.pricing.form.name", "Handrail Install", null, 12));
        TourStep name = new TourStep("Use whatever you'd call it standing in the room. This is the name you'll be searching for at 7am with your hands full.",
                "guide.pricing.form.name", null, "Name it the way you talk", null, autoDrive, null, nameActions, 1716);
        // This Fill passes false and a Long where the other Fills pass null and an int.
        List unitActions = ListBuilders.singletonList2(new Fill("guide.pricing.form.unit", "LF", false, Long.valueOf(1500L)));
        TourStep unit = new TourStep("Pick the unit you actually sell the work in. A handrail goes by the linear foot, a door goes by the each, staining might go by the square foot. Your own units can be added here too.",
                "guide.pricing.form.unit", null, "How is the work measured?", null, autoDrive, null, unitActions, 1716);
        // The value is per unit, in the LF unit filled just before, so 10 linear feet at this
        // price comes to 10 × 18.50 = 185.00.
        List priceActions = ListBuilders.singletonList2(new Fill("guide.pricing.form.price", "18.50", null, 12));
        TourStep price = new TourStep("This is what you charge for a single one of those units. On an estimate you enter the footage and Jobsmith does the multiplication, so you never price a whole job in your head again.",
                "guide.pricing.form.price", null, "Price one unit, not the job", null, autoDrive, null, priceActions, 1716);
        // Picks Linear, which fits the LF unit chosen above.
        List measurementActions = ListBuilders.singletonList2(new Fill("guide.pricing.form.measurement", "Linear", null, 8));
        TourStep measurement = new TourStep("A measurement type tells estimates how to work the quantity out for you. Linear just takes a running length; Area asks length × height and returns square feet. Leave it on None and you'll type the quantity yourself.",
                "guide.pricing.form.measurement", null, "Let the app do the measuring math", null, autoDrive, null, measurementActions,
                1716);
        // Explanation only: the step has no mode, route or actions, so the tour leaves the switch
        // as the form has it.
        TourStep taxable = new TourStep("Leave this on for anything sales tax applies to in your state, and off for the rest. Your estimates and invoices then work the tax out per line instead of you remembering which is which.",
                "guide.pricing.form.taxable", null, "Taxable?", null, null, null, null, 2036);
        List notesActions = ListBuilders.singletonList2(new Fill("guide.pricing.form.notes",
                "Brackets hit solid blocking, never just drywall. Allow for a return at each end.", null, 12));
        // Notes and scope use separate anchors. The step texts say notes stay in-house while scope
        // prints on the estimate, so swapping their Fill texts would put crew notes in front of
        // the customer.
        TourStep notes = new TourStep("This one's for you and your crew: the reminder about which blade, which supplier, what went wrong last time. It never appears on anything the customer sees.",
                "guide.pricing.form.notes", null, "Notes stay in-house", null, autoDrive, null, notesActions, 1716);
        List scopeActions = ListBuilders.singletonList2(new Fill("guide.pricing.form.scope",
                "Supply and install handrail, including brackets, wall returns, cutting, and fastening into solid blocking. Staining, finishing, and any wall repair by others unless noted.",
                null, 12));
        TourStep scope = new TourStep("This is the description that prints on the estimate. Write it once here and every estimate using this task describes the work the same professional way, including what is not included. That last part is where arguments come from.",
                "guide.pricing.form.scope", null, "Scope is what the customer reads", null, autoDrive, null, scopeActions, 1716);
        // The route the Save tap leads to, given as a plain path without an id.
        RouteStartsWith itemDetailRoute = new RouteStartsWith("pricing/item/detail");
        // Order follows the form. Save comes after scope, so every Fill step runs before the item
        // is saved. The last step points back at the first step's anchor and catalog route.
        List steps = CollectionsKt.listOf(new TourStep[]{catalogIntro, filters, addFab, category, name, unit, price, measurement,
                taxable, notes, scope,
                new TourStep("That's a complete pricing item. Tap Save and it's in your library for good.",
                "guide.pricing.form.save", null, "Save it", null, tap, itemDetailRoute, null, 1844),
                new TourStep("“Handrail Install” is in your catalog now, at your price, with your description and tax setting, ready to drop onto any estimate. Build the library once, then spend your evenings picking instead of typing.\n\nNext up: the same idea for materials.",
                "guide.pricing.firstItem", null, "That's the pattern", "pricing/catalog/demo-account", null, null, null,
                2020)});
        // Built last, after every step exists, because Tour receives the finished list.
        TOUR = new Tour(4, "guide_pricing_catalog", "Your Pricing Catalog",
                "The task library every estimate is priced from. We'll add a real item together.",
                "Set up your business", steps);
    }
}
