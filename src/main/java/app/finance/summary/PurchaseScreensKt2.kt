/*
 * Shows a job's purchases with a running cost summary: PurchasesForJob reads the org tax rate and
 * the job's purchase list as database flows, and separately computes actuals through
 * PurchaseCostCalculator in a keyed effect. It renders an add button, the PurchaseTotals card and
 * either an empty message or a lazy list of PurchaseRow cards. Each row click hands the purchase
 * id back to the caller, who owns navigation. Until the rate flow emits, the tax rate is 0.0, so
 * totals are first computed at zero tax and then recomputed once a real rate arrives.
 */
package app.finance.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.changeorders.ui.InvoiceTotalsRenderer
import app.repository.ActualsValues
import app.repository.PurchaseCostCalculator
import app.timeclock.ui.PurchaseDetailsContent
import room.AppDatabase
import room.finance.PurchaseEntity
import java.text.NumberFormat
import java.util.Locale

@Composable
fun PurchasesForJob(
    accountId: String,
    jobId: String,
    onAddPurchase: () -> Unit,
    onOpenPurchase: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val db = remember { AppDatabase.get(context) }
    val calculator = remember {
        PurchaseCostCalculator(
            database = AppDatabase.get(context)
        )
    }
    // The initial value is null, so on the first composition `org` is null and the rate falls back
    // to zero below.
    val org by db.orgRatesDao().watchCurrent(accountId)
        .collectAsState(initial = null)
    // Stays a plain Double so it can key the LaunchedEffect; a change from 0.0 to, say, 8.25
    // restarts the computation.
    val effectiveTaxPct = (org?.salesTaxPct ?: 0.0)
    // These checks run during composition, so a blank id throws IllegalArgumentException and the
    // whole screen fails to compose rather than showing an empty list.
    require(accountId.isNotBlank()) { "accountId cannot be blank." }
    require(jobId.isNotBlank()) { "jobId cannot be blank." }
    // The list comes from the calculator's database handle, and it starts as an empty list, so "No
    // purchases yet." shows until the first emission.
    val purchases by calculator.database.purchaseDao()
        .listForJob(accountId, jobId)
        .collectAsState(initial = emptyList())
    // Null means the actuals are not computed yet; PurchaseTotals shows zeros in that case.
    val actuals = remember { mutableStateOf<ActualsValues?>(null) }
    var actualsState = actuals

    // Recompute the job's actuals whenever the job or the tax rate changes.
    LaunchedEffect(accountId, jobId, effectiveTaxPct) {
        actualsState.value = calculator.computeActuals(accountId, jobId, effectiveTaxPct)
    }

    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Button(onClick = onAddPurchase) {
                Text("Add purchase")
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        HorizontalDivider()

        Spacer(modifier = Modifier.height(12.dp))

        PurchaseTotals(actualsState.value, effectiveTaxPct)

        Spacer(modifier = Modifier.height(12.dp))

        if (purchases.isEmpty()) {
            Text(
                text = "No purchases yet.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each row passes its own id, so the callback never depends on list position.
                items(purchases) { row ->
                    PurchaseRow(row) { onOpenPurchase(row.id) }
                }
            }
        }
    }
}

@Composable
fun PurchaseRow(
    entity: PurchaseEntity,
    onClick: () -> Unit
) {
    // The US locale is fixed, so amounts always show in dollar format whatever the device locale
    // is.
    val fmt = remember { NumberFormat.getCurrencyInstance(Locale.US) }
    // A unit cost of 12.5 with qty 4 gives 50.0; a negative product, such as a return, is clamped
    // to 0.0.
    val label = (entity.unitCostPaid * entity.qty).coerceAtLeast(0.0)
    // For an ISO-8601 timestamp, the first ten characters are the yyyy-MM-dd part; a shorter
    // string is kept whole.
    val dateStr = entity.purchasedAt.take(10)

    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        PurchaseDetailsContent(entity, fmt, label, dateStr, 2)(this)
    }
}

@Composable
fun PurchaseTotals(actuals: ActualsValues?, taxRatePct: Double) {
    val fmt = remember { NumberFormat.getCurrencyInstance(Locale.US) }
    // Missing actuals count as zero, so base 0.0 plus tax 0.0 gives a total of 0.0.
    val base = actuals?.base ?: 0.0
    val tax = actuals?.tax ?: 0.0
    // The total is summed here rather than read from the actuals; for example, base 100.0 plus tax
    // 8.25 gives 108.25.
    val total = base + tax

    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        InvoiceTotalsRenderer(fmt, base, taxRatePct, tax, total)
    }
}
