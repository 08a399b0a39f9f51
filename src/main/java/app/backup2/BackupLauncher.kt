/*
 * Serves as a no-argument callback that starts a backup database job. Each call launches a fresh
 * coroutine in the given scope on Dispatchers.IO. That coroutine runs a DatabaseTask built from
 * the same entries, dao, backupRepo and label, with no container.
 */
package app.backup2

import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.rooms.RoomDao

/**
 * Launches the [DatabaseTask] variant selected by [action] on the IO dispatcher.
 */
class BackupLauncher(
    private val scope: CoroutineScope,
    private val entries: ArrayList<Any?>,
    private val dao: RoomDao,
    private val backupRepo: SyncEngine,
    private val label: String,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        // action picks the task's index: 0, 1 and 2 pass through unchanged, and any other value,
        // such as -1 or 7, gives index 3. Repeated calls launch separate jobs, and nothing here
        // waits for or cancels an earlier one.
        when (action) {
            0 -> scope.launch(
                context = Dispatchers.IO,
                block = DatabaseTask(
                    entries = entries,
                    dao = dao,
                    backupRepo = backupRepo,
                    label = label,
                    container = null,
                    index = 0
                ),
            )
            1 -> scope.launch(Dispatchers.IO, block = DatabaseTask(entries, dao, backupRepo, label, null, 1))
            2 -> scope.launch(Dispatchers.IO, block = DatabaseTask(entries, dao, backupRepo, label, null, 2))
            else -> scope.launch(Dispatchers.IO, block = DatabaseTask(entries, dao, backupRepo, label, null, 3))
        }
    }
}
