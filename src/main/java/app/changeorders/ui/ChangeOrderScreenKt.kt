/*
 * Shows one change order's detail screen and runs its send and approval flow. The composable loads
 * the change order by id into remembered state and hands it, the DAOs and the dialog flags to
 * ChangeOrderDetailContent inside a Scaffold. A successful send swaps in the approval screen.
 * Every approval path goes through approveChangeOrder, which turns each RevisionResult into
 * success, a snackbar message, or a flag that opens the save dialog. The save dialog's retry and
 * signature callbacks call approveChangeOrder again, and any success re-reads the change order
 * from the DAO.
 */
package app.changeorders.ui

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.changeorders.ChangeOrderState as ApprovalSignature
import app.repository.ChangeOrderRepo
import app.repository.RevisionResult
import app.sync.SyncEngine
import app.ui4.ShowEmailGate
import app.ui4.rememberEmailGate
import room.changeorders.ChangeOrderEntity
import room.email.CoaSendNowPrompt
import room.optiongroups.OptionGroupEntity as OptionGroup
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import room.AppDatabase

@Composable
fun ChangeOrderDetailScreen(
    changeOrderId: String?,
    jobId: String?,
    companyId: String?,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onOpenTaskLine: (String, String) -> Unit,
    onOpenMaterialLine: (String, String) -> Unit,
    onAddTask: () -> Unit,
    onAddMaterial: () -> Unit,
    onViewChangeOrder: () -> Unit,
    onApprove: (() -> Unit)?,
    onSelectionChanged: ((OptionGroup) -> Unit)?,
) {
    val context = LocalContext.current
    // remember keeps one database, one set of DAOs and one SyncEngine across recompositions; the
    // engine gets a clock lambda that reads System.currentTimeMillis on each call.
    val db = remember { AppDatabase.get(context) }
    val dao = remember { db.changeOrderDao() }
    val sync = remember { SyncEngine(db) { System.currentTimeMillis() } }
    val scope = rememberCoroutineScope()
    val optionGroupDao = remember { db.optionGroupDao() }
    val taskLineDao    = remember { db.changeOrderTaskLineDao() }
    val materialLineDao = remember { db.changeOrderMaterialLineDao() }

    // Holds the loaded change order and stays null until the LaunchedEffect below or a successful
    // approval fills it; ChangeOrderDetailContent reads and shares it as changeOrderState.
    val co = remember { mutableStateOf<ChangeOrderEntity?>(null) }
    val saving = remember { mutableStateOf(false) }
    val showAddLine  = remember { mutableStateOf(false) }
    val editLine     = remember { mutableStateOf(false) }
    val deleteLine   = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    // approveChangeOrder sets this to true when the revision was superseded, and the save dialog
    // is composed for as long as it stays true.
    val sendingApproval = remember { mutableStateOf(false) }
    val showApproveScreen = remember { mutableStateOf(false) }
    var approveError by remember { mutableStateOf<String?>(null) }
    val sendError = remember { mutableStateOf<String?>(null) }

    if (sendingApproval.value) {
        showSaveDialog(
            changeOrderId,
            db,
            onCancel = { sendingApproval.value = false },
            onRetry = {
                scope.launch {
                    // Clearing the flag first hides the dialog; approveChangeOrder sets it again
                    // if the revision is still superseded, which reopens it.
                    sendingApproval.value = false
                    approveError = null
                    if (approveChangeOrder(context, changeOrderId, jobId, snackbarHostState, sendingApproval, null)) {
                        // The !! operators throw if either id is null, and only a successful
                        // approval re-reads the change order.
                        co.value = dao.getById(companyId!!, changeOrderId!!)
                    }
                }
            },
            onSignature = { signature: ApprovalSignature ->
                scope.launch {
                    sendingApproval.value = false
                    approveError = null
                    if (approveChangeOrder(context, changeOrderId, jobId, snackbarHostState, sendingApproval, signature)) {
                        co.value = dao.getById(companyId!!, changeOrderId!!)
                    }
                }
            },
        )
    }

    val approveLauncher = rememberEmailGate()
    ShowEmailGate(approveLauncher)

    // Approval screen replaces the detail screen while it is open
    if (showApproveScreen.value) {
        // Both ids must be non-null whenever the approval screen opens, or the !! operators throw
        // during composition.
        showChangeOrderApproval(
            customerId    = companyId!!,
            projectId     = changeOrderId!!,
            onApprove     = { signature: ApprovalSignature ->
                scope.launch {
                    approveError = null
                    // Because sendingApproval is passed in, a superseded result opens the save
                    // dialog above while this approval screen stays open.
                    if (approveChangeOrder(context, changeOrderId, jobId, snackbarHostState, sendingApproval, signature)) {
                        showApproveScreen.value = false
                        co.value = dao.getById(companyId, changeOrderId)
                        // The approved change order's SEND NOW (CoaSendNowPrompt) on the detail's snackbar.
                        CoaSendNowPrompt.maybePromptSendCoaNow(context, snackbarHostState, companyId, changeOrderId, "", approveLauncher)
                    }
                }
            },
            onCancel      = { showApproveScreen.value = false },
        )
        // The approval's refusals show on the detail's snackbar, so its host stays while the approval is open.
        SnackbarHost(snackbarHostState)
        // Returning early keeps the option-line flow, the LaunchedEffect and the Scaffold out of
        // composition; when the approval screen closes they enter it again, so the LaunchedEffect
        // reloads the change order.
        return
    }

    // Option-group lines for this change order
    val optionLines = optionGroupDao.listForChangeOrder(companyId!!, jobId!!, changeOrderId!!)
        .collectAsState(initial = emptyList())

    // Keyed on companyId and changeOrderId, so a change to either triggers a reload.
    LaunchedEffect(companyId, changeOrderId) {
        // The !! operators above smart-cast companyId and changeOrderId to non-null, so both can
        // be passed straight to the DAO here.
        co.value = dao.getById(companyId, changeOrderId)
    }

    // The screen body lives in ChangeOrderDetailContent.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content      = { padding ->
            ChangeOrderDetailContent(
                padding = padding,
                scope = scope,
                dao = dao,
                syncEngine = sync,
                // The line lists read the account as their first id and the job as the last.
                jobId = companyId!!,
                onDeleted = onBack,
                taskLineDao = taskLineDao,
                changeOrderId = changeOrderId!!,
                jobName = jobId!!,
                materialLineDao = materialLineDao,
                onAddTaskLine = onAddTask,
                onOpenTaskLine = { lineId, locked -> onOpenTaskLine(lineId, locked.toString()) },
                onAddMaterialLine = onAddMaterial,
                onOpenMaterialLine = { lineId, locked -> onOpenMaterialLine(lineId, locked.toString()) },
                changeOrderState = co,
                onBack = onBack,
                optionGroupDao = optionGroupDao,
                database = db,
                snackbarHostState = snackbarHostState,
                showSendDialog = editLine,
                showDeleteDialog = deleteLine,
                onAddLine = onAddTask,
                context = context,
                // Sending shares the change order as its next revision; the customer then ticks
                // the lines they take on the approval screen.
                onSent = { _ -> scope.launch { if (sendChangeOrder(context, companyId, jobId, changeOrderId, db, approveLauncher, saving, sendError)) showApproveScreen.value = true } },
                emailController = approveLauncher,
                isSending = saving,
                sendError = sendError,
                onEdit = onEdit,
                onSelectOptions = onApprove,
            )
        },
    )
}

/**
 * Every call makes a fresh random request id. The repository call runs on Dispatchers.IO under
 * NonCancellable, so cancelling the caller's coroutine does not abort an approval that has already
 * started. Only Success returns true. RevisionSuperseded sets sendingApproval and returns false
 * with no snackbar, and every other result shows its message and returns false.
 */
suspend fun approveChangeOrder(context: Context, changeOrderId: String?, jobId: String?, snackbarHostState: SnackbarHostState, sendingApproval: MutableState<Boolean>, signature: ApprovalSignature?): Boolean {
    val repo = ChangeOrderRepo(context)
    val requestId = UUID.randomUUID().toString()
    val result = withContext(Dispatchers.IO + NonCancellable) {
        repo.approve(jobId, changeOrderId, signature, requestId)
    }
    // For IncompleteSelections with a count of 3, the message reads "Complete option selections
    // before approving. 3 group(s) need selections."
    val msg: String? = when (result) {
        is RevisionResult.Success -> null
        RevisionResult.AlreadyApproved -> "This change order has already been approved."
        is RevisionResult.RevisionSuperseded -> {
            sendingApproval.value = true
            // This return leaves the whole function from inside the when branch, so msg is never
            // assigned for this case and no snackbar is shown.
            return false
        }
        is RevisionResult.IncompleteSelections ->
            "Complete option selections before approving. " + result.count + " group(s) need selections."
        RevisionResult.NothingSelected ->
            "Nothing is selected. Tick at least one line, or leave the change order unapproved if none of it was agreed."
        is RevisionResult.Error -> result.message
        RevisionResult.ChangeOrderNotFound -> "Change order not found"
    }
    if (msg == null) {
        return true
    }
    // showSnackbar suspends until the snackbar is dismissed or times out, so false is returned
    // only after that.
    snackbarHostState.showSnackbar(msg)
    return false
}
