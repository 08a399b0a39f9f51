/*
 * Shows the deposit card with a section header and a Record Payment button. A background load
 * passes the job's purchases and their cost totals into remembered state through
 * SalesTaxCalculation. The button click leaves this composable only through onRecordPayment.
 */
@file:JvmName("RecordPaymentScreen")

package app.deposit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.example.project.ui.widgets.WorkspaceActionButton
import room.AppDatabase
import room.finance.PurchaseEntity
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun RecordPaymentForm(
    ownerId: String,
    jobId: String,
    onRecordPayment: () -> Unit,
    modifier: Modifier = Modifier
) {
    val ctx = LocalContext.current
    val db = remember { AppDatabase.get(ctx) }
    val currencyFormat = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }
    val dateFormat = remember { SimpleDateFormat("MMM d, yyyy", Locale.getDefault()) }

    // These three holders survive recomposition and are filled by SalesTaxCalculation. They stay
    // empty or zero until the load finishes.
    val purchases = remember { mutableStateOf<List<PurchaseEntity>>(emptyList()) }
    val salesTotal = remember { mutableStateOf(0.0) }
    val purchaseTotals = remember { mutableStateOf<Map<String, Double>>(emptyMap()) }
    // Keyed on ownerId and jobId, the effect runs once per pair. A change to either cancels any
    // pending load and starts a new one.
    LaunchedEffect(ownerId, jobId) {
        SalesTaxCalculation(db, ownerId, jobId, purchases, salesTotal, purchaseTotals)
    }
    ElevatedCard(
        modifier = modifier
    ) {
        // Header and button are centered horizontally, with 12dp between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            org.example.project.ui.widgets.WorkspaceSectionHeader(
                title = "Deposit",
                subtitle = "Record the customer deposit and finish this job."
            )
            // The click only calls onRecordPayment, and nothing in this form writes a payment
            // itself.
            WorkspaceActionButton(
                text = "Record Payment",
                onClick = onRecordPayment
            )
        }
    }
}
