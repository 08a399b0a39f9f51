package app.screen

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.mutableStateOf
import com.ellevel.app.App
import java.io.File
import java.security.Permission
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase

/**
 * The backup screen's restore: the handler MainScreenContent gives the snapshot cards puts the
 * chosen pre-migration snapshot in place of the live database, then restarts the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SnapshotRestoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Stands for the process end that the restore asks for, which must not end the test JVM. */
    private class ExitRequested(val status: Int) : SecurityException("exit $status")

    @After
    fun tearDown() {
        System.setSecurityManager(null)
        AppDatabase.closeAndReset()
    }

    @Test
    fun restoringASnapshotReplacesTheDatabaseAndRestarts() {
        // The live database (created at 121 by App.onCreate) holds no customer; the version 70
        // snapshot holds one.
        assertEquals(0, customerNames().size)
        val snapshot = File(File(context.filesDir, "db_backups").apply { mkdirs() }, "pre_migration_70.db")
        SQLiteDatabase.openOrCreateDatabase(snapshot, null).use { old ->
            javaClass.getResourceAsStream("/room/schema70.sql")!!.bufferedReader().readText()
                .split(";\n").filter { it.isNotBlank() }.forEach { old.execSQL(it) }
            old.execSQL(
                "INSERT INTO customers (id, accountId, name, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?)",
                arrayOf("c1", "acct", "Ada", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z"),
            )
            old.version = 70
        }

        val exits = mutableListOf<Throwable>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitRequested(status)
        })
        val job = SupervisorJob()
        val scope = CoroutineScope(job + Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> exits += e })
        val restoreError = mutableStateOf<String?>(null)
        DocumentPickHandler(scope, context, restoreError, 0).invoke(70)
        runBlocking { job.children.toList().joinAll() }
        System.setSecurityManager(null)

        assertNull(restoreError.value)
        assertEquals(0, (exits.single() as ExitRequested).status)
        // The next open migrates the restored file from 70 and finds the snapshot's customer.
        assertEquals(listOf("Ada"), customerNames())
        assertTrue(snapshot.exists())
    }

    @Test
    fun aSnapshotFromANewerSchemaIsRefusedAndTheDatabaseIsKept() {
        AppDatabase.get(context).openHelper.writableDatabase.execSQL(
            "INSERT INTO customers (id, accountId, name, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?)",
            arrayOf("c2", "acct", "Live", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z"),
        )
        val snapshot = File(File(context.filesDir, "db_backups").apply { mkdirs() }, "pre_migration_125.db")
        SQLiteDatabase.openOrCreateDatabase(snapshot, null).use { it.version = 125 }

        val restoreError = mutableStateOf<String?>(null)
        val job = SupervisorJob()
        DocumentPickHandler(CoroutineScope(job + Dispatchers.Unconfined), context, restoreError, 0).invoke(125)
        runBlocking { job.children.toList().joinAll() }

        assertEquals(
            "That saved copy is from a newer version of Planora. Update the app first, then restore.",
            restoreError.value,
        )
        assertEquals(listOf("Live"), customerNames())
    }

    private fun customerNames(): List<String> =
        AppDatabase.get(context).openHelper.readableDatabase.query("SELECT name FROM customers").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
}
