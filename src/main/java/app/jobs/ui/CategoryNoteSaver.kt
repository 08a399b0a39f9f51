/*
 * Turns a five-argument callback into a save of a time entry. It casts each argument to its
 * expected type, then starts timeEntrySaveCoroutine in scope. The coroutine gets those values, the
 * constructor's noteCategory and noteText, the DAO, the sync engine and both result states.
 */
package app.jobs.ui

import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.time.TimeEntryDao
import state.MutableState

class CategoryNoteSaver(
    val onSaved: MutableState<Any?>,
    val scope: CoroutineScope,
    val noteCategory: String,
    val onCancel: MutableState<Any?>,
    val noteText: String,
    val timeEntryDao: TimeEntryDao,
    val crewRepository: SyncEngine
) : (Any?, Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(
        categoryArg: Any?,
        labelArg: Any?,
        noteArg: Any?,
        checkedArg: Any?,
        amountArg: Any?
    ): Any? {
        val category = categoryArg as String
        val categoryLabel = labelArg as String?
        val note = noteArg as String
        val checked = checkedArg as Boolean
        val estimated = amountArg as Double?
        scope.launch {
            timeEntrySaveCoroutine(
                noteCategory,
                noteText,
                categoryLabel,
                category,
                checked,
                estimated,
                note,
                timeEntryDao,
                crewRepository,
                onSaved,
                onCancel
            )
        }

        return Unit
    }
}
