package app.backup

import java.io.File
import java.io.IOException

/**
 * The file steps of a restore. A restore writes the restored database as ellevel_restore.db, sets
 * the live ellevel_room.db aside as ellevel_room.db.superseded, then moves the restored copy into
 * place. Each step moves the database file together with its sidecars.
 */
object DatabaseRestorer {

    /** The database file itself ("") and the SQLite sidecars that go with it. */
    val SIDECAR_SUFFIXES = listOf("", "-wal", "-shm")

    /**
     * Finishes a restore that stopped after the live file was set aside: the restored copy is
     * moved into place as ellevel_room.db.
     */
    fun completeInterruptedRestore(databaseDir: File) {
        SIDECAR_SUFFIXES.forEach { s ->
            val restored = File(databaseDir, "ellevel_restore.db$s")
            if (restored.exists() && !restored.renameTo(File(databaseDir, "ellevel_room.db$s"))) {
                throw IOException("Could not move the restored database into place")
            }
        }
    }

    /** Deletes the database that a restore set aside, with its sidecars. */
    fun discardSuperseded(databaseDir: File) {
        SIDECAR_SUFFIXES.forEach { File(databaseDir, "ellevel_room.db.superseded$it").delete() }
    }
}
