/*
 * Builds the invoice screen and its small display pieces with Compose. showInvoice fills the
 * invoice state from EntityLoader, then fills its lines through SyncAction, keyed on that invoice.
 * It also starts a background task that shares a remembered state holder, splits the lines into
 * ITEM and MATERIAL groups with totals, and passes everything to InvoiceScreenContent inside a
 * LazyColumn.
 */
package app.invoice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.changeorders.ui.EntityLoader
import app.navigation.BackgroundTaskLambda
import app.navigation.SyncAction
import room.AppDatabase
import room.finance.InvoiceEntity
import room.finance.InvoiceLineEntity

@Composable
fun showCaption(text: String) {
    val s = MaterialTheme.typography
    Text(text = text, style = s.bodyMedium, modifier = Modifier.Companion.padding(vertical = 8.dp))
}

@Composable
fun showInvoice(
    companyId: String,
    invoiceNumber: String,
    onOpenDoc: (String) -> Unit
) {
    val context = LocalContext.current

    // remember keeps one database handle across recompositions, so AppDatabase.get runs only once
    // per composition entry.
    val db = remember { AppDatabase.get(context) }

    // Restarts when companyId or invoiceNumber changes, and stays null until EntityLoader returns,
    // so later code must accept a null invoice.
    val invoiceDb: InvoiceEntity? by produceState<InvoiceEntity?>(
        initialValue = null,
        companyId,
        invoiceNumber
    ) { value = EntityLoader(db, companyId, invoiceNumber) }

    // Lines of the loaded invoice
    val items by produceState(emptyList<InvoiceLineEntity>(), invoiceDb) {
        // Keyed on invoiceDb, so lines are produced again whenever the invoice object changes.
        // SyncAction gets the producer scope so it can set the list, which starts empty, making
        // all totals 0.0 at first.
        SyncAction(db, companyId, invoiceDb, this)
    }

    // Shared with the background task and the screen content; remember keeps it across
    // recompositions.
    val lastState = remember { mutableStateOf<String?>(null) }
    // LaunchedEffect cancels the running task and starts a new one when the company or invoice
    // number changes.
    LaunchedEffect(companyId, invoiceNumber) { BackgroundTaskLambda(context, companyId, invoiceNumber, lastState) }

    // Split lines
    val item = items.filter { it.kind == "ITEM" }
    // Lines of any other kind land in neither group, though they still count toward depositsTotal.
    val materials = items.filter { it.kind == "MATERIAL" }

    // Totals
    val itemsTotal = item.sumOf { it.lineTotal }
    val materialsTotal = materials.sumOf { it.lineTotal }
    // Sums over all lines and treats a null deposit as zero: deposits 100.0, null and 50.0 give
    // 150.0.
    val depositsTotal = items.sumOf { it.depositApplied ?: 0.0 }

    LazyColumn(
        modifier = Modifier.Companion.fillMaxSize().padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        InvoiceScreenContent(item, materials, invoiceNumber, invoiceDb, itemsTotal, materialsTotal, depositsTotal, lastState, onOpenDoc)
    }
}

@Composable
fun showInvoiceHeader(
    title: String,
    vendor: String?,
    date: String,
    status: String
) {
    val s = MaterialTheme.typography
    // Title left; status aligned right
    Row(
        Modifier.Companion.fillMaxWidth().padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the title column the leftover width, so the status text keeps its
        // natural size on the right.
        Column(Modifier.Companion.weight(1f)) {
            Text(
                text = title,
                style = s.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // A null or whitespace-only vendor is skipped, and a blank date is skipped the same
            // way.
            if (!vendor.isNullOrBlank())
                Text(vendor, style = s.bodySmall)
            if (!date.isBlank())
                Text(
                    text = date,
                    style = s.bodySmall,
                )
        }
        Spacer(Modifier.Companion.width(12.dp))
        Text(text = status, style = s.titleMedium)
    }
}

@Composable
fun showLabeledValue(label: String, value: String) {
    val s = MaterialTheme.typography
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(label, style = s.titleLarge)
        Text(value, style = s.bodySmall)
    }
}

@Composable
fun showStatusLine(label: String, value: String, bold: Boolean = false) {
    val s = MaterialTheme.typography
    // One style serves both texts, so bold enlarges the label and the value together.
    val st = if (bold) s.titleMedium else s.bodyLarge
    Row(Modifier.Companion.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = st)
        Text(value, style = st)
    }
}

/**
 * Grouping follows the default locale, so 1234.5 gives "$1,234.50", and a negative value gives
 * "$-12.00".
 */
fun formatCurrency(v: Double) = "$" + "%,.2f".format(v)
