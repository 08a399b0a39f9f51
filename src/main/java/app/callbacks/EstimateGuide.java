/*
 * Defines the Building an Estimate tour as one static value, built at class load from a long
 * ordered list of steps. It walks a demo job from a catalog task, through a material attached to
 * that task, to a free-form task and a free-form material on the job itself. It ends on the cost
 * summary, the read-only estimate and the shared document. Action lists of Fill, Focus, Run,
 * PauseAction and PickFromMenuAction are built first and handed to AutoDrive steps. Do steps carry
 * route checks that follow the screen each tap leads to, and several steps reopen the same demo
 * job route so the tour can resume from there.
 */
package app.callbacks;

import java.util.List;

import app.util.ListBuilders;
import kotlin.collections.CollectionsKt;

public abstract class EstimateGuide {
    /**
     * Assigned only in the static block below; the tour's step order is the order of the `steps`
     * list.
     */
    public static final Tour estimateGuide;
    static {
        // Sets the demo job route; every later step that restarts on the job passes the same route
        // string, so changing the job means changing all of them together.
        TourStep jobIntro = new TourStep("This is the Chen kitchen and bath job, still open. Tasks are the work you'll do, materials are what you'll buy. Add them here and the estimate writes itself.", "guide.job.tasksCard", null, "An estimate is just a job with lines on it", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
        // one off work, free form, no catalog behind it
        List unitFieldList = CollectionsKt.listOf(new Fill[]{new Fill("guide.task.unit", "Each", false, 1500L), new Fill("guide.task.price", "340.00", 1400L, 4), new Fill("guide.task.qty", "1", 1100L, 4)});
        // Passed as the third TourStep argument of the free-form unit step; it names the price and
        // quantity keys that unitFieldList fills in that same step.
        List unitAlso = CollectionsKt.listOf(new String[]{"guide.task.price", "guide.task.qty"});

        // Turns the catalog on and picks the category only. The task itself is picked by itemSteps
        // in the next step, which relies on 'Small Patch' being listed under 'Drywall & Plaster'.
        List catalogSteps = CollectionsKt.listOf(new Step[]{new Run("guide.task.catalogOn"), new PauseAction(2400L), new PickFromMenuAction("guide.task.categoryMenu.open", "guide.task.categoryMenu.close", "guide.task.category", "Drywall & Plaster")});
        // Starts with a pause rather than a Run, because the catalog switch was already turned on
        // by catalogSteps in the step before.
        List itemSteps = CollectionsKt.listOf(new Step[]{new PauseAction(2400L), new PickFromMenuAction("guide.task.itemMenu.open", "guide.task.itemMenu.close", "guide.task.item", "Small Patch")});
        // Room is filled on the catalog task only; the free-form task later sets name, unit,
        // price, quantity and scope instead.
        List roomFields = ListBuilders.singletonList2(new Fill("guide.task.room", "Kitchen", 1200L, 4));
        // Sets quantity 6 on the catalog task, while the free-form task later gets 1 through
        // unitFieldList.
        List qtyFields = ListBuilders.singletonList2(new Fill("guide.task.qty", "6", 1100L, 4));
        // Extra text for this job, on top of the catalog scope; the free-form task writes its
        // whole scope into guide.task.scope instead.
        List notesFields = ListBuilders.singletonList2(new Fill("guide.task.extraNotes", "Nail pops above the cabinet run and two scuffs by the pantry door.", null, 12));
        // materials off the catalog, so the price comes with it and only amount needs typing
        List matCategoryAlso = ListBuilders.singletonList2("guide.mat.item");
        // Follows the task catalog pattern but in a single action list: switch on, pick a
        // category, pause, then pick the item. Later step text speaks of the compound, so the item
        // name here must stay in line with it.
        List matCatalogSteps = CollectionsKt.listOf(new Step[]{new Run("guide.mat.catalogOn"), new PauseAction(2400L), new PickFromMenuAction("guide.mat.categoryMenu.open", "guide.mat.categoryMenu.close", "guide.mat.category", "Drywall & Mud"), new PauseAction(1400L), new PickFromMenuAction("guide.mat.itemMenu.open", "guide.mat.itemMenu.close", "guide.mat.item", "Joint Compound")});
        // Only quantity is filled on the catalog material; the step text says the other values
        // come from the catalog entry.
        List matQtyFields = ListBuilders.singletonList2(new Fill("guide.mat.qty", "2", 1100L, 4));
        // one off material, free form
        List jobMatSteps = CollectionsKt.listOf(new Step[]{new Run("guide.mat.catalogOff"), new PauseAction(900L), new Fill("guide.mat.name", "Dust barrier and floor protection", 1200L, 4)});
        // Markup is focused between price and quantity but no value is typed into it.
        List unitPriceFields = CollectionsKt.listOf(new Step[]{new Fill("guide.mat.unit", "Each", false, 1400L), new Fill("guide.mat.price", "85.00", 1400L, 4), new Focus("guide.mat.markup", 1700L), new Fill("guide.mat.qty", "1", 1100L, 4)});
        // Names the same three keys that unitPriceFields touches, passed with that step.
        List markupAlso = CollectionsKt.listOf(new String[]{"guide.mat.price", "guide.mat.markup", "guide.mat.qty"});
        // Store uses the boolean Fill constructor, like the unit fields of both the task and the
        // material.
        List storeFields = ListBuilders.singletonList2(new Fill("guide.mat.store", "Home Depot", false, 1600L));
        // The notes key is passed alongside the store step, but no action in that step fills it.
        List notesAlso = ListBuilders.singletonList2("guide.mat.notes");
        // The route checks follow where each Save lands. After the first task save, the user must
        // pick 'Yes, add materials' to reach addJobMaterial/. A task-owned material then lands on
        // job/task/, and the one-off task returns to the job route pattern. A job-owned material
        // lands on job/material/. Steps with no target and no mode leave the user to look around
        // and navigate before pressing Next.
        List steps = CollectionsKt.listOf(new TourStep[]{
                jobIntro,
                new TourStep("**Tap Add Task.**", "guide.job.tasksCard", null, "Add the first task", "job/demo-account/da000000-0000-0000-0000-000000000001", StepMode.Do, new RouteStartsWith("addJobTask/"), null, 1828),
                new TourStep("With Use Catalog switched on, you pick from the library you built and the price comes with it. Switched off, you type a one-off line for work that only this house needs. Same form, same estimate, and you'll use both on nearly every job.", "guide.task.useCatalog", null, "This switch is the whole idea", null, null, null, null, 2036),
                new TourStep("Optional, but worth doing every time. Rooms group the line items on the estimate the customer reads, so instead of one long list they see Kitchen, then Hall Bathroom, with the work under each. It is also how you find anything later.", "guide.task.room", null, "Which room is it in?", null, StepMode.AutoDrive, null, roomFields, 1716),
                new TourStep("Categories narrow the list before you go hunting for the task. This job has nail pops and scuffs to make good, so we want the drywall work.", "guide.task.category", null, "Start with the category", null, StepMode.AutoDrive, null, catalogSteps, 1716),
                new TourStep("Only tasks in that category show up. Watch the list open and the patch line get picked.", "guide.task.item", null, "Then the task itself", null, StepMode.AutoDrive, null, itemSteps, 1716),
                new TourStep("That's the number you set once in your pricing catalog, arriving here so you never look it up mid-quote. It stays editable: change it for this job and your catalog keeps its own price.", "guide.task.price", null, "The price came with it", null, null, null, null, 2036),
                new TourStep("Quantity in the unit you priced it in. Price times quantity, done for you, on every line.", "guide.task.qty", null, "How much of it", null, StepMode.AutoDrive, null, qtyFields, 1716),
                new TourStep("The scope you wrote in the catalog already came along and will print on the estimate. This box adds to it for this job only, for the details that are true here and nowhere else.", "guide.task.extraNotes", null, "Anything specific to this one", null, StepMode.AutoDrive, null, notesFields, 1716),
                new TourStep("**Tap Save.** You'll be asked whether to attach materials to this task: choose “Yes, add materials”, because that's exactly where we're going next.", "guide.task.save", null, "Save the line", null, StepMode.Do, new RouteStartsWith("addJobMaterial/"), null, 1844),
                new TourStep("Because we came from the task, this material attaches to it. That's how you know the compound belongs to the patching, which matters later when you're checking work off and matching receipts to lines.", "guide.mat.useCatalog", null, "Materials can belong to a task", null, null, null, null, 2036),
                new TourStep("The materials catalog works exactly like the pricing one. Category first, then the material.", "guide.mat.category", matCategoryAlso, "Same switch, same idea", null, StepMode.AutoDrive, null, matCatalogSteps, 1712),
                new TourStep("Cost, unit, markup and your preferred store all arrived from the catalog entry, so the margin on this line is already right and all that's left is the quantity.\n\nThe shelf price is shown but not editable, because it belongs to the catalog rather than to this one line. If it's out of date, Update price fixes it where it lives, so every future estimate gets the new number too.", "guide.mat.qty", null, "Just say how many", null, StepMode.AutoDrive, null, matQtyFields, 1716),
                new TourStep("**Tap Save.** Because this material belongs to a task, you'll land on that task's own screen next.", "guide.mat.save", null, "Save it", null, StepMode.Do, new RouteStartsWith("job/task/"), null, 1844),
                new TourStep("This is the task's own screen, and the joint compound is now listed under it. Any time you want to see or change what a task includes, this is where you come.\n\nHead back to the job when you're ready, then tap Next.", null, null, "There it is, on the task", null, null, null, null, 1014),
                new TourStep("Every job has one: the thing this house needs and nothing else ever will. **Tap Add Task again** and we'll do it free-form.", "guide.job.tasksCard", null, "Now a line that isn't in any catalog", "job/demo-account/da000000-0000-0000-0000-000000000001", StepMode.Do, new RouteStartsWith("addJobTask/"), null, 1828),
                new TourStep("Watch the switch. With the catalog off you name the work yourself. Nothing goes into your catalog unless you want it to, so one-offs never clutter the library you use every day.", "guide.task.name", null, "Catalog off, type it yourself", null, StepMode.AutoDrive, null, CollectionsKt.listOf(new Step[]{new Focus("guide.task.useCatalog", 1300L), new Run("guide.task.catalogOff"), new PauseAction(900L), new Fill("guide.task.name", "Rebuild rotted sill under bath window", 1200L, 4)}), 1716),
                new TourStep("No catalog entry behind it, so you choose how it's measured, what it's worth, and how many. This one is a single piece of work at a flat price.", "guide.task.unit", unitAlso, "Unit and price, yours to set", null, StepMode.AutoDrive, null, unitFieldList, 1712),
                new TourStep("A free-form line has no catalog scope behind it, so write what the customer needs to read. This is the same text that prints on the estimate.", "guide.task.scope", null, "Say what it covers", null, StepMode.AutoDrive, null, ListBuilders.singletonList2(new Fill("guide.task.scope", "Remove rotted sill and framing below the bath window, rebuild with treated material, and reflash before trim goes back.", null, 12)), 1716),
                new TourStep("**Tap Save.** This time choose “No, go back”: this line doesn't need materials attached to it.", "guide.task.save", null, "Save the one-off", null, StepMode.Do, new RouteEquals("job/{accountId}/{jobId}"), null, 1844),
                new TourStep("Not everything belongs to a task. Consumables, rentals, the extra box of screws: add them straight to the job. **Tap Add Material here.**", "guide.job.materialsCard", null, "Materials on the job itself", "job/demo-account/da000000-0000-0000-0000-000000000001", StepMode.Do, new RouteStartsWith("addJobMaterial/"), null, 1828),
                new TourStep("Same switch as the tasks. Catalog off, and you can put anything on the job without stocking your catalog with things you'll buy once.", "guide.mat.name", null, "Free-form works here too", null, StepMode.AutoDrive, null, jobMatSteps, 1716),
                new TourStep("The figure you type is the shelf price, what you pay. The customer's price is worked out from it, never typed, so the two can't drift apart. Markup is how your cost becomes that price, and setting it here overrides your default for this line alone, for the days a supplier stings you and the customer shouldn't wear it.", "guide.mat.unit", markupAlso, "What it costs, not what you charge", null, StepMode.AutoDrive, null, unitPriceFields, 1712),
                new TourStep("Pick the chain and the branch you'll actually buy it at. Prices differ across town, so this keeps the cost honest, and whoever does the pickup knows where to go. The notes below are for anything the crew needs to know about it.", "guide.mat.store", notesAlso, "Where it's coming from", null, StepMode.AutoDrive, null, storeFields, 1712),
                new TourStep("**Tap Save.** This one belongs to the job rather than a task, so you'll land on the material's own screen.", "guide.mat.save", null, "Save it onto the job", null, StepMode.Do, new RouteStartsWith("job/material/"), null, 1844),
                new TourStep("Every line you add has a screen like this, holding its cost, quantity and store. It's where you come back to when a price changes or you bought a different size.\n\nHave a look, then use Back to return to the job and tap Next.", null, null, "The material's own screen", null, null, null, null, 1014),
                new TourStep("Labor, materials, tax and markup, totalled as you go. You've been quoting the whole time you were adding lines, which is the point: no separate pricing exercise at the kitchen table at 10pm.", "guide.job.costSummary", null, "The numbers keep themselves", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020),
                new TourStep("**Tap View Estimate** to open the customer-facing document. Your scope text, your line items, your totals, laid out properly.", "guide.job.estimateAndInvoice", null, "See it the way they'll see it", "job/demo-account/da000000-0000-0000-0000-000000000001", StepMode.Do, new RouteStartsWith("doc/estimate/readonly"), null, 1828),
                new TourStep("Everything you just added, priced and totalled. This is the quick view for the walkthrough, when someone asks what the job is running at and you want the numbers without the paperwork. The wording they'll actually read lives on the document itself.\n\nScroll through, then tap Next.", null, null, "The working view", null, null, null, null, 1014),
                new TourStep("On a real job this button turns the estimate into a PDF and hands it straight to email or any share app on your phone. Here in the demo it opens the document instead, so you can see exactly what your customer receives.\n\n**Tap Share.**", "guide.estimate.share", null, "And send it", null, StepMode.Do, new RouteStartsWith("doc/viewer/"), null, 1844),
                new TourStep("The finished document, exactly as they'll see it. Your business details, the scope text you wrote once, every line priced, and the total at the bottom.\n\nHave a look through it, then tap Next.", null, null, "This is what lands in their inbox", null, null, null, null, 1014),
                new TourStep("Catalogs you built once, a customer, a job, and a few taps became a priced document ready to send.\n\nWhen they say yes, the job gets approved and locked, and everything you approved turns into a checklist. That's the next section.", null, null, "That's the whole point of the app", null, null, null, null, 2038),
        });
        // Shares the 'Win the work' section name with the Customers tour, so both fall under the
        // same entry of GuideSections.sectionNames.
        estimateGuide = new Tour(10, "guide_estimate", "Building an Estimate", "Turn a job into a priced, sendable estimate using your catalogs and your own one-off lines.", "Win the work", steps);
    }
}
