package app.navigation7;

import app.model.NavController;

import app.repository.CommonUtils;

import app.navigation4.ScheduleEventRoutes;

import app.text.StringConcat;

import functions.Function0;

import units.Unit;

// Opens one of the account/job screens; kind selects the route.
public final class NavigationAction implements Function0 {
    /**
     * Values 0 to 15 pick fixed routes; any other value, negatives included, falls through to the
     * schedule timeline.
     */
    public final int kind;
    public final NavController navigator;
    public final String accountId;
    public final String jobId;

    /**
     * The parameter order differs from the field order: kind comes last here.
     */
    public NavigationAction(NavController navController, String accountId, String jobId, int kind) {
        this.kind = kind;
        this.navigator = navController;
        this.accountId = accountId;
        this.jobId = jobId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both trailing segments are always the literal none; for example, account a1 and
                // job j9 give payment/new/a1/j9/none/none.
                final String str4 = StringConcat.concat("payment/new/", this.accountId, "/", this.jobId, "/none/none");
                NavController.navigate(this.navigator, str4);
                break;
            case 1:
                final String str5 = "finance/deposit/create/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str5);
                break;
            case 2:
                final String str6 = "purchase/new/" + this.accountId + "/" + this.jobId;
                String routeD = "" + str6;
                NavController.navigate(this.navigator, routeD);
                break;
            case 3:
                final NavController navController = this.navigator;
                // The current entry is popped first, so ralvaTra replaces it rather than
                // stacking on top. Case 8 opens the same route without popping.
                navController.popBackStack();
                final String str3 = "ralvaTra/" + this.accountId + "/" + this.jobId;
                NavController.navigate(navController, str3);
                break;
            case 4:
                final String str7 = "addJobTask/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str7);
                break;
            case 5:
                final String str8 = "addJobMaterial/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str8);
                break;
            case 6:
                final String str9 = "changeOrders/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str9);
                break;
            case 7:
                final String str10 = "finance/job-detail/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str10);
                break;
            case 8:
                final String str11 = "ralvaTra/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str11);
                break;
            case 9:
                final String str12 = "job/purchases/" + this.accountId + "/" + this.jobId;
                String routeG = "" + str12;
                NavController.navigate(this.navigator, routeG);
                break;
            case 10:
                final String str13 = "shoppingList/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str13);
                break;
            case 11:
                final String str14 = "doc/estimate/readonly/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str14);
                break;
            case 12:
                final String str15 = "doc/invoice/readonly/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str15);
                break;
            case 13:
                final String str16 = "approvedReview/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str16);
                break;
            case 14:
                final String str17 = "options/select/" + this.accountId + "/" + this.jobId;
                NavController.navigate(this.navigator, str17);
                break;
            case 15:
                // The route is built by ScheduleEventRoutes with jobId and two null slots; the
                // leading 10 is passed through exactly as given.
                final String str18 = ScheduleEventRoutes.newEventRoute(10, this.accountId, null, this.jobId, null);
                NavController.navigate(this.navigator, str18);
                break;
            default:
                // Here the route starts as schedule/timeline/ plus accountId and a slash;
                // appendAndSubmit receives jobId and the navigator to finish it.
                StringBuilder sb = CommonUtils.buildPrefixedBuilder(this.accountId, "accountId", "schedule/timeline/", this.accountId, "/");
                CommonUtils.appendAndSubmit(sb, this.jobId, this.navigator);
                break;
        }
        // Every branch returns Unit, so callers get no result from navigation.
        return Unit.INSTANCE;
    }
}
