package app.backup

import android.Manifest
import android.app.Application
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import com.example.ellevel.data.sync.SbJobRow
import java.io.File
import java.security.InvalidKeyException
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.accounts.AccountEntity
import room.customer.CustomerEntity
import room.jobs.JobEntity

/** The backup run (what the scheduled backup and the update gate start) against a folder the user chose. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BackupRunTest {
    private val app = RuntimeEnvironment.getApplication()
    private val accountId = "acct-1"
    private val key = ByteArray(20) { (it * 7).toByte() }
    private val backupFolder get() = File(app.filesDir.parentFile, "docs/root/ElleVel Backups")

    /** The user picked "root" as the backup folder; the app keeps its access across restarts. */
    @Before
    fun chooseFolder() = runBlocking<Unit> {
        val authority = "app.backup.test.documents"
        Robolectric.buildContentProvider(FolderProvider::class.java).create(ProviderInfo().apply {
            this.authority = authority
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        })
        File(app.filesDir.parentFile, "docs/root").mkdirs()
        val tree = DocumentsContract.buildTreeDocumentUri(authority, "root")
        app.contentResolver.takePersistableUriPermission(tree, 3)
        AppPreferences.getAppDataStore(app).edit { it[BackupStorage.BACKUP_TREE_URI] = tree.toString() }
        AppDatabase.get(app).accountDao().upsert(
            AccountEntity(accountId, null, null, "Acme Builders", null, null, null, null, null, null, null,
                "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z", null, "owner", accountId)
        )
    }

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    @Test
    fun aRunSavesAnEncryptedArchiveOfTheAccountThatTheRestoreSideReadsBack() = runBlocking<Unit> {
        val db = AppDatabase.get(app)
        val now = "2026-02-01T09:00:00Z"
        db.customerDao().upsert(CustomerEntity("c1", accountId, "Dana", null, null, null, null, null, null, null, null, now, now, null, null))
        db.jobDao().upsert(JobEntity("j1", accountId, "c1", "Kitchen remodel", null, "open", now, now, null))

        val steps = mutableListOf<DateValue>()
        val outcome = BackupRunner(app, { steps += it }, accountId, key).run()

        assertEquals(DateValue.values().toList(), steps)
        assertEquals(3, outcome.totalRows)
        val saved = backupFolder.listFiles()!!.single()
        assertEquals(outcome.fileName, saved.name)
        assertEquals(outcome.backupId, AppPreferences.getAppDataStore(app).data.first()[BackupInfoKeys.KEY_ID])

        // Read back as a restore does: the header, then the decrypted archive against its manifest.
        val header = BackupFmt.readHeader(saved)
        val plain = File(app.cacheDir, "readback.zip")
        BackupFmt.decryptArchive(saved, plain, key)
        val manifest = BackupManager.readAndVerifyArchive(plain, header)
        assertEquals(accountId, manifest.accountId)
        assertEquals(1, manifest.tables.single { it.name == "jobs" }.rows)
        val jobLine = ZipFile(plain).use { zip ->
            zip.getInputStream(zip.getEntry(BackupManifest.tableFilePath("jobs"))).reader().readText().trim()
        }
        assertEquals("Kitchen remodel", Json { ignoreUnknownKeys = true }.decodeFromString(SbJobRow.serializer(), jobLine).jobName)

        // Another recovery key does not open it.
        assertThrows(InvalidKeyException::class.java) { BackupManager.verifyBackup(app, saved, ByteArray(20)) }
    }

    @Test
    fun anAccountWithNoDataIsRefusedAndLeavesNothingInTheFolder() = runBlocking<Unit> {
        val refused = runCatching { BackupRunner(app, {}, accountId, key).run() }.exceptionOrNull()

        assertTrue(refused is ValidationException)
        assertTrue(backupFolder.listFiles().isNullOrEmpty())
        assertTrue(!File(app.cacheDir, "backup_export").exists() || File(app.cacheDir, "backup_export").list()!!.isEmpty())
    }
}
