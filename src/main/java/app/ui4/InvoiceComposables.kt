/*
 * Wraps finance values in Material 3 cards. Each function hands its data to a content composable
 * and picks the card type, and the card is clickable only where the function takes a click
 * callback. Nothing is kept here: callers own the data and handle the callbacks.
 */
package app.ui4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.finance.summary.CustomerFinanceSummary
import app.finance.summary.JobDepositSummary
import app.finance.summary.JobFinanceRow
import app.timeclock.ui.DetailCardContent
import app.navigation.DetailScreenContent
import room.finance.InvoiceEntity

object InvoiceComposables {
    @Composable
    fun InvoiceRow(
        row: JobFinanceRow,
        onClick: () -> Unit,
    ) {
        // The whole row is the click target, stretched to the parent's width.
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            content = { DetailScreenContent(row) }
        )
    }

    @Composable
    fun InvoiceSummary(summary: CustomerFinanceSummary) {
        // No onClick is given, so the summary card cannot be tapped.
        Card(
            content = { DetailScreenContent(summary) }
        )
    }

    @Composable
    fun DependencyRow(dep: JobDepositSummary) {
        ElevatedCard(
            content = { DetailScreenContent(dep) }
        )
    }

    @Composable
    fun InvoiceActionBar(
        invoice: InvoiceEntity,
        canRecordPayment: Boolean,
        onRecordPayment: () -> Unit,
        onView: () -> Unit,
        onResend: () -> Unit,
    ) {
        // Tapping the card calls onView, while the payment and resend callbacks go to the content
        // along with canRecordPayment, unchanged.
        ElevatedCard(
            onClick = onView,
            content = {
                DetailCardContent(
                    invoice = invoice,
                    canRecordPayment = canRecordPayment,
                    onRecordPayment = onRecordPayment,
                    onResend = onResend
                )
            }
        )
    }
}
