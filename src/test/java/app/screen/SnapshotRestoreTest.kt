/*
 * Checks that the backup screen's restore handler refuses a snapshot and leaves the live database
 * alone. The test puts one customer row in the live database and writes a tableless SQLite file at
 * user_version 125 into db_backups. It then invokes the handler on a scope whose children it can
 * join. Finally it reads back the error state and the customer names.
 */
package app.screen

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.mutableStateOf
import com.ellevel.app.App
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase

/**
 * The backup screen's restore (the handler MainScreenContent gives the snapshot cards) refuses a
 * snapshot from a newer schema and keeps the live database. (A snapshot put back in place of the live
 * database, and the restart, run from the start in SettingsTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SnapshotRestoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    @Test
    fun aSnapshotFromANewerSchemaIsRefusedAndTheDatabaseIsKept() {
        AppDatabase.get(context).openHelper.writableDatabase.execSQL(
            "INSERT INTO customers (id, accountId, name, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?)",
            arrayOf("c2", "acct", "Live", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z"),
        )
        val snapshot = File(File(context.filesDir, "db_backups").apply { mkdirs() }, "pre_migration_125.db")
        // Opening the file creates it, and setting version writes 125 into its header; nothing
        // else is put in it.
        SQLiteDatabase.openOrCreateDatabase(snapshot, null).use { it.version = 125 }

        val restoreError = mutableStateOf<String?>(null)
        val job = SupervisorJob()
        // Unconfined runs the handler's launched work on this thread until it first suspends. The
        // SupervisorJob parents that work so the next line can wait for it.
        DocumentPickHandler(CoroutineScope(job + Dispatchers.Unconfined), context, restoreError, 0).invoke(125)
        // Joins whatever children are still running, so restoreError is final before the checks.
        runBlocking { job.children.toList().joinAll() }

        assertEquals(
            "That saved copy is from a newer version of Planora. Update the app first, then restore.",
            restoreError.value,
        )
        // The row inserted above is still the only one, so the refused restore neither replaced
        // nor emptied the database.
        assertEquals(listOf("Live"), customerNames())
    }

    /**
     * The sequence ends at the first null, which comes when moveToNext returns false; use closes
     * the cursor.
     */
    private fun customerNames(): List<String> =
        AppDatabase.get(context).openHelper.readableDatabase.query("SELECT name FROM customers").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
}
