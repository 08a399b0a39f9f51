/*
 * Builds the approved-work tour: sixteen steps on one sample job, played in a fixed order. The
 * early steps explain the job and then wait for it to be locked. Later ones show what changed and
 * wait for the approved-work list and one line's detail to be opened. The closing steps return to
 * the job screen to explain finishing and closing it. Steps that name a route pin themselves to
 * the job or to its approved-work list; those that name none follow whatever screen the previous
 * step left open.
 */
package app.callbacks;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class RalvaTraGuide {
   public static final Tour guide;

   static {
      // The first two steps only explain, with no mode or condition; the user reads them on the
      // job screen before being asked to act.
      TourStep statusIntro = new TourStep("Up to now this job has been a proposal you could change freely. Accepting the bid draws a line under it: the estimate is frozen as agreed, and the work you approved becomes a checklist you can actually run the job from.", "guide.job.status", null, "They said yes. Now what?", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      TourStep approveAndLock = new TourStep("Approve & Lock freezes the estimate at the agreed price, marks the bid accepted, and turns everything you approved into a checklist.\n\nThe confirmation offers two ways through. Approve All takes the whole estimate, which is the common case. Review opens the list with every line already ticked, so you only untick the ones they turned down, for when it's yes to the kitchen but not the hallway. On a thirty line job with one questionable add-on, unticking that one beats ticking the other twenty nine.\n\nWhat you untick is not deleted. It stays on the job and prints on the approved copy marked not approved, so there is a record of what was offered.", "guide.job.approveAndLock", null, "One button does all of it", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      // In this tour only the StepMode.Do steps carry a completion condition: this one,
      // openRalvaTra and openFirstLine. Every step after this one describes the job as already
      // locked. Moving any of them ahead of it would describe a screen that has not changed yet.
      TourStep approveStep = new TourStep("Tap Approve & Lock, then confirm.", "guide.job.approveAndLock", null, "Go ahead and approve it", "job/demo-account/da000000-0000-0000-0000-000000000001", StepMode.Do, new JobLockedSignal(), null, 1828);
      // No anchor is given: this step speaks to the message that approving brings up, so it has to
      // come straight after approveStep.
      TourStep paperwork = new TourStep("Approving produced an approved copy of the estimate, marked up to show what was accepted. That's the record of what was agreed, so there's no argument later about which version was signed off.\n\nOn sample data nothing is sent anywhere, so it offers to show you the document instead. Tap View on that message any time to see exactly what your customer would have received. On a real job it offers to send it, and either emails straight out or hands off to your mail app, depending on your document settings.", null, null, "It wrote the paperwork too", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2022);
      // Points back at the status field the tour opened with, now showing its changed value.
      TourStep statusChanged = new TourStep("The status flipped itself to Bid Accepted, and you can't edit the estimate any more: the Tasks and Materials cards are gone. Approve & Lock has gone too, replaced by Approved Work and Change Orders. The screen now offers only what a live job actually needs.", "guide.job.status", null, "Look what changed", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      // Same anchor again, so three steps in all point at the status field: before locking, just
      // after it, and to explain that it updates itself.
      TourStep statusAutomatic = new TourStep("You'll notice you never set that status by hand. It follows what you actually do: sent when the estimate goes out, accepted when you approve, and on through the job. The only thing you pick yourself is Bid Rejected, because no app can know that.", "guide.job.status", null, "Status keeps itself honest", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      // Only the prefix is given, so whatever follows "ralvaTra/" plays no part in the
      // condition.
      RouteStartsWith ralvaTraRoute = new RouteStartsWith("ralvaTra/");
      TourStep openRalvaTra = new TourStep("Approved Work was empty before. Everything you approved has just landed in it. Open it.", "guide.job.approvedAndPurchases", null, "Now the checklist exists", "job/demo-account/da000000-0000-0000-0000-000000000001", StepMode.Do, ralvaTraRoute, null, 1828);
      // This step and the three after it name no route. They rely on the screen that
      // openRalvaTra has just had the user open, so they must stay directly after it.
      TourStep approvedLines = new TourStep("Every task and material you approved, frozen at the price you agreed. This is what you work from on site, and what the invoice is eventually built out of.", "guide.approved.firstLine", null, "The job, line by line", null, null, null, null, 2036);
      TourStep filterLines = new TourStep("Filter to Approved for what's still outstanding, Complete for what's done, or Skipped for what you didn't end up doing, and group by room so you can work one space at a time instead of hunting up and down a list.", "guide.approved.filter", null, "Cut it down to what you need", null, null, null, null, 2036);
      // The prefix "ralvaTraTaskLineDetail/" is not matched by "ralvaTra/", because after
      // "ralvaTra" it continues with "T", not a slash, so reaching the list and reaching a line's
      // detail stay distinct.
      RouteStartsWith lineDetailRoute = new RouteStartsWith("ralvaTraTaskLineDetail/");
      // No route of its own, since the user is still on the approved-work list opened at
      // openRalvaTra.
      TourStep openFirstLine = new TourStep("Tap the first task in the list.", "guide.approved.firstLine", null, "Open a line to see everything about it", null, StepMode.Do, lineDetailRoute, null, 1844);
      // After this, markComplete names the approved-work route again, which is why going back here
      // matters to the steps that follow.
      TourStep lineDetail = new TourStep("The scope you agreed, the measurements, the price, and any materials attached to it. When someone on your crew asks what a line actually covers, this is the answer.\n\nHave a look, head back, then tap Next.", null, null, "The task, in full", null, null, null, null, 1014);
      // Naming the approved-work route again puts this step and the next back on the list after
      // the detail screen, anchored on its first line.
      TourStep markComplete = new TourStep("Mark Complete is how a line moves from outstanding to finished. Completed work is what the invoice gets built from, so checking things off as you go means the bill writes itself instead of being reconstructed from memory a month later.", "guide.approved.firstLine", null, "Marking work done", "ralvaTra/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      TourStep skipLine = new TourStep("Skip is for work you agreed to but didn't end up doing. It won't be invoiced, and it lets the job close without pretending the line was completed. Use it and the customer is never billed for something they didn't get.", "guide.approved.firstLine", null, "Skip is not the same as done", "ralvaTra/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      // From here the steps name the job route again and point at the approved-work area of the
      // job screen, where the later buttons appear.
      TourStep workComplete = new TourStep("Once every approved line is completed, purchased or skipped, a Work Complete button appears back on the job. Nothing to hunt for and nothing to remember: the job tells you when it's ready, because it knows what's left.", "guide.job.approvedAndPurchases", null, "When the last line is done", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      TourStep closeJob = new TourStep("After that comes Close Job. If there's still a balance owing it will say so and ask you to confirm, so a job never quietly closes with money left on the table unless you decide to write it off.", "guide.job.approvedAndPurchases", null, "And when the money's in", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      // Ends on the job header, still on the same job route.
      TourStep summary = new TourStep("Approve once, check work off as it happens, then Work Complete and Close Job when it's done and paid. The estimate is protected, the crew knows what's left, and the invoice builds itself from what actually got done.\n\nThat's this section done. The guide list shows everything else that's ready to walk through, and it grows as more of the app gets written up.", "guide.job.header", null, "That's the working rhythm", "job/demo-account/da000000-0000-0000-0000-000000000001", null, null, null, 2020);
      // The order here is the play order: each Do step sits right before the steps that depend on
      // what it waited for.
      List steps = CollectionsKt.listOf(new TourStep[]{statusIntro, approveAndLock, approveStep, paperwork, statusChanged, statusAutomatic, openRalvaTra, approvedLines, filterLines, openFirstLine, lineDetail, markComplete, skipLine, workComplete, closeJob, summary});
      // AllGuides reaches this tour through the guide field, so the id "guide_approved_work" need
      // not match the class name.
      guide = new Tour(6, "guide_approved_work", "Approving Work and Tracking It", "Lock the job when they say yes, then check the work off as you do it.", "Do the work", steps);
   }
}
