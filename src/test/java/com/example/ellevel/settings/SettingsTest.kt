package com.example.ellevel.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.auth.AuthRepository
import app.preferences.AppPreferences
import app.supabase.SupabaseProvider
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import com.example.ellevel.MainActivity
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.sync.SyncOutboxEntry
import java.time.Instant
import standin.supabase.StandInBackend

/**
 * Issue 17's jobs from the program's start: signed in against the stand-in, the bottom bar's
 * Settings opens the settings list, and each job is reached from there as a user taps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.settingssandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class SettingsTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    // Taps each text in turn; a text below the end of a list is scrolled to first, as a user would.
    private fun open(activity: android.app.Activity, vararg taps: String) = taps.forEach { text ->
        check(Launcher.waitUntil { Launcher.texts(activity).contains(text) || scrollDown(activity) }) { Launcher.screenText(activity) }
        Launcher.click(activity, text)
        Launcher.settle()
    }

    private fun scrollDown(activity: android.app.Activity): Boolean {
        Launcher.nodes(activity).firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f) }
        return false
    }

    private fun shows(activity: android.app.Activity, text: String): Boolean =
        Launcher.waitUntil { Launcher.screenText(activity).contains(text) }

    @Test
    fun documentSettingsKeepTheSenderNameAcrossARestart() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        open(activity, "Settings", "Document Settings")
        Launcher.type(activity, "Sender name", "  Northwind Builders ")
        open(activity, "Save")
        assertTrue(Launcher.screenText(activity), shows(activity, "Email settings saved"))
        // Saved trimmed, in the account's email settings row.
        assertEquals("Northwind Builders", runBlocking { AppDatabase.get(app).emailSettingsDao().get(account) }!!.fromName)

        val again = Launcher.launch(MainActivity::class.java)
        open(again, "Settings", "Document Settings")
        assertTrue(Launcher.screenText(again), shows(again, "[Northwind Builders]"))
    }

    @Test
    fun theThemeDialogKeepsTheChosenMode() {
        val activity = Launcher.launchSignedIn()
        open(activity, "Settings", "Theme", "Dark")
        // Stored as the activity's theme_mode (2 = dark) in the theme DataStore, which its root content reads.
        assertTrue(Launcher.waitUntil { runBlocking { AppPreferences.getThemeDataStore2(app).data.first()[intPreferencesKey("theme_mode")] } == 2 })
    }

    @Test
    fun updateOptionsCheckTheStandInsVersionAndRefuseAnUntrustedDownload() {
        // The publisher's version.json on the stand-in's storage, as the update check reads it.
        val put = URL(BuildConfig.UPDATE_CHECK_URL.replace("/object/public/", "/object/")).openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use {
            it.write(
                """{"latestVersionCode":999999,"latestVersionName":"9.9.9","minSupportedVersionCode":1,
                "downloadUrl":"${BuildConfig.SUPABASE_URL}/storage/v1/object/public/app-updates/app.apk","downloadSizeMb":1.5,
                "apkSha256":"00"}""".toByteArray()
            )
        }
        assertEquals(200, put.responseCode)

        val activity = Launcher.launchSignedIn()
        open(activity, "Settings", "Update Options", "Check for updates")
        assertTrue(Launcher.screenText(activity), shows(activity, "Version 9.9.9 is available"))
        // The stand-in is plain http on this machine: the download's link check refuses it.
        open(activity, "Download & Install Update")
        assertTrue(Launcher.screenText(activity), shows(activity, "This update link isn't safe to open."))
    }

    @Test
    fun syncQueueListsItsItemsRetriesAFailedOneAndClearsCompletedOnes() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val dao = AppDatabase.get(app).syncOutboxDao()
        val now = Instant.now().toString()
        // A push the server refused, and one that went through.
        fun entry(id: String, status: String, error: String?) =
            SyncOutboxEntry(id, account, "customers", "row-$id", "UPSERT", null, now, status, 1, now, error, now, now)
        runBlocking { dao.upsert(entry("failed-1", "FAILED", "HTTP 500")); dao.upsert(entry("done-1", "DONE", null)) }

        open(activity, "Settings", "Sync Queue")
        assertTrue(Launcher.screenText(activity), shows(activity, "Failed 1"))
        assertTrue(Launcher.screenText(activity), shows(activity, "FAILED · HTTP 500"))
        open(activity, "Retry")
        // Re-queued: its error cleared (a push of it may have run since, and failed anew).
        assertTrue(Launcher.waitUntil { runBlocking { dao.listRecent(account, 10) }.single { it.id == "failed-1" }.lastError != "HTTP 500" })

        open(activity, "Clear completed")
        assertTrue(Launcher.waitUntil { runBlocking { dao.listRecent(account, 10) }.none { it.id == "done-1" } })
    }

    @Test
    fun backupGoesIntoTheChosenFolderOnceTheRecoveryKeyIsConfirmed() {
        BackupFolderProvider.root = Files.createTempDirectory("backups").toFile()
        Robolectric.buildContentProvider(BackupFolderProvider::class.java).create(ProviderInfo().apply {
            authority = BackupFolderProvider.AUTHORITY; exported = true; grantUriPermissions = true
            readPermission = android.Manifest.permission.MANAGE_DOCUMENTS; writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
        })
        val activity = Launcher.launchSignedIn()
        open(activity, "Settings", "Backup")
        assertTrue(Launcher.screenText(activity), shows(activity, "Before you can take a backup: choose a folder and create your recovery key."))

        // The system's folder picker answers with a tree of the provider's folder.
        open(activity, "Choose a backup folder")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildTreeDocumentUri(BackupFolderProvider.AUTHORITY, "root")))

        // The recovery key is shown in groups and confirmed by typing the group asked for; a wrong group is refused.
        open(activity, "Create a recovery key")
        val groups = Launcher.texts(activity).filter { it.matches(Regex("[A-Z0-9]{4}")) }
        Launcher.nodes(activity).first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle()
        val asked = Regex("Type group (\\d+) to confirm").find(Launcher.screenText(activity))!!.groupValues[1].toInt()
        fun typeGroup(value: String) {
            Launcher.nodes(activity).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            Launcher.settle()
        }
        typeGroup(if (groups[asked - 1] == "ZZZZ") "YYYY" else "ZZZZ")
        assertTrue(Launcher.screenText(activity), shows(activity, "That does not match group $asked. Check it again."))
        typeGroup(groups[asked - 1])
        open(activity, "Done")
        assertTrue(Launcher.screenText(activity), shows(activity, "Show my recovery key"))
        assertTrue(Launcher.screenText(activity), shows(activity, "Change backup folder root  ·  ElleVel Backups"))

        // Two backups: each is verified and saved under its own name in the chosen folder.
        val folder = java.io.File(BackupFolderProvider.root, "ElleVel Backups")
        for (count in 1..2) {
            val label = Launcher.nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Back up now" } == true }
            generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { folder.list().orEmpty().count { it.endsWith(".bwbak") } == count })
        }
        assertTrue(Launcher.screenText(activity), shows(activity, "Backup ") && Launcher.screenText(activity).contains(" saved"))
        assertTrue(folder.list()!!.none { it.endsWith(".part") })

        // The daily backup: its switch schedules the worker.
        Launcher.nodes(activity).last { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Launcher.waitUntil {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("scheduled_backup_v2").get().any { it.state == WorkInfo.State.ENQUEUED }
        })
    }
}
