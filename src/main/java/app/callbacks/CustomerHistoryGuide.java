/*
 * Builds the customer-history tour: eight steps that all sit on one sample customer's route and
 * walk through that record's tabs. The first and last steps point at the tab bar. The six steps
 * between them switch tabs or finance sections themselves through Run actions and have no
 * condition to wait on, so the user moves on with Next.
 */
package app.callbacks;

import java.util.List;
import kotlin.collections.CollectionsKt;

import app.util.ListBuilders;

public abstract class CustomerHistoryGuide {
   public static final Tour guide;

   static {
      // The array is sized for all eight steps with only the first filled; slots 1 to 7 are set
      // further down and must be filled before the array becomes a list.
      TourStep[] steps = new TourStep[]{new TourStep("Everything you've ever done for someone hangs off their record. This is Daniel and Laura Prescott, who have been all the way through: quoted, scheduled, worked, invoiced and paid. Let's walk their tabs.", "guide.customer.tabs", null, "Four tabs, one customer", "customer/d1000000-0000-0000-0000-000000000004", null, null, null, 2020), null, null, null, null, null, null, null};
      // Shared by the six tab-switching steps.
      StepMode autoDrive = StepMode.AutoDrive;
      List jobsActions = ListBuilders.singletonList2(new Run("guide.customer.tab.jobs"));
      // These steps pass a null anchor and rely on their Run action to bring the right tab into
      // view.
      TourStep jobs = new TourStep("Every job you've done for them, past and present, with its status. The + button starts a new one, already attached to this customer so you never re-type their details.\n\nScroll around if you like, then tap Next.", null, null, "Jobs", "customer/d1000000-0000-0000-0000-000000000004", autoDrive, null, jobsActions, 678);
      List scheduleActions = ListBuilders.singletonList2(new Run("guide.customer.tab.schedule"));
      TourStep schedule = new TourStep("Site visits, work days, and inspections for this customer only. The same events appear on your main calendar; this is the filtered view for when they call asking when you're coming.", null, null, "Schedule", "customer/d1000000-0000-0000-0000-000000000004", autoDrive, null, scheduleActions, 678);
      // The finances tab is opened first, then after a 500 pause the summary section is run; the
      // two finance steps after this one run only their own section and rely on the tab this step
      // opened.
      List summaryActions = CollectionsKt.listOf(new Step[]{new Run("guide.customer.tab.finances"), new PauseAction(500L), new Run("guide.customer.finances.summary")});
      TourStep financeSummary = new TourStep("What they've been billed, what they've paid, and what's outstanding. Deposits sit here too, so money taken up front is never a mystery later.", null, null, "Finances: the summary", "customer/d1000000-0000-0000-0000-000000000004", autoDrive, null, summaryActions, 678);
      List openActions = ListBuilders.singletonList2(new Run("guide.customer.finances.open"));
      TourStep openInvoices = new TourStep("Just what's still owed. Each one can be paid, viewed, or resent right from here, which is most of what chasing money actually involves.\n\nThis one is empty, and that's the good news: the Prescotts are paid up. An empty list here means nobody owes you anything.", null, null, "Finances: open invoices", "customer/d1000000-0000-0000-0000-000000000004", autoDrive, null, openActions, 678);
      List byJobActions = ListBuilders.singletonList2(new Run("guide.customer.finances.byJob"));
      TourStep financeByJob = new TourStep("The same money split job by job. This is the view that answers whether a particular job actually made you anything.", null, null, "Finances: by job", "customer/d1000000-0000-0000-0000-000000000004", autoDrive, null, byJobActions, 678);
      List documentsActions = ListBuilders.singletonList2(new Run("guide.customer.tab.documents"));
      // Same route as the other steps, so the documents tab is shown for the same customer whose
      // finances were just walked through.
      TourStep documents = new TourStep("Every document you've sent this customer, estimate, invoice, receipt or change order, kept as the PDF they actually received. When someone says \u201cthat's not what you quoted,\u201d this is where you settle it.\n\nEST-1002 appears three times, and that's the system working. A walkthrough changed the crown molding measurement, so the estimate went back out as revision R1 instead of as a new number. The original is still here, and opening it shows a Replaced stamp across the page. The Approved Estimate is the copy made when they said yes, frozen at what was agreed.", null, null, "Documents", "customer/d1000000-0000-0000-0000-000000000004", autoDrive, null, documentsActions, 678);
      TourStep wholePicture = new TourStep("One customer, one screen, and their entire history with your business under four tabs.\n\nNext up: jobs, where the actual work gets planned and priced.", "guide.customer.tabs", null, "That's the whole picture", "customer/d1000000-0000-0000-0000-000000000004", null, null, null, 2020);
      steps[1] = jobs;
      steps[2] = schedule;
      steps[3] = financeSummary;
      steps[4] = openInvoices;
      steps[5] = financeByJob;
      steps[6] = documents;
      steps[7] = wholePicture;
      // Taken after slot 7 is set; building the list any earlier would carry null steps into the
      // tour.
      List stepList = CollectionsKt.listOf(steps);
      guide = new Tour(4, "guide_customer_history", "A Customer's History", "Jobs, schedule, finances and documents, all filed under the customer.", "Win the work", stepList);
   }
}
