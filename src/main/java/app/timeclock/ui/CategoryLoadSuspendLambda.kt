package app.timeclock.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

// Shows the message in the snackbar host; every kind behaves the same.
class CategoryLoadSuspendLambda(
    val label: SnackbarHostState,
    val session: String,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the snackbar is dismissed or times out. The scope argument is unused.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        label.showSnackbar(session)
    }
}
