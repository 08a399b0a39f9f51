/*
 * A single function object whose behaviour is fixed by caseIndex at construction. The six untyped
 * args and the invoke parameter p are cast to whatever the chosen branch needs. Cases 0, 3 and 4
 * launch coroutines in the CoroutineScope passed as arg0. Case 1 adds finance rows to a
 * LazyListScope for the selected tab, and case 2 resolves a picked status. Any other index places
 * measured children. If caseIndex and the args do not agree, the casts fail at invoke time, not at
 * construction.
 */
package app.actions2

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.bids.setAcceptDialogOpen
import app.bids.setStatusMenuOpen
import app.bidstatus.StatusUpdateTask
import app.bidstatus.StatusUpdater
import app.callbacks.IndexedContentType
import app.callbacks.IndexedKey
import app.finance.summary.CustomerFinancesState
import app.finances.FinancesItemKey
import app.finances.FinancesSingletons
import app.finances.FinancesTab
import app.items.OpenItemContent
import app.rows.DepositRowContent
import app.rows.JobRowContent
import app.screens.ScreenContent
import app.screens.ScreenTask
import app.sync.SyncEngine
import app.toggles.SyncToggleTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * The meaning of each arg slot depends on the branch, so whoever constructs this must fill them in
 * the order that the chosen branch casts them.
 */
class ScreenActionLambda(
    private val caseIndex: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
) : (Any?) -> Unit {
    /**
     * p is the per-call value: a nullable Uri, a LazyListScope, a String, a Boolean or a
     * PlacementScope, depending on caseIndex.
     */
    override fun invoke(p: Any?) {
        when (caseIndex) {
            0 -> {
                // Starts the work for a chosen Uri, if one was chosen.
                val scope = arg0 as CoroutineScope
                val uri = p as Uri?
                if (uri != null) {
                    // ScreenTask gets arg1, the Uri, arg2 through arg5, null and 5, and it runs on
                    // the scope's own dispatcher.
                    scope.launch(block = ScreenTask(arg1, uri, arg2, arg3, arg4, arg5, null, 5))
                }
            }
            1 -> {
                // The three lists are read once per call, so the items added reflect the state at
                // the moment this block runs.
                val state = arg0 as CustomerFinancesState
                val deposits = state.deposits
                val openItems = state.openItems
                val byJob = state.byJob
                val tab = arg3 as MutableState<FinancesTab>
                val v = p as LazyListScope
                // Branches on the tab's ordinal, so FinancesTab's constant order maps 0 to
                // summary, 1 to open items and 2 to by job; reordering the enum changes which list
                // is shown.
                when (tab.value.ordinal) {
                    0 -> {
                        val summary = ScreenContent(6, state)
                        // The summary item is added on tab 0 even when there are no deposits.
                        v.item(key = "summary", content = composableLambdaInstance(-2095716313, true, summary))
                        // The deposits header and rows appear only for a non-empty list, and
                        // unlike the other tabs there is no empty placeholder.
                        if (deposits.isNotEmpty()) {
                            v.item(key = "deposits-header", content = FinancesSingletons.depositsHeader)
                            val itemKey = FinancesItemKey(4)
                            val size = deposits.size
                            val key = IndexedKey(28, itemKey, deposits)
                            val contentType = IndexedContentType(23, deposits)
                            val row = DepositRowContent(1, deposits)
                            // Count, key and content type are all built over the same list, so
                            // with 3 deposits rows exist for indices 0, 1 and 2, and each index's
                            // key and type come from that list.
                            v.items(size, key, contentType, composableLambdaInstance(802480018, true, row))
                        }
                    }
                    // An empty list shows one placeholder item instead of rows.
                    1 -> if (openItems.isEmpty()) {
                        v.item(key = "open-empty", content = FinancesSingletons.openEmpty)
                    } else {
                        val itemKey = FinancesItemKey(5)
                        val size = openItems.size
                        val key = IndexedKey(29, itemKey, openItems)
                        val contentType = IndexedContentType(24, openItems)
                        // Only the open-items rows receive the whole state along with arg1, arg2
                        // and arg4.
                        val row = OpenItemContent(openItems, state, arg1, arg2, arg4, 1)
                        v.items(size, key, contentType, composableLambdaInstance(802480018, true, row))
                    }
                    2 -> if (byJob.isEmpty()) {
                        v.item(key = "byjob-empty", content = FinancesSingletons.byJobEmpty)
                    } else {
                        val itemKey = FinancesItemKey(6)
                        val size = byJob.size
                        val key = IndexedKey(27, itemKey, byJob)
                        val contentType = IndexedContentType(22, byJob)
                        // By-job rows use arg5, which the other tabs ignore.
                        val row = JobRowContent(byJob, arg5, 4)
                        v.items(size, key, contentType, composableLambdaInstance(802480018, true, row))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // Exact status match first, then the first status containing the picked text.
                val updater = arg1 as StatusUpdater
                val scope = arg0 as CoroutineScope
                val menuOpen = arg3 as MutableState<Boolean>
                val acceptDialogOpen = arg4 as MutableState<Boolean>
                val picked = p as String
                // For example, picking accept against Pending and Bid Accepted finds no exact
                // match, so the contains pass returns Bid Accepted.
                val match = updater.statuses.firstOrNull { it.equals(picked, ignoreCase = true) }
                    ?: updater.statuses.firstOrNull { it.contains(picked, ignoreCase = true) }
                // If neither pass finds a status, nothing happens: the menu stays open and no
                // update runs.
                if (match != null) {
                    // The menu is closed before branching, so both outcomes leave it shut.
                    setStatusMenuOpen(menuOpen, false)
                    // The match is compared to Bid Accepted case-sensitively, and that status
                    // opens the accept dialog instead of updating directly.
                    if (match == "Bid Accepted") {
                        setAcceptDialogOpen(acceptDialogOpen, true)
                    } else {
                        // Other statuses update at once in a coroutine, with arg2 and arg5 cast to
                        // String beside the match.
                        scope.launch(block = StatusUpdateTask(updater, arg2 as String, arg5 as String, match, null, 1))
                    }
                }
            }
            3 -> {
                val scope = arg0 as CoroutineScope
                val name = p as String
                // Unlike case 0, this launch runs on Dispatchers.IO, passes the String as the
                // second value, and ends with 23.
                scope.launch(Dispatchers.IO, block = ScreenTask(arg1, name, arg2, arg3, arg4, arg5, null, 23))
            }
            4 -> {
                val scope = arg0 as CoroutineScope
                val enabled = p as Boolean
                // The new Boolean is forwarded with the database, the engine, arg4 as a String,
                // arg5 as a Y.s5_2 and arg3's MutableState.
                scope.launch(
                    block = SyncToggleTask(
                        enabled,
                        arg1 as AppDatabase,
                        arg2 as SyncEngine,
                        arg4 as String,
                        arg5 as Y.s5_2,
                        arg3 as MutableState<*>,
                        null,
                    )
                )
            }
            else ->
                {
                    // Places each child of the box at its aligned position.
                    val placeables = arg0 as Array<Placeable?>
                    // Each placeable is paired with the measurable at the same position, so both
                    // collections must share one order.
                    val measurables = arg1 as List<Measurable>
                    val measureScope = arg2 as MeasureScope
                    // Width and height are read from IntRef holders, so they are whatever values
                    // those holders hold when placement runs.
                    val boxWidth = arg3 as Ref.IntRef
                    val boxHeight = arg4 as Ref.IntRef
                    val policy = arg5 as z.r_2
                    val placementScope = p as Placeable.PlacementScope
                    var index = 0
                    for (placeable in placeables) {
                        // Every array slot must be filled by now, because the cast fails on a null
                        // entry.
                        placeable as Placeable
                        // Every child gets the same layout direction, box width and height, and
                        // policy.a.
                        z.q_2.b(
                            placementScope,
                            placeable,
                            measurables[index],
                            measureScope.layoutDirection,
                            boxWidth.element,
                            boxHeight.element,
                            policy.a,
                        )
                        // The counter advances with the loop, so the next placeable meets the next
                        // measurable.
                        index++
                    }
                }
        }
    }
}
