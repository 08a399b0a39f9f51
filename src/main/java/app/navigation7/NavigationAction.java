/*
 * A no-argument callback that builds a route string from accountId and jobId and then navigates
 * there with the NavController. Most branches join a fixed prefix to accountId and jobId with
 * slashes. Each kind from 0 to 15 picks its own route, and any other value falls to the default.
 * It always returns Unit.
 */
package app.navigation7;

import androidx.navigation.NavController;

import app.navigation4.ScheduleEventRoutes;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Opens one of the account/job screens; kind selects the route.
public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavController navigator;
    public final String accountId;
    public final String jobId;

    /**
     * The constructor takes its arguments in a different order from the fields: kind comes last
     * here.
     */
    public NavigationAction(NavController navController, String accountId, String jobId, int kind) {
        this.kind = kind;
        this.navigator = navController;
        this.accountId = accountId;
        this.jobId = jobId;
    }

    @Override
    public final Object invoke() {
        // Null ids are not rejected: string concatenation writes them as the text null. For
        // example, a null accountId gives payment/new/null/j9/none/none in case 0.
        switch (this.kind) {
            case 0:
                // Only case 0 adds two literal none segments after jobId. For example, accountId
                // a1 and jobId j9 give payment/new/a1/j9/none/none.
                final String str4 = "payment/new/" + this.accountId + "/" + this.jobId + "/none/none";
                this.navigator.navigate(str4);
                break;
            case 1:
                // Cases 1 and 7 both use the finance/ prefix. Case 1 goes to deposit/create and
                // case 7 goes to job-detail.
                final String str5 = "finance/deposit/create/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str5);
                break;
            case 2:
                final String str6 = "purchase/new/" + this.accountId + "/" + this.jobId;
                // Adding an empty string in front leaves str6 as it was, so the route is
                // purchase/new/ followed by the ids.
                String routeD = "" + str6;
                this.navigator.navigate(routeD);
                break;
            case 3:
                final NavController navController = this.navigator;
                // The current entry is popped first, so ralvaTra replaces it rather than
                // stacking on top. Case 8 opens the same route without popping.
                navController.popBackStack();
                final String str3 = "ralvaTra/" + this.accountId + "/" + this.jobId;
                navController.navigate(str3);
                break;
            case 4:
                final String str7 = "addJobTask/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str7);
                break;
            case 5:
                final String str8 = "addJobMaterial/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str8);
                break;
            case 6:
                final String str9 = "changeOrders/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str9);
                break;
            case 7:
                final String str10 = "finance/job-detail/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str10);
                break;
            case 8:
                final String str11 = "ralvaTra/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str11);
                break;
            case 9:
                final String str12 = "job/purchases/" + this.accountId + "/" + this.jobId;
                // As in case 2, the empty prefix does not change the route.
                String routeG = "" + str12;
                this.navigator.navigate(routeG);
                break;
            case 10:
                final String str13 = "shoppingList/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str13);
                break;
            case 11:
                final String str14 = "doc/estimate/readonly/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str14);
                break;
            case 12:
                final String str15 = "doc/invoice/readonly/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str15);
                break;
            case 13:
                final String str16 = "approvedReview/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str16);
                break;
            case 14:
                final String str17 = "options/select/" + this.accountId + "/" + this.jobId;
                this.navigator.navigate(str17);
                break;
            case 15:
                // The route is built by ScheduleEventRoutes with jobId and two null slots.
                final String str18 = ScheduleEventRoutes.INSTANCE.newEventRoute(this.accountId, null, this.jobId, null);
                this.navigator.navigate(str18);
                break;
            // Covers kind 16 and above as well as negative values. For example, kind -1 with a1
            // and j9 opens schedule/timeline/a1/j9.
            default:
                // Here the route is schedule/timeline/ plus accountId, a slash and jobId.
                this.navigator.navigate("schedule/timeline/" + this.accountId + "/" + this.jobId);
                break;
        }
        // Navigation has already happened inside the switch, and the returned Unit carries no
        // result.
        return Unit.INSTANCE;
    }
}
