/*
 * Runs one of three job actions as a function object chosen by mode: 0 resumes an action left
 * pending because org rates were missing, 1 syncs the job, and any other value locks it. The sync
 * and lock branches hold approvedState true while the repository call runs. On an OrgRatesNotSet
 * result, they store "approveAll" or "lock" in pendingAction and set errorState. Mode 0 later
 * reads that string, clears it and reruns the matching call, so it only does work after one of the
 * other branches has parked an action in the shared state.
 */
package app.jobs.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.billing.ApprovalResult
import app.billing.JobRepository
import app.billing.OrgRatesNotSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MaterialSaveAction2(
    private val scope: CoroutineScope,
    private val approvedState: MutableState<Boolean>,
    private val approvalService: JobRepository,
    private val context: Context,
    private val jobId: String,
    private val orgId: String,
    private val onSuccess: (ApprovalResult) -> Unit,
    private val onFailure: (ApprovalResult) -> Unit,
    private val pendingAction: MutableState<String?>,
    private val errorState: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {

    /**
     * The secondary constructor takes its arguments in a different order and always passes mode 0,
     * so instances built through it only resume a pending action.
     */
    constructor(
        onSuccess: (ApprovalResult) -> Unit,
        onFailure: (ApprovalResult) -> Unit,
        approvalService: JobRepository,
        context: Context,
        approvedState: MutableState<Boolean>,
        pendingAction: MutableState<String?>,
        errorState: MutableState<Boolean>,
        jobId: String,
        orgId: String,
        scope: CoroutineScope
    ) : this(
        scope,
        approvedState,
        approvalService,
        context,
        jobId,
        orgId,
        onSuccess,
        onFailure,
        pendingAction,
        errorState,
        0
    )

    override fun invoke() {
        when (mode) {
            0 -> {
                // approvedState is cleared synchronously, before the pending value is checked,
                // even when nothing is pending.
                approvedState.value = false
                val value = pendingAction.value
                if (value != null) {
                    // The pending value is cleared before the launch, so a second invoke while the
                    // coroutine runs finds null and starts nothing.
                    pendingAction.value = null
                    // Run the action that was waiting for the org rates
                    scope.launch {
                        // errorState stays true while the resumed call runs and is reset to false
                        // whether the call returns or throws.
                        errorState.value = true
                        try {
                            // Only the exact string "lock" selects lockJob; "approveAll" or any
                            // other non-null value runs syncJobIo. A lock result goes to onFailure
                            // and any other result to onSuccess, the same routing the other two
                            // branches use.
                            val result = if (value == "lock") {
                                approvalService.lockJob(context, jobId, orgId)
                            } else {
                                approvalService.syncJobIo(context, jobId, orgId)
                            }
                            errorState.value = false
                            if (value == "lock") onFailure(result) else onSuccess(result)
                        } catch (t: Throwable) {
                            errorState.value = false
                            // The flag is reset before rethrowing, so the UI is not left showing
                            // the busy state when the exception reaches the scope.
                            throw t
                        }
                    }
                }
            }
            1 -> scope.launch {
                approvedState.value = true
                try {
                    val result = approvalService.syncJobIo(context, jobId, orgId)
                    approvedState.value = false
                    // An OrgRatesNotSet result is not passed to onSuccess; instead it is parked as
                    // "approveAll" so a later mode 0 call can retry through syncJobIo.
                    if (result is OrgRatesNotSet) {
                        pendingAction.value = "approveAll"
                        errorState.value = true
                    } else {
                        onSuccess(result)
                    }
                } catch (t: Throwable) {
                    approvedState.value = false
                    throw t
                }
            }
            else -> scope.launch {
                approvedState.value = true
                try {
                    val result = approvalService.lockJob(context, jobId, orgId)
                    approvedState.value = false
                    // Locking follows the same pattern: a missing-rates result is parked as
                    // "lock", which mode 0 sends back to lockJob and then to onFailure.
                    if (result is OrgRatesNotSet) {
                        pendingAction.value = "lock"
                        errorState.value = true
                    } else {
                        onFailure(result)
                    }
                } catch (t: Throwable) {
                    approvedState.value = false
                    throw t
                }
            }
        }
    }
}
