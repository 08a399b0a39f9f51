/*
 * Opens the app database for the given context, builds a SyncEngine over it, and returns whatever
 * syncTimed gives for arg and 500.
 */
package app.actions2

import android.content.Context
import app.ui.DefaultValueProvider
import app.sync.SyncEngine
import room.AppDatabase

class DatabaseLookupJob(
    private val activity: Context,
    private val arg: String,
) {
    suspend fun run(): Any? {
        val db = AppDatabase.get(activity)
        val engine = SyncEngine(db, DefaultValueProvider(11))
        return engine.syncTimed(arg, 500)
    }
}
