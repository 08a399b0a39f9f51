/*
 * Shows a job's approved task and material lines, keeping only the lines whose snapshot is in the
 * CURRENT revision state. Snapshots, material lines and task lines arrive as three separate
 * database streams. On each recomposition the ids of the current snapshots filter both line lists.
 * When the screen is opened with estaCreated set, a one-off effect shows a send-now prompt on the
 * snackbar, or, with reset enabled, a demo prompt whose Uri goes to onViewDocument. Cards only
 * report a line's id back through the callbacks, so navigation stays with the caller.
 */
package app.ralvatra

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.flow.RevisionState
import app.ui4.ShowEmailGate
import app.ui4.rememberEmailGate
import flags.AppFlags
import guide.guideAnchor
import room.AppDatabase
import room.email.EstaSendNowPrompt
import room.revisions.RevisionLenses
import java.text.NumberFormat
import java.util.Locale

/**
 * ralvaTra/{accountId}/{jobId}: the approved work of a job, its task and material lines from the
 * current approved snapshots (the accepted estimate and approved change orders; superseded
 * revisions don't count). A line opens its detail; a material line's Purchases opens its purchases.
 * Opened by Approve & Lock ([estaCreated]), it offers the new ESTA's SEND NOW on its snackbar, as the
 * first commit's approval follow-up does (ShareInvoiceAction.promptOrOpenUri, out of the build): on sample
 * data VIEW, which opens it.
 */
@Composable
fun RalvaTraScreen(
    accountId: String,
    jobId: String,
    onBack: () -> Unit,
    onOpenTaskLine: (String) -> Unit,
    onOpenMaterialLine: (String) -> Unit,
    onOpenPurchases: (String) -> Unit,
    estaCreated: Boolean = false,
    onViewDocument: (Uri) -> Unit = {},
) {
    val context = LocalContext.current
    // remember keeps one database handle across recompositions, so the lookup does not run again
    // on each redraw.
    val db = remember { AppDatabase.get(context) }
    val snackbar = remember { SnackbarHostState() }
    val emailGate = rememberEmailGate()
    ShowEmailGate(emailGate)
    // Keyed on accountId and jobId, the prompt runs once for the job shown and runs again only
    // when the job changes. estaCreated is not a key, so changing it alone does not restart the
    // effect.
    LaunchedEffect(accountId, jobId) {
        if (!estaCreated) return@LaunchedEffect
        // When reset is disabled, the real send-now prompt runs. Otherwise the demo prompt runs,
        // and onViewDocument is called only if that prompt returns a non-null Uri.
        if (!AppFlags.isResetEnabled()) EstaSendNowPrompt.maybePromptSendEstaNow(context, snackbar, accountId, jobId, "", emailGate)
        else EstaSendNowPrompt.promptViewEstaDemo(context, snackbar, accountId, jobId)?.let(onViewDocument)
    }
    // A fixed US currency format means a total of 1234.5 shows as $1,234.50, whatever the device
    // locale.
    val format = remember { NumberFormat.getCurrencyInstance(Locale.US) }
    // Both producers start from an empty list, and their flows write into the state through this
    // producer scope. The state is typed Any?, so the reads below need unchecked casts.
    val snapshots = produceState<Any?>(emptyList<Any?>(), accountId, jobId) {
        ApprovedSnapshotJobFlow(db.ralvaTraSnapshotDao(), accountId, jobId, 0).invoke(this)
    }
    val materialLines = produceState<Any?>(emptyList<Any?>(), accountId, jobId) {
        ApprovedMaterialLineJobFlow(db.ralvaTraMaterialLineDao(), accountId, jobId, 0).invoke(this)
    }
    // This reads every task line of the job across all its snapshots; lines from non-current
    // snapshots are dropped just below.
    val taskLines = db.ralvaTraTaskLineDao().listByJob(accountId, jobId).collectAsState(initial = emptyList())
    // Only snapshots whose revision marks say CURRENT are counted, so superseded revisions drop
    // out. Until the snapshot flow first emits, this set is empty, so both lists are empty and the
    // empty message shows.
    @Suppress("UNCHECKED_CAST")
    val current = (snapshots.value as List<room.estimates.RalvaTraSnapshotEntity>)
        .filter { RevisionLenses.ralvaTraSnapshots.marksOf(it).state == RevisionState.CURRENT }
        .map { it.id }.toSet()
    val tasks = taskLines.value.filter { it.snapshotId in current }
    @Suppress("UNCHECKED_CAST")
    val materials = (materialLines.value as List<room.estimates.RalvaTraMaterialLineEntity>).filter { it.snapshotId in current }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Approved Work", style = MaterialTheme.typography.titleLarge)
            // The message appears only when both lists are empty, which includes the moment before
            // any data has arrived.
            if (tasks.isEmpty() && materials.isEmpty()) Text("Nothing approved yet.")
            if (tasks.isNotEmpty()) Text("Tasks", style = MaterialTheme.typography.titleMedium)
            tasks.forEach { line ->
                // The first line is the tours' approved-work anchor.
                val anchor = if (line === tasks.first()) Modifier.guideAnchor("qs.approved.firstLine").guideAnchor("guide.approved.firstLine") else Modifier
                // Tapping anywhere on the card opens the task line's detail, using the line's id.
                ElevatedCard(modifier = anchor.fillMaxWidth().clickable { onOpenTaskLine(line.id) }) {
                    Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(line.name)
                            Text("${line.qty} ${line.unit ?: ""}", style = MaterialTheme.typography.bodySmall)
                        }
                        Text(format.format(line.lineTotal))
                    }
                }
            }
            if (materials.isNotEmpty()) Text("Materials", style = MaterialTheme.typography.titleMedium)
            materials.forEach { line ->
                ElevatedCard(modifier = Modifier.fillMaxWidth().clickable { onOpenMaterialLine(line.id) }) {
                    Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(line.name)
                            Text("${line.qty} ${line.unit ?: ""}", style = MaterialTheme.typography.bodySmall)
                        }
                        // Purchases are made against an approved material line (AddPurchaseScreen, SavePurchase).
                        Column {
                            Text(format.format(line.lineTotal))
                            // The button handles its own tap inside the clickable card, sending
                            // the same line id to the purchases callback instead of the detail
                            // callback.
                            TextButton(onClick = { onOpenPurchases(line.id) }) { Text("Purchases") }
                        }
                    }
                }
            }
        }
        // Placed in the Box over the scrolling column, the snackbar stays pinned at the bottom, so
        // the prompt from the effect is visible whatever the scroll position.
        SnackbarHost(snackbar, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
