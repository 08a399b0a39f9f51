/*
 * Wraps one review submission for a time entry as a no-argument function object that a button can
 * call directly. Invoking it marks loadingState busy, then launches a coroutine in the given
 * scope. That coroutine passes the entry, reviewer, decision text and the shared UI states to
 * TimeClockRepo.submitReviewDecision. actionType chooses the decision: 0 approves, 1 denies, and
 * any other value submits.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.kiosk.analytics.Breadcrumbs
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a click lambda is expected. The
 * states given here go on to the repository, which receives loadingState, errorState and
 * resultState to update.
 */
class ApproveDenyAction(
    val entryId: String,
    val scope: CoroutineScope,
    val loadingState: MutableState<Boolean>,
    val repository: TimeClockRepo,
    val crewMemberId: String,
    val errorState: PermissionState,
    val navigator: SnackbarHostState,
    val resultState: MutableState<Boolean>,
    val actionType: Int
) : () -> Unit {

    /**
     * Takes the arguments in a different order, has no actionType and always passes 2, so objects
     * built this way fall through to the submitted branch.
     */
    constructor(
        scope: CoroutineScope,
        loadingState: MutableState<Boolean>,
        repository: TimeClockRepo,
        entryId: String,
        crewMemberId: String,
        errorState: PermissionState,
        navigator: SnackbarHostState,
        resultState: MutableState<Boolean>
    ) : this(entryId, scope, loadingState, repository, crewMemberId, errorState, navigator, resultState, 2)

    override fun invoke() {
        when (actionType) {
            0 -> {
                // Set before the launch, so the busy flag is already true when the click returns
                // rather than only once the coroutine runs.
                loadingState.value = true
                Breadcrumbs.addBreadcrumb("user_action", "Approve time entry: entryId=$entryId")
                scope.launch {
                    repository.submitReviewDecision(
                        entryId = entryId,
                        decision = "approved",
                        reviewerId = crewMemberId,
                        errorState = errorState,
                        navigator = navigator,
                        resultState = resultState,
                        loadingState = loadingState
                    )
                }
            }

            1 -> {
                loadingState.value = true
                Breadcrumbs.addBreadcrumb("user_action", "Deny time entry: entryId=$entryId")
                scope.launch {
                    repository.submitReviewDecision(
                        entryId = entryId,
                        decision = "denied",
                        reviewerId = crewMemberId,
                        errorState = errorState,
                        navigator = navigator,
                        resultState = resultState,
                        loadingState = loadingState
                    )
                }
            }

            else -> {
                // Unlike the approve and deny branches, this path records no breadcrumb.
                loadingState.value = true
                scope.launch {
                    repository.submitReviewDecision(
                        entryId = entryId,
                        decision = "submitted",
                        reviewerId = crewMemberId,
                        errorState = errorState,
                        navigator = navigator,
                        resultState = resultState,
                        loadingState = loadingState
                    )
                }
            }
        }
        return
    }
}
