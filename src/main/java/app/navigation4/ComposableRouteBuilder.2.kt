// ComposableRouteBuilder's variants 17 and 19-23 of its when (the schedule routes that ScheduleNavGraph registers over its own screens), with the render functions only they call and their imports, moved out of ComposableRouteBuilder.kt as they stood.
import app.nav.args.NavigateLambda as AccountNavigationHandler
import app.crew.CrewMemberScreen
import app.hub.HubScreen
import app.jobs.JobsAction
import app.schedule.DayScreen
import app.schedule.ui.EventEditorScreen
import app.schedule.EventSummaryScreen
import app.schedule.ScheduleScreen
import app.team.TeamScreen
import kotlinx.coroutines.CoroutineScope
    /**
     * Opens the event editor with no event id, filled in from optional route arguments; the editor
     * route above passes an event id and nulls in these positions instead.
     */
    private fun renderAccountFilterScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        // A blank or empty argument becomes null, so "" and "  " reach the editor exactly like a
        // missing argument.
        val customerId = entry.arguments?.getString("customerId")?.takeUnless { it.isBlank() }
        val jobId = entry.arguments?.getString("jobId")?.takeUnless { it.isBlank() }
        val dateIso = entry.arguments?.getString("dateIso")?.takeUnless { it.isBlank() }
        composer.startReplaceGroup(-1270602139)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationStep(navController, 24)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270600667)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = NavigationStep(navController, 25)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        // Only two callbacks are built here; the third callback position is passed as null.
        EventEditorScreen(
            accountId,
            null,
            customerId,
            jobId,
            dateIso,
            callback as Function0<*>,
            callback2 as Function0<*>,
            null,
            composer,
            0,
            130,
        )
    }
    /**
     * Day view for one account and date; three of its four callbacks capture accountId.
     */
    private fun renderAccountDateScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // "accountId" falls back to startDestination; "dateIso" is required and is passed on as
        // the raw string.
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        val dateIso = entry.arguments?.getString("dateIso")!!
        composer.startReplaceGroup(-1270647803)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationStep(navController, 23)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270646157)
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
     * Event summary with one controller-only callback, one account-keyed handler and one
     * JobsAction kept for the life of the entry.
     */
    private fun renderEventSummaryScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // A missing "accountId" falls back to startDestination, and a missing "eventId" throws.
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
        // Never rebuilt after the first composition, because nothing is compared before the empty
        // check.
        composer.startReplaceGroup(-1270494007)
        var callback3 = composer.rememberedValue()
        if (callback3 === Composer.Empty) {
            callback3 = JobsAction(15)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        // The screen takes callback3 before callback2, not in creation order.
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
     * Crew member view; only the middle callback captures accountId.
     */
    private fun renderCrewMemberScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // A missing "accountId" falls back to startDestination, and a missing "crewMemberId"
        // throws.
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
        invalid = composer.changedInstance(navController)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = NavigationCallback(navController, 20)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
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
     * Event editor for an existing event; the customer, job and date inputs are passed as null.
     */
    private fun renderAccountEventScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // A route without "accountId" uses startDestination instead, while "eventId" is required
        // and throws when absent.
        val accountId = entry.arguments?.getString("accountId") ?: startDestination
        val eventId = entry.arguments?.getString("eventId")!!
        composer.startReplaceGroup(-1270582843)
        var invalid = composer.changedInstance(navController)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = NavigationStep(navController, 17)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270581371)
        invalid = composer.changedInstance(navController)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = NavigationStep(navController, 18)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270579835)
        invalid = composer.changedInstance(navController)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = NavigationStep(navController, 19)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        // The three callbacks go in creation order after the three nulls.
        EventEditorScreen(
            accountId,
            eventId,
            null,
            null,
            null,
            callback as Function0<*>,
            callback2 as Function0<*>,
            callback3 as Function0<*>,
            composer,
            0,
            28,
        )
    }
    /**
     * All three callbacks capture startDestination, so an unequal startDestination rebuilds them
     * even if the controller is the same instance.
     */
    private fun renderScheduleScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        composer.startReplaceGroup(-1270676579)
        // Uses `or`, not `||`, because each changed call also stores the new value in its slot.
        // Every call has to run on every composition, or the slots after it fall out of step.
        var invalid = composer.changedInstance(navController) or composer.changed(startDestination)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            callback = IdNavigationHandler(navController, startDestination, 27)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270671978)
        invalid = composer.changedInstance(navController) or composer.changed(startDestination)
        var callback2 = composer.rememberedValue()
        if (invalid || callback2 === Composer.Empty) {
            callback2 = IdNavigationHandler(navController, startDestination, 28)
            composer.updateRememberedValue(callback2)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270667788)
        invalid = composer.changedInstance(navController) or composer.changed(startDestination)
        var callback3 = composer.rememberedValue()
        if (invalid || callback3 === Composer.Empty) {
            callback3 = IdNavigationHandler(navController, startDestination, 29)
            composer.updateRememberedValue(callback3)
        }
        composer.endReplaceGroup()
        ScheduleScreen(
            startDestination,
            callback as Function1<*, *>,
            callback2 as Function1<*, *>,
            callback3 as Function1<*, *>,
            composer,
            0,
        )
    }
            17 -> renderAccountEventScreen(scope, entry, composer)
            19 -> renderCrewMemberScreen(scope, entry, composer)
            20 -> renderScheduleScreen(scope, entry, composer)
            21 -> renderEventSummaryScreen(scope, entry, composer)
            22 -> renderAccountDateScreen(scope, entry, composer)
            23 -> renderAccountFilterScreen(scope, entry, composer)
