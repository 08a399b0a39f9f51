/*
 * Builds the items of the jobs LazyColumn for job-list mode 0. The constructor parks its arguments
 * in fields that other modes also use, and buildJobList casts them back to this mode's types. The
 * items always come in one order: header, filters, an optional on-hand note, an optional undecided
 * note, an empty placeholder or one row per job, and then a copy item.
 */
package app.jobs.ui

import B.j_2
import B.v_2
import app.actions.ShiftContent
import app.actions2.JobDetailLambda
import app.feedback.ui.FeedbackItemRenderer
import app.invoice.ui.InvoiceSwitchFunction
import app.navigation.ShoppingBadgeLambda
import app.timeclock.ui.ListItemRenderer2
import app.timeclock.ui.RecordItemRenderer
import app.ui.customer.CustomerItemRenderer
import b0.S0
import Q0.l0_2
import b0.Y_2
import app.persistent.d_2

// AppNavHost's job-list mode 0: its constructor and builder. Nothing constructs this mode; the
// shopping list it builds is drawn by JobMaterialsScreen itself.
class AppNavHost {
    /**
     * Each argument goes into a field that other modes share, so each field name joins two
     * meanings. Setting mode to 0 picks this reading.
     */
    constructor(
        onHandCount: Int,
        statuses: Set<*>,
        jobs: List<*>,
        offlineFirst: Boolean,
        viewState: Y_2<*>,
        filterExpanded: Y_2<*>,
        showOnHandCard: Y_2<*>,
        clipboardManager: l0_2,
    ) {
        mode = 0
        onHandCountOrThemeMode = onHandCount
        statusesOrAccountId = statuses
        jobsOrNavController = jobs
        offlineFirstOrShowBottomNav = offlineFirst
        viewStateOrOnCloseCustomerSearch = viewState
        filterExpandedOrOnSetThemeMode = filterExpanded
        showOnHandCardOrThemeFamily = showOnHandCard
        clipboardOrOnThemeFamilyChanged = clipboardManager
    }

    /** Items of the jobs LazyColumn. */
    private fun buildJobList(param: Any?): Any? {
        // These casts must match what the constructor stored. A field set by another mode's
        // constructor would fail here.
        val statuses = statusesOrAccountId as Set<*>
        val jobs = jobsOrNavController as List<*>
        val viewState = viewStateOrOnCloseCustomerSearch as S0<*>
        val filterExpanded = filterExpandedOrOnSetThemeMode as Y_2<*>
        val showOnHandCard = showOnHandCardOrThemeFamily as Y_2<*>
        val clipboardManager = clipboardOrOnThemeFamilyChanged as l0_2
        val lazyListScope = param as v_2
        v_2.a(
            lazyListScope,
            "header",
            d_2(
                JobDetailLambda(jobs, offlineFirstOrShowBottomNav, viewState),
                true,
                -1554645823),
            2
        )
        v_2.a(
            lazyListScope,
            "filters",
            d_2(
                ShiftContent(filterExpanded, showOnHandCard, 7),
                true,
                -2119365078),
            2
        )
        val onHandCount = onHandCountOrThemeMode
        // The on-hand note needs both the card toggle and a positive count. For example, a count
        // of 0 hides the note even when the toggle is on.
        if (showOnHandCard.value as Boolean && onHandCount > 0) {
            v_2.a(
                lazyListScope,
                "onHandNote",
                d_2(
                    ShoppingBadgeLambda(onHandCount, 9),
                    true,
                    1969607046),
                2
            )
        }
        // The undecided note appears only when at least one status is in the set.
        if (statuses.isNotEmpty()) {
            v_2.a(
                lazyListScope,
                "undecidedNote",
                d_2(
                    UndecidedNoteContent(statuses, 1),
                    true,
                    253412783),
                2
            )
        }
        if (jobs.isEmpty()) {
            v_2.a(lazyListScope, "empty", SyncPuller.emptyContent, 2)
        }
        (lazyListScope as j_2).r(
            jobs.size,
            CustomerItemRenderer(15, InvoiceSwitchFunction(20), jobs),
            FeedbackItemRenderer(8, jobs),
            d_2(ListItemRenderer2(6, jobs), true, 802480018)
        )
        // The copy item and the empty placeholder never appear together. An empty list gets the
        // placeholder instead, and a non-empty list gets the copy item below its job rows.
        if (jobs.isNotEmpty()) {
            v_2.a(
                lazyListScope,
                "copy",
                d_2(
                    RecordItemRenderer(clipboardManager, viewState, jobs, 6),
                    true,
                    -1471195539),
                2
            )
        }
        // The builder's result is always Unit, because its effect is the items added to the scope.
        return Unit
    }

}
