package app.ui4

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

object RoomFlows {
    /**
     * Creates a Flow that runs [block] against the database for each invalidation of the
     * specified tables; bursts of invalidations are conflated.
     */
    fun <R> observeTables(
        db: RoomDatabase,
        inTransaction: Boolean,
        tables: Array<String>,
        block: (SQLiteConnection) -> R,
    ): Flow<R> {
        // While block runs, later invalidations merge into one pending rerun. Each emission
        // reflects recent table state, not every change.
        return db.invalidationTracker
            .createFlow(*tables)
            .conflate()
            .map { performSuspending(db, true, inTransaction, block) }
    }
}
