// ComposableRouteBuilder's variants 19, 21 and 22 of its when (the schedule's crew member, timeline and day routes, which ScheduleNavGraph registers over its own screens), with the render functions only they call and their imports, moved out of ComposableRouteBuilder.kt as they stood.
import app.nav.args.NavigateLambda as AccountNavigationHandler
import app.crew.CrewMemberScreen
import app.hub.HubScreen
import app.jobs.JobsAction
import app.schedule.DayScreen
import app.schedule.EventSummaryScreen
import app.team.TeamScreen
import kotlinx.coroutines.CoroutineScope
    /**
     * Renders the day screen for route 22; the route's accountId and dateIso arguments feed the
     * screen, and its four navigation callbacks are kept across recompositions.
     */
    private fun renderAccountDateScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // A missing accountId falls back to startDestination, while a missing dateIso throws
        // NullPointerException at the !! below.
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        val dateIso = entry.arguments?.getString("dateIso")!!
        // Each start and end pair wraps one remembered callback; its key must stay fixed and the
        // pair balanced, or the composer loses the slot it stored the value in.
        composer.startReplaceGroup(-1270647803)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        // The callback is rebuilt only when navController is a new instance or nothing has been
        // remembered yet.
        if (invalid || callback === Composer.Empty) {
            callback = NavigationStep(navController, 23)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270646157)
        // Account-bound handlers are also rebuilt when accountId changes, so a screen reused for
        // another account never navigates with the old id.
        invalid = composer.changedInstance(navController) or composer.changed(accountId)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = AccountNavigationHandler(navController, accountId, 4)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270641870)
        invalid = composer.changedInstance(navController) or composer.changed(accountId)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = AccountNavigationHandler(navController, accountId, 5)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270637808)
        invalid = composer.changedInstance(navController) or composer.changed(accountId)
        var callback4 = composer.rememberedValue()
        if (invalid || callback4 === Composer.Empty) {
            callback4 = AccountNavigationHandler(navController, accountId, 6)
            composer.updateRememberedValue(callback4)
        }
        composer.endReplaceGroup()
        // The remembered values come back as Any?, so they are cast to the function types the
        // screen takes.
        DayScreen(
            0,
            callback as Function0<*>,
            callback2 as Function1<*, *>,
            callback3 as Function1<*, *>,
            callback4 as Function1<*, *>,
            composer,
            accountId,
            dateIso,
        )
    }
    /**
     * Renders the event summary for route 21, with the same fallback for accountId and a required
     * eventId.
     */
    private fun renderEventSummaryScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        val eventId = entry.arguments?.getString("eventId")!!
        composer.startReplaceGroup(-1270498299)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationStep(navController, 22)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270496666)
        invalid = composer.changedInstance(navController) or composer.changed(accountId)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = AccountNavigationHandler(navController, accountId, 3)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        // This group checks no inputs: JobsAction(15) is created once and reused for as long as
        // the group stays in composition.
        composer.startReplaceGroup(-1270494007)
        var callback3 = composer.rememberedValue()
        if (callback3 === Composer.Empty) {
            callback3 = JobsAction(15)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        // Unlike the other two screens, the remembered callbacks go in the order back, JobsAction,
        // then the account handler.
        EventSummaryScreen(
            24576,
            callback as Function0<*>,
            callback3 as Function0<*>,
            callback2 as Function1<*, *>,
            composer,
            accountId,
            eventId,
        )
    }
    /**
     * Renders the crew member screen for route 19; crewMemberId is required and throws
     * NullPointerException when absent.
     */
    private fun renderCrewMemberScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        val crewMemberId = entry.arguments?.getString("crewMemberId")!!
        composer.startReplaceGroup(-1270525851)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationStep(navController, 21)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270524202)
        invalid = composer.changedInstance(navController) or composer.changed(accountId)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = AccountNavigationHandler(navController, accountId, 2)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270520439)
        // This third callback is keyed on navController alone, so a change of accountId keeps the
        // same instance.
        invalid = composer.changedInstance(navController)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = NavigationCallback(navController, 20)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        // The screen takes its ids first and its callbacks after them, with 0 passed last.
        CrewMemberScreen(
            accountId,
            crewMemberId,
            callback as Function0<*>,
            callback2 as Function1<*, *>,
            callback3 as Function1<*, *>,
            composer,
            0,
        )
    }
            /**
             * Route numbers map to renderers out of order: 19 is the crew member screen, 21 the
             * event summary and 22 the day screen.
             */
            19 -> renderCrewMemberScreen(scope, entry, composer)
            21 -> renderEventSummaryScreen(scope, entry, composer)
            22 -> renderAccountDateScreen(scope, entry, composer)
