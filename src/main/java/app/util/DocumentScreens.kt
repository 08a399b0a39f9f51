/*
 * Builds the screens of the document navigation sub-graph: the outbox list and entry detail, the
 * invoice preview, read-only views of stored document snapshots, and a PDF viewer. Each screen
 * reads its route arguments through arg and turns user actions into navigate or navigateUp calls
 * on the shared NavHostController. The read-only screens differ only in the suspend lookup they
 * hand to StoredDocument, which runs it against AppDatabase and shows the snapshot or a not-found
 * line. PDFs reach DocumentViewerScreen through openViewer, which encodes the uri into one route
 * segment that the viewer decodes again.
 */
package app.util

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.docs.lines.DocKey
import app.docs.lines.displayLabel
import app.docs.ui.DocumentDetailScreen
import app.docs.ui.LineItemList
import app.docs.ui.OutboxListScreen
import app.docs.ui.SnapshotCardContent
import app.invoice.ui.showInvoiceDetail
import app.invoice3.DocRenderer
import app.repository.OutboxRepository
import app.send.ShareHelper
import app.sync.SyncEngine
import guide.guideAnchor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import room.AppDatabase
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity

// The document sub-graph's screens (DocumentNavigation): the outbox and its entries, stored
// documents read-only, the invoice preview and the PDF viewer.

/** The sub-graph's entry point as the route graph calls it. */
object DocumentNavigation {
    /**
     * Delegates to the NavGraphBuilder extension of the same name, so callers holding only this
     * object register the same routes.
     */
    fun registerRoutes(builder: NavGraphBuilder, title: String?, nav: NavHostController) = builder.registerRoutes(title, nav)
}

/**
 * A missing arguments bundle and a missing key both give an empty string, so the screens below
 * never handle null ids; an empty id flows into the queries and routes built from it.
 */
private fun NavBackStackEntry.arg(name: String): String = arguments?.getString(name).orEmpty()

/** Opens doc/viewer/{uri} on the PDF at [uri]. */
internal fun NavHostController.openViewer(uri: String) = navigate("doc/viewer/" + Uri.encode(uri))

@Composable
fun OutboxScreen(nav: NavHostController, entry: NavBackStackEntry, archived: Boolean) {
    val accountId = entry.arg("accountId")
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember builds the repository once while this screen stays in composition, and the
    // repository and its SyncEngine share the one database object returned by AppDatabase.get.
    val repository = remember { AppDatabase.get(context).let { OutboxRepository(it, SyncEngine(it)) } }
    // Deletes run in the composition's coroutine scope, so a delete still running when the screen
    // leaves composition is cancelled with that scope.
    OutboxListScreen(
        accountId = accountId,
        onBack = { nav.navigateUp() },
        onOpen = { nav.navigate("doc/outbox/detail/$accountId/${it.id}") },
        onDelete = { row -> scope.launch { repository.softDelete(accountId, row.id) } },
        archived = archived,
    )
}

@Composable
fun OutboxDetailScreen(nav: NavHostController, entry: NavBackStackEntry) {
    val accountId = entry.arg("accountId")
    // Creating an invoice from an estimate opens the preview route for the estimate's jobId with
    // type INV; the payment route ends in an empty trailing segment.
    DocumentDetailScreen(
        companyId = accountId,
        outboxId = entry.arg("outboxId"),
        onBack = { nav.navigateUp() },
        onRecordPayment = { customerId, invoiceNumber ->
            nav.navigate("payment/new/$accountId/$customerId/$invoiceNumber/")
        },
        onCreateInvoice = { estimate -> nav.navigate("doc/preview/$accountId/${estimate.jobId}/INV") },
        onOpenViewer = { nav.openViewer(it) },
    )
}

/** The invoice of a job before it is made: its billable work, and the button that creates and sends it. */
@Composable
fun DocumentPreviewScreen(nav: NavHostController, entry: NavBackStackEntry) {
    showInvoiceDetail(
        accountId = entry.arg("accountId"),
        jobId = entry.arg("jobId"),
        onOpenDoc = { nav.openViewer(it.toString()) },
        onBack = { nav.navigateUp() },
    )
}

@Composable
fun DocumentReadOnlyScreen(nav: NavHostController, entry: NavBackStackEntry) {
    val accountId = entry.arg("accountId")
    val docType = entry.arg("docType")
    val docNumber = entry.arg("docNumber")
    // Bundle.getInt gives 0 for an absent key and a missing bundle also falls back to 0, so
    // revision 0 is requested whenever the route gives none.
    val revision = entry.arguments?.getInt("revision") ?: 0
    StoredDocument(nav) { db -> db.docSnapshotDao().getByDocNumber(accountId, docType, docNumber, revision) }
}

@Composable
fun EstimateReadOnlyScreen(nav: NavHostController, entry: NavBackStackEntry) = LatestForJob(nav, entry, "EST")

@Composable
fun InvoiceReadOnlyScreen(nav: NavHostController, entry: NavBackStackEntry) = LatestForJob(nav, entry, "INV")

@Composable
fun ChangeOrderReadOnlyScreen(nav: NavHostController, entry: NavBackStackEntry) {
    val accountId = entry.arg("accountId")
    val changeOrderId = entry.arg("changeOrderId")
    // Two lookups in sequence: the latest CO outbox row for the change order supplies the
    // docNumber, then the latest CO snapshot with that number is loaded; no outbox row gives null.
    StoredDocument(nav) { db ->
        db.outboxDao().findLatestByChangeOrderAndType(accountId, changeOrderId, "CO")
            ?.let { db.docSnapshotDao().latest(accountId, "CO", it.docNumber) }
    }
}

@Composable
fun InvoiceViewScreen(nav: NavHostController, entry: NavBackStackEntry) {
    val accountId = entry.arg("accountId")
    val invoiceNumber = entry.arg("invoiceNumber")
    StoredDocument(nav) { db -> db.docSnapshotDao().latest(accountId, "INV", invoiceNumber) }
}

/** The PDF at the route's uri: opened in the device's viewer or shared. */
@Composable
fun DocumentViewerScreen(nav: NavHostController, entry: NavBackStackEntry) {
    val context = LocalContext.current
    // Reverses the Uri.encode done in openViewer before parsing; a uri without path segments is
    // titled Document.
    val uri = Uri.parse(Uri.decode(entry.arg("uri")))
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(uri.lastPathSegment ?: "Document", style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The chooser lets the user pick a PDF app, and the read-permission flag lets that app
            // read a content uri owned by this one.
            Button(onClick = {
                val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(view, "Open PDF"))
            }) { Text("Open") }
            OutlinedButton(onClick = { ShareHelper.sharePdf(context, uri) }) { Text("Share") }
        }
    }
}

@Composable
private fun LatestForJob(nav: NavHostController, entry: NavBackStackEntry, docType: String) {
    val accountId = entry.arg("accountId")
    val jobId = entry.arg("jobId")
    // first() takes one emission of the job's snapshot list; among snapshots of the requested type
    // the greatest createdAt wins. Example: EST at 100 and 250 plus INV at 300 gives the EST at
    // 250.
    StoredDocument(nav) { db ->
        db.docSnapshotDao().listForJob(accountId, jobId).first()
            .filter { it.docType == docType }
            .maxByOrNull { it.createdAt }
    }
}

/** A stored document read-only: its heading, lines or receipt details, totals, and its PDF. */
@Composable
private fun StoredDocument(nav: NavHostController, load: suspend (AppDatabase) -> DocSnapshotEntity?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // produceState has no keys, so load runs once per entry into composition and its result
    // replaces the initial null.
    val snapshot by produceState<DocSnapshotEntity?>(null) { value = load(AppDatabase.get(context)) }
    // Copied into a local val because the delegated snapshot property cannot be smart-cast to
    // non-null below.
    val doc = snapshot
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (doc == null) {
            Text("No saved copy of this document was found.", color = MaterialTheme.colorScheme.error)
            return@Column
        }
        Text(displayLabel(DocKey(doc.revision, doc.docType, doc.docNumber)), style = MaterialTheme.typography.titleLarge)
        doc.customerName?.let { Text(it) }
        doc.jobName?.let { Text("Job: $it") }
        // RCT and DEP snapshots count as receipts: their first card shows SnapshotCardContent with
        // 1 instead of the line list, and the summary card is skipped.
        val receipt = doc.docType == "RCT" || doc.docType == "DEP"
        // Keyed on doc.id so the lines reload when another snapshot is shown; the list stays empty
        // until the DAO returns.
        val lines by produceState(emptyList<DocSnapshotLineEntity>(), doc.id) { value = AppDatabase.get(context).docSnapshotDao().lines(doc.id) }
        ElevatedCard(Modifier.fillMaxWidth()) {
            Column { if (receipt) SnapshotCardContent(doc, 1).invoke(this) else LineItemList(doc, lines) }
        }
        if (!receipt) {
            ElevatedCard(Modifier.fillMaxWidth().guideAnchor("qs.invoice.summary")) { Column { SnapshotCardContent(doc, 0).invoke(this) } }
        }
        Button(onClick = {
            scope.launch {
                val db = AppDatabase.get(context)
                // Lines are read again here rather than taken from the lines state, so the PDF
                // does not depend on the list having finished loading.
                nav.openViewer(DocRenderer.INSTANCE.resolvePdfUri(context, doc, db.docSnapshotDao().lines(doc.id)).toString())
            }
        }, modifier = Modifier.guideAnchor("qs.estimate.share").guideAnchor("guide.estimate.share")) { Text("View PDF") }
    }
}
