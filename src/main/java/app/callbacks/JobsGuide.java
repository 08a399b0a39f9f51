/*
 * Builds one Tour, once, when the class initializes. The tour takes a demo customer through
 * creating a job and then explains the job screen. The first four steps open the customer's jobs
 * tab, ask the user to tap the add button, and fill in the job's name and notes automatically. A
 * Save tap then moves to the job screen, where each remaining step points at one anchor with text
 * only. The steps are local TourStep values, collected in order into one list that the Tour
 * constructor receives with its id, title, description and heading strings.
 */
package app.callbacks;

import java.util.List;

import app.util.ListBuilders;
import kotlin.collections.CollectionsKt;

/**
 * Guided tour that creates a job for a demo customer, fills in its form and
 * then walks through the job screen.
 */
public abstract class JobsGuide {
    /**
     * Assigned only in the static block below, so it is set when the class initializes and never
     * changes afterwards.
     */
    public static final Tour TOUR;

    static {
        StepMode autoDrive = StepMode.AutoDrive;
        // This one Run action targets the jobs tab anchor and is handed to the auto-driven first
        // step.
        List tabActions = ListBuilders.singletonList2(new Run("guide.customer.tab.jobs"));
        // This step and the next pass the same literal demo customer route, so keep the two
        // strings identical; the form and job-screen steps pass null there instead.
        TourStep customerTabs = new TourStep("You never create a job floating on its own, you create it for someone. That's why their address and contact details are already attached to everything the job produces later.",
                "guide.customer.tabs", null, "Jobs belong to a customer",
                "customer/d1000000-0000-0000-0000-000000000004", autoDrive, null, tabActions, 1700);
        StepMode tap = StepMode.Do;
        // The route the tap leads to, written as a pattern: {customerId} is a placeholder segment,
        // while the step routes above use the literal demo customer path.
        RouteEquals newJobRoute = new RouteEquals("job/new/{customerId}");
        TourStep addJobFab = new TourStep("Tap the + to add a job for this customer.", "guide.customer.addJobFab", null,
                "Start a new one", "customer/d1000000-0000-0000-0000-000000000004", tap, newJobRoute, null, 1828);
        // The filled name must match the job name quoted in the final step's text, or the closing
        // recap names a job the tour never created.
        List nameActions = ListBuilders.singletonList2(new Fill("guide.job.form.name", "Basement trim and doors", null, 12));
        TourStep name = new TourStep("Name it so it still makes sense in a list two years from now, when the same customer has had you back three times.",
                "guide.job.form.name", null, "Name it for the work", null, autoDrive, null, nameActions, 1716);
        List notesActions = ListBuilders.singletonList2(new Fill("guide.job.form.notes",
                "Six doors plus base and casing. Customer still deciding on stain colour. Verify rough openings before ordering.",
                null, 12));
        TourStep notes = new TourStep("Separate from the customer's notes. This is about this piece of work: what you agreed on site, what's still undecided, what to check before ordering.",
                "guide.job.form.notes", null, "Notes for the job itself", null, autoDrive, null, notesActions, 1716);
        // Matches the job screen reached after Save, with placeholders for both the account and
        // the new job's id.
        RouteEquals jobRoute = new RouteEquals("job/{accountId}/{jobId}");
        // List order is the order the step texts are written for: Save comes right after the form
        // fields. The job-screen steps that follow carry no mode, route or actions, only an
        // anchor, title and text. The last step reuses the guide.job.header anchor as a closing
        // recap.
        List steps = CollectionsKt.listOf(new TourStep[]{customerTabs, addJobFab, name, notes,
                new TourStep("Tap Save. This drops you straight onto the job screen.", "guide.job.form.save", null,
                "Save it", null, tap, jobRoute, null, 1844),
                new TourStep("Everything this job ever produces starts here: the estimate, the work you check off, the purchases, the invoice. Think of it as the job's front desk rather than a place where information is stored.",
                "guide.job.header", null, "This screen runs the job", null, null, null, null, 2036),
                new TourStep("Status tells you where the job stands, and it mostly sets itself: sent when the estimate goes out, accepted when you approve it, and on through the job from there. The only two you pick by hand are Bid in Progress and Bid Rejected, because no app can know a customer said no. Once the job is locked it stops being editable at all.",
                "guide.job.status", null, "Status is a record, not a dial", null, null, null, null, 2036),
                new TourStep("This is the button that turns a proposal into a job you can run, and nothing else on this screen does it. It approves the work, freezes the estimate at the agreed price, and brings out the tools you only need once a job is real. There's a whole section on it shortly.",
                "guide.job.approveAndLock", null, "When they say yes", null, null, null, null, 2036),
                new TourStep("Purchases is where what you actually spent goes, so the real cost sits beside the estimated one instead of in a shoebox. It's here from the start, because buying materials before a job is formally approved is a normal Tuesday.",
                "guide.job.approvedAndPurchases", null, "Receipts, from day one", null, null, null, null, 2036),
                new TourStep("Finances is the review view for this one job: what it billed, what it cost, and what it made. Change Orders will appear beside it once the job is approved, since there's no agreed scope to amend before that.",
                "guide.job.changeOrdersAndFinances", null, "The money side", null, null, null, null, 2036),
                new TourStep("Schedule Event books site visits, work days and inspections against this job, so they show up on your calendar already tied to the customer and the work.",
                "guide.job.scheduleEvent", null, "Put it on the calendar", null, null, null, null, 2036),
                new TourStep("View Estimate shows the customer-facing document built from your catalogs, ready to send. Invoice is the other end: what the finished work came to. Building that estimate is the next section.",
                "guide.job.estimateAndInvoice", null, "The estimate and the invoice", null, null, null, null, 2036),
                new TourStep("“Basement trim and doors” exists, it belongs to a customer, and every part of running it starts from this screen.\n\nNext up: filling it with tasks and materials from your catalogs, which turns it into an estimate you can send.",
                "guide.job.header", null, "The job is ready", null, null, null, null, 2036)});
        // Built last, after every step exists, because Tour receives the finished list.
        TOUR = new Tour(5, "guide_jobs", "Jobs", "Create a job and learn the screen everything else runs from.",
                "Win the work", steps);
    }
}
