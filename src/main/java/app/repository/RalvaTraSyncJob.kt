/*
 * Inserts one snapshot row and then queues it, its task lines and its material lines for sync
 * under the given label, in that order. Each step suspends in turn, so an exception from the
 * insert stops anything from being queued.
 */
package app.repository

import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import app.sync.SyncEngine
import room.AppDatabase
import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineEntity

class RalvaTraSyncJob(
    private val database: AppDatabase,
    private val snapshot: RalvaTraSnapshotEntity,
    private val engine: SyncEngine,
    private val label: String,
    private val taskLines: List<RalvaTraTaskLineEntity>,
    private val materialLines: List<RalvaTraMaterialLineEntity>
) {
    suspend fun run() {
        database.ralvaTraSnapshotDao().insertNew(snapshot)
        RalvaTraOutboxPusher.enqueueRalvaTraSnapshot(engine, label, snapshot)
        taskLines.forEach { line ->
            RalvaTraOutboxPusher.enqueueRalvaTraTaskLine(engine, label, line)
        }
        materialLines.forEach { line ->
            RalvaTraOutboxPusher.enqueueRalvaTraMaterialLine(engine, label, line)
        }
    }
}
