/*
 * A four-argument function object. When invoked, it clears the busy flag and launches a Cancelled
 * block in the given scope. The block gets the call's arguments plus the entry id, repository,
 * snackbar host and dialog state.
 */
package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.repository.TimeClockRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewSubmitHandler(
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val entryId: String,
    private val repository: TimeClockRepo,
    private val snackbarHost: SnackbarHostState,
    private val dialogState: MutableState<Boolean>
) : (String, Int?, Boolean, Int) -> Unit {
    override fun invoke(name: String, number: Int?, isChecked: Boolean, index: Int) {
        // The flag is cleared before the launch, not when the launched work finishes.
        busyState.value = false
        scope.launch(block = Cancelled(name, number, isChecked, index, entryId, repository, snackbarHost, dialogState))
    }
}
