package app.materials.ui

import androidx.compose.runtime.MutableState
import app.timeclock.ui.TimeClockLoadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase

/**
 * Handles a new search query: stores it in [queryState] and launches a [TimeClockLoadTask] for it
 * in [scope]. The [mode] selects which load task is started.
 */
class SearchQueryHandler(
    val scope: CoroutineScope,
    val queryState: MutableState<String>,
    val database: AppDatabase,
    val resultState: MutableState<Any?>,
    val mode: Int
) : (String) -> Unit {

    /**
     * Updates the query state with the new search query and launches the load task for the current mode.
     *
     * @param input The search query string to process.
     */
    override fun invoke(input: String) {
        val query = input
        // The state is set before the load is launched, so the field shows the new text while the
        // task still runs.
        queryState.value = query
        // Modes 0, 1 and 2 map to 10, 11 and 12. Any other mode, including negatives, maps to 13.
        val queryHandler = when (mode) {
            0 -> 10
            1 -> 11
            2 -> 12
            else -> 13
        }
        // Each call launches a new task. Tasks started by earlier queries are not cancelled here.
        scope.launch(
            block = TimeClockLoadTask(
                query,
                database,
                resultState,
                queryHandler
            ),
        )
    }
}
