package app.backup

import android.app.Application
import app.sync.SyncEngine
import java.io.File
import java.security.InvalidKeyException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.accounts.AccountEntity
import room.customer.CustomerEntity

/** The backup screen's restore from a backup file (RestoreScreen), with an archive the backup run writes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RestoreFromBackupFileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val accountId = "acct-1"
    private val key = ByteArray(20) { (it * 7).toByte() }
    private val now = "2026-02-01T09:00:00Z"

    @Before
    fun setUp() = AppDatabase.closeAndReset()

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    private fun customerNames(): List<String> =
        AppDatabase.get(app).openHelper.readableDatabase.query("SELECT name FROM customers ORDER BY name").use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }

    private fun customer(id: String, name: String) =
        CustomerEntity(id, accountId, name, null, null, null, null, null, null, null, null, now, now, null, null)

    @Test
    fun aBackupFilePutsThePhoneBackAndTheSetAsideDataCanBePutBackAgain() = runBlocking<Unit> {
        val db = AppDatabase.get(app)
        db.accountDao().upsert(
            AccountEntity(accountId, null, null, "Acme Builders", null, null, null, null, null, null, null,
                now, now, null, "owner", accountId)
        )
        db.customerDao().upsert(customer("c1", "Dana"))
        val bytes = BackupManager.exportBackup(app, db, SyncEngine(db), accountId, key, "AB12").archive.readBytes()
        db.customerDao().upsert(customer("c2", "Eve"))

        assertEquals("AB12", DatabaseRestorer.readHeader(bytes).backupId)
        // Another key is refused and the phone keeps its data.
        val refused = runCatching { DatabaseRestorer.restore(app, bytes, ByteArray(20)) }.exceptionOrNull()
        assertTrue(refused is InvalidKeyException)
        assertEquals(listOf("Dana", "Eve"), customerNames())

        DatabaseRestorer.restore(app, bytes, key)
        assertEquals(listOf("Dana"), customerNames())
        val databaseDir = app.getDatabasePath("ellevel_room.db").parentFile
        assertTrue(File(databaseDir, "ellevel_room.db.superseded").exists())

        DatabaseRestorer.restoreSuperseded(app)
        assertEquals(listOf("Dana", "Eve"), customerNames())
    }
}
