/*
 * Shows a job's finance page beneath a wrapping row of link buttons. Each callback that is not
 * null becomes one button, in a fixed order. The local open function runs the callback: one with
 * no arguments as it is, one with one argument with the job id. The back action handed to
 * JobDetailScreen goes through the same dispatch.
 */
package app.finance.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A job's finances (finance/job-detail): its totals and deposit ledger ([JobDetailScreen]), with the
 * ways out to the job's other money screens. A link runs its callback with the job id when it takes
 * one.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DepositLedgerScreen(
    accountId: String,
    jobId: String,
    onBack: Any?,
    onOpenChecksPayable: Any?,
    onOpenApprovedCosts: Any?,
    onOpenHeldDeposits: Any?,
    onOpenJobDetail: Any?,
    onOpenChangeOrders: Any?,
    onOpenTimeTracking: Any?,
    onOpenRoughIn: Any?,
    onOpenBilling: Any?,
    onOpenPurchaseOrders: Any?,
    onOpenSharedDocuments: Any?,
) {
    // Dispatches on the callback's runtime shape. Function0 is called bare. Function1 is cast to
    // take a String and is given jobId. Anything else, null included, does nothing.
    fun open(link: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (link) {
            is Function0<*> -> link()
            is Function1<*, *> -> (link as (String) -> Any?)(jobId)
        }
    }
    Column {
        FlowRow(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The list order is the button order. The filter drops null callbacks, so only the
            // links a caller passes appear. Example: with only onOpenBilling set, a single Billing
            // button is shown.
            listOf(
                "Job" to onOpenJobDetail, "Change orders" to onOpenChangeOrders, "Billing" to onOpenBilling,
                "Held deposits" to onOpenHeldDeposits, "New deposit" to onOpenChecksPayable,
                "Approved costs" to onOpenApprovedCosts, "Purchase orders" to onOpenPurchaseOrders,
                "Time tracking" to onOpenTimeTracking, "Rough-in" to onOpenRoughIn, "Documents" to onOpenSharedDocuments,
            ).filter { it.second != null }.forEach { (label, link) ->
                OutlinedButton(onClick = { open(link) }) { Text(label) }
            }
        }
        // onBack is wrapped in open rather than passed directly, so a null or one-argument back
        // action follows the same rules as the links.
        JobDetailScreen(accountId, jobId, "", onBack = { open(onBack) })
    }
}
