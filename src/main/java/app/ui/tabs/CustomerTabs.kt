/*
 * Two customer tabs, each a scrolling list built from the account and customer ids. The documents
 * tab watches a live query of the outbox DAO and redraws whenever it emits. The finances tab loads
 * the customer's invoices once per id pair, drops voided ones, and sums totals and balances above
 * the rows. Neither tab writes data: every tap goes to a callback from the caller.
 */
package app.ui.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.util.Locale
import guide.guideAnchor
import room.AppDatabase
import room.finance.InvoiceEntity

/**
 * A customer's documents tab: the documents made for the customer (estimates, invoices and the
 * rest, newest first). A row opens its document; Edit and Delete hand on its type and id.
 */
@Composable
fun CustomerDocumentsTab(
    accountId: String,
    customerId: String,
    onOpenDocument: (String) -> Unit,
    onEditDocument: (String, String) -> Unit,
    onDeleteDocument: (String, String) -> Unit,
    onAddDocument: (String) -> Unit,
) {
    val context = LocalContext.current
    // Remembered without keys, so the DAO is looked up once for as long as this composable stays
    // in the composition.
    val dao = remember { AppDatabase.get(context).outboxDao() }
    // Keyed on both ids, so a new account or customer builds a new query flow. Until that flow
    // first emits, the value is the empty initial list, so "No documents yet." can show briefly.
    val documents = remember(accountId, customerId) { dao.listActiveForCustomer(accountId, customerId) }
        .collectAsState(initial = emptyList())
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The add button is always the first item, before the empty message or any rows.
        item { TextButton(onClick = { onAddDocument(customerId) }) { Text("Add document") } }
        if (documents.value.isEmpty()) item { Text("No documents yet.", style = MaterialTheme.typography.bodySmall) }
        // Keys must be unique within the list, or LazyColumn throws; document ids serve as keys.
        items(documents.value, key = { it.id }) { doc ->
            Card(modifier = Modifier.fillMaxWidth().clickable { onOpenDocument(doc.id) }) {
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("${doc.docType} ${doc.docNumber}", style = MaterialTheme.typography.titleSmall)
                        Text(doc.status, style = MaterialTheme.typography.bodySmall)
                    }
                    // Edit and Delete pass the type and the id, while tapping the card passes only
                    // the id.
                    TextButton(onClick = { onEditDocument(doc.docType, doc.id) }) { Text("Edit") }
                    TextButton(onClick = { onDeleteDocument(doc.docType, doc.id) }) { Text("Delete") }
                }
            }
        }
    }
}

/**
 * A customer's finances tab: what was invoiced and what is still owed, and the invoices themselves;
 * a row opens its job's finances.
 */
@Composable
fun CustomerNotesTab(accountId: String, customerId: String, onOpenNote: (String) -> Unit) {
    val context = LocalContext.current
    val database = remember { AppDatabase.get(context) }
    // A plain state holder, reset to empty whenever either id changes; the effect below fills it.
    val invoices = remember(accountId, customerId) { mutableStateOf<List<InvoiceEntity>>(emptyList()) }
    // A one-shot read: invoices changed after this load don't show until an id changes or the tab
    // is composed again.
    LaunchedEffect(accountId, customerId) {
        invoices.value = database.invoiceDao().listForCustomerOnce(accountId, customerId).filter { it.status != "VOID" }
    }
    // Sums run over the filtered list, e.g. totals 100.0 and 50.5 give 150.5; an empty list gives
    // 0.0.
    val invoiced = invoices.value.sumOf { it.total }
    val owed = invoices.value.sumOf { it.balanceDue }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Text("Invoiced: ${money(invoiced)}", style = MaterialTheme.typography.titleSmall, modifier = Modifier.guideAnchor("qs.finances.summary"))
            Text("Balance due: ${money(owed)}", style = MaterialTheme.typography.titleSmall)
        }
        items(invoices.value, key = { it.id }) { invoice ->
            Card(modifier = Modifier.fillMaxWidth().clickable { onOpenNote(invoice.jobId) }) {
                Row(modifier = Modifier.padding(12.dp)) {
                    Text("Invoice ${invoice.number}", modifier = Modifier.weight(1f))
                    Text(money(invoice.balanceDue))
                }
            }
        }
    }
}

/**
 * Always US format with two decimals and no grouping: 1234.5 gives "$1234.50", and -3.0 gives
 * "$-3.00".
 */
private fun money(amount: Double) = String.format(Locale.US, "$%.2f", amount)
