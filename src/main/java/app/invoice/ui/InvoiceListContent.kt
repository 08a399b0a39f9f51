/*
 * Fills the lazy list of an invoice screen for one job from an optional snapshot, labor and
 * purchase lists, and totals computed elsewhere. Each call always starts with a header item built
 * from RalvaTraLineContent. It then branches on the snapshot. With no snapshot it adds only a
 * placeholder. With a snapshot it adds a totals summary, a labor section header, and either a
 * labor placeholder or one row per labor item. In both cases a spacer, a purchases section header,
 * and either a purchases placeholder or the purchase rows follow, so the list's order is exactly
 * the order of the scope calls.
 */
package app.invoice.ui

import android.content.Context
import app.ralvatra.RalvaTraLineContent
import app.callbacks.SectionsContent
import app.feedback.ui.ContentTypeLambda
import app.timeclock.ui.ListItemRenderer
import app.timeclock.ui.ListItemRenderer2
import app.ui.customer.ItemKeyLambda
import app.ui3.SnackbarHostState
import app.persistent.ComposableLambda
import details.DetailLambdas
import estimating.EstimateRepository
import invoicing.InvoiceRepository
import kotlinx.coroutines.CoroutineScope
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import room.estimates.RalvaTraSnapshotEntity
import runtime.MutableState
import runtime.State

/**
 * Holds every value the list needs. The five totals arrive already computed, and nothing here sums
 * the item lists.
 */
class InvoiceListContent(
    val ralvaTraSnapshot: RalvaTraSnapshotEntity?,
    val laborItems: List<*>,
    val purchaseItems: List<*>,
    val coroutineScope: CoroutineScope,
    val jobId: String,
    val invoiceRepository: InvoiceRepository,
    val jobName: String,
    val context: Context,
    val onOpenDocument: Function1<String, Unit>,
    val estimateRepository: EstimateRepository,
    val listState: State<*>,
    val onItemClick: Function1<Any?, Unit>,
    val snackbarHost: SnackbarHostState,
    val sendingState: MutableState<Any?>,
    val subtotal: Double,
    val laborTotal: Double,
    val materialTotal: Double,
    val taxTotal: Double,
    val grandTotal: Double,
    val expandedItems: Map<*, *>,
    val dialogVisibleState: MutableState<Any?>
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Reads the snapshot once, so the header and the null check below see the same value.
        val snapshot = ralvaTraSnapshot
        // The header item is built even when the snapshot is null, because the snapshot is passed
        // through as is.
        val ralvaTraLineContent = RalvaTraLineContent(
            coroutineScope,
            jobId,
            invoiceRepository,
            jobName,
            context,
            onOpenDocument,
            snapshot,
            estimateRepository,
            listState,
            onItemClick,
            snackbarHost,
            sendingState
        )
        scope.item(content = ComposableLambda(ralvaTraLineContent, true, 1348066359))
        // With no snapshot, the summary and the whole labor section are left out, but the
        // purchases section below still appears.
        if (snapshot == null) {
            scope.item(content = CutListFieldLambdas.noSnapshotItem)
        } else {
            val summaryContent = InvoiceSummaryContent(
                subtotal,
                laborTotal,
                materialTotal,
                taxTotal,
                grandTotal,
                1
            )
            scope.item(content = ComposableLambda(summaryContent, true, -1022973677))
            val labor = laborItems
            val sectionsContent =
                SectionsContent(2, labor)
            scope.item(content = ComposableLambda(sectionsContent, true, -82041860))
            // An empty labor list yields a single placeholder item, not zero rows.
            if (labor.isEmpty()) {
                scope.item(content = CutListFieldLambdas.noLaborItem)
            } else {
                val detailLambdas = DetailLambdas(28)
                // The items call below casts the scope to LazyListBuilder, so any other
                // LazyListScope implementation throws ClassCastException at that point.
                val size = labor.size
                // Labor rows get a key lambda built over the labor list. Purchase rows get null
                // for the key.
                val itemKey = ItemKeyLambda(
                    9,
                    detailLambdas,
                    labor
                )
                val contentType = ContentTypeLambda(
                    4,
                    labor
                )
                val renderer = ListItemRenderer2(4, labor)
                (scope as LazyListBuilder).items(
                    size,
                    itemKey,
                    contentType,
                    ComposableLambda(renderer, true, 802480018)
                )
            }
        }
        // The spacer and the purchases section are added whether or not a snapshot exists.
        scope.item(content = CutListFieldLambdas.spacerItem)
        val purchases = purchaseItems
        val sectionsContent2 =
            SectionsContent(3, purchases)
        scope.item(content = ComposableLambda(sectionsContent2, true, 2098760191))
        if (purchases.isEmpty()) {
            scope.item(content = CutListFieldLambdas.noPurchasesItem)
        } else {
            val size = purchases.size
            val contentType = ContentTypeLambda(
                5,
                purchases
            )
            // Unlike the labor renderer, the purchase renderer also receives the expanded-items
            // map and the dialog visibility state.
            val renderer = ListItemRenderer(
                purchases,
                expandedItems,
                dialogVisibleState,
                6
            )
            (scope as LazyListBuilder).items(
                size,
                null,
                contentType,
                ComposableLambda(renderer, true, 802480018)
            )
        }
    }
}
