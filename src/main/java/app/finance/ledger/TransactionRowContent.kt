/*
 * Lays out one ledger entry as a detail sheet: name, signed amount, type label, date and running
 * balance. Display text is derived from the entry's raw fields with the caller's currency and date
 * formats.
 */
package app.finance.ledger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.summary.JobHeader
import app.finance.summary.LedgerDisplayEntry
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

/** A ledger row opened in the sheet: what it was, its signed amount, type, date and the balance after it. */
@Composable
fun TransactionRowContent(entry: LedgerDisplayEntry, currencyFormat: NumberFormat, dateFormat: SimpleDateFormat) {
    Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(entry.itemName, style = MaterialTheme.typography.headlineSmall)
        // The sign and colour both follow isInflow: inflows are shown with + in the primary
        // colour, everything else with - in the error colour.
        Text(
            (if (entry.isInflow) "+" else "-") + currencyFormat.format(entry.amount),
            color = if (entry.isInflow) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.headlineSmall,
        )
        HorizontalDivider()
        // Known type codes get fixed labels. Any other code is lower-cased and then capitalised,
        // so "WITHDRAWAL" shows as "Withdrawal".
        val type = when (entry.type) {
            "ADD_FUNDS" -> "Add Funds"
            "INVOICE" -> "Invoice"
            "PURCHASE" -> "Purchase"
            "REFUND" -> "Refund"
            "CANCEL" -> "Cancelled"
            "RECEIVED" -> "Received"
            else -> entry.type.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }
        }
        JobHeader("Type", type)
        // Remembered per date string, so parsing runs again only when the entry's date changes.
        val date = remember(entry.date) {
            // Text that does not parse as an ISO instant falls back to its first ten characters.
            runCatching { dateFormat.format(Date.from(Instant.parse(entry.date))) }.getOrElse { entry.date.take(10) }
        }
        JobHeader("Date", date)
        // A negative balance is clamped, so -12.5 displays as the formatted zero amount.
        JobHeader("Balance after", currencyFormat.format(entry.balanceAfter.coerceAtLeast(0.0)))
    }
}
