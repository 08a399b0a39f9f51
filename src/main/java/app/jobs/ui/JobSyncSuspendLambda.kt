package app.jobs.ui

import app.billing.ApprovalResult
import app.billing.RevisionSuperseded
import app.ui3.SnackbarHostState

/**
 * The result must be RevisionSuperseded, or the cast throws before any snackbar shows.
 */
suspend fun jobSyncSuspendLambda(
    snackbarHostState: SnackbarHostState,
    result: ApprovalResult
) {
    val reason = (result as RevisionSuperseded).reason
    snackbarHostState.showSnackbar(reason)
}
