package com.example.ellevel.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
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
import standin.keystore.AndroidKeyStoreStandIn
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import app.backup.BackupManager
import app.backup.recovery.RecoveryKeyStore
import app.sync.SyncEngine
import com.ellevel.app.App
import java.io.File
import java.security.Permission
import org.junit.Assert.assertFalse
import app.update.UpdateDownloader
import java.security.MessageDigest
import androidx.compose.ui.state.ToggleableState
import room.accounts.AccountEntity
import room.customer.CustomerEntity
import room.jobs.JobEntity
import androidx.compose.ui.semantics.SemanticsNode
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.runtime.mutableStateOf
import app.backup2.SetStateAction

/**
 * The settings' jobs from the program's start: signed in against the stand-in, the bottom bar's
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
        // With the device's email app (the account's default send mode) BCC can't be switched on.
        assertTrue(Launcher.screenText(activity), shows(activity, "Device email app"))
        assertTrue(Launcher.nodes(activity).last { it.config.contains(SemanticsProperties.ToggleableState) }.config.contains(SemanticsProperties.Disabled))
        Launcher.type(activity, "Sender name", "  Northwind Builders ")
        open(activity, "Save")
        assertTrue(Launcher.screenText(activity), shows(activity, "Email settings saved"))
        // Saved trimmed, in the account's email settings row.
        assertEquals("Northwind Builders", runBlocking { AppDatabase.get(app).emailSettingsDao().get(account) }!!.fromName)
        // The row, with the account's default email templates that it keeps, reaches the stand-in.
        check(Launcher.waitUntil { backend.rows("email_settings").any { it["fromName"]?.jsonPrimitive?.content == "Northwind Builders" &&
            it["receiptBodyTemplate"]?.jsonPrimitive?.content?.contains("Your receipt for {{jobName}} is attached.") == true } }) { backend.rows("email_settings").toString() }

        val again = Launcher.launch(MainActivity::class.java)
        open(again, "Settings", "Document Settings")
        assertTrue(Launcher.screenText(again), shows(again, "[Northwind Builders]"))
    }

    @Test
    fun theThemeDialogKeepsTheChosenModeAndColours() {
        val activity = Launcher.launchSignedIn()
        open(activity, "Settings", "Theme", "Dark")
        // Stored as the activity's theme_mode (2 = dark) in the theme DataStore, which its root content reads.
        assertTrue(Launcher.waitUntil { runBlocking { AppPreferences.getThemeDataStore2(app).data.first()[intPreferencesKey("theme_mode")] } == 2 })
        // The colour family likewise (theme_family); the list's Theme row reads both back.
        open(activity, "Forest", "Close")
        assertTrue(Launcher.waitUntil { runBlocking { AppPreferences.getThemeDataStore2(app).data.first()[stringPreferencesKey("theme_family")] } == "Forest" })
        assertTrue(Launcher.screenText(activity), shows(activity, "Forest · Dark"))
    }

    /** The publisher's file [name] on the stand-in's storage bucket app-updates (version.json is what the update check reads). */
    private fun publish(name: String, bytes: ByteArray) {
        val put = URL(BuildConfig.UPDATE_CHECK_URL.replace("/object/public/", "/object/").replace("version.json", name)).openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use { it.write(bytes) }
        assertEquals(200, put.responseCode)
    }

    private fun publishVersion(downloadUrl: String, sha256: String) = publish("version.json",
        """{"latestVersionCode":999999,"latestVersionName":"9.9.9","minSupportedVersionCode":1,
        "downloadUrl":"$downloadUrl","downloadSizeMb":1.5,"apkSha256":"$sha256"}""".toByteArray())

    /** This machine has no vendor host: the test's https handler (the JVM's, set once) carries https requests to the stand-in, path and query as they are. */
    private fun routeHttpsToTheStandIn() = runCatching {
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : java.net.URLStreamHandler() {
                override fun openConnection(u: URL) = URL(BuildConfig.SUPABASE_URL + u.file).openConnection()
            }
        }
    }

    /** Check for updates, then wait until the check is over (the button reads "Checking…" meanwhile). */
    private fun checkForUpdates(activity: Activity) {
        open(activity, "Check for updates")
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Check for updates") }) { Launcher.screenText(activity) }
    }

    @Test
    fun updateOptionsCheckTheStandInsVersionRefuseAnUntrustedOrAlteredDownloadAndHandTheUpdateToTheInstaller() {
        publishVersion("${BuildConfig.SUPABASE_URL}/storage/v1/object/public/app-updates/app.apk", "00")
        val activity = Launcher.launchSignedIn()
        open(activity, "Settings", "Update Options", "Check for updates")
        assertTrue(Launcher.screenText(activity), shows(activity, "Version 9.9.9 is available"))
        // The stand-in is plain http on this machine: the download's link check refuses it.
        open(activity, "Download & Install Update")
        assertTrue(Launcher.screenText(activity), shows(activity, "This update link isn't safe to open."))

        // An https link on the vendor's host passes the check.
        routeHttpsToTheStandIn()
        val apk = "the update's bytes".toByteArray()
        publish("app.apk", apk)
        val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        val link = "https://updates.vendor.example/storage/v1/object/public/app-updates/app.apk"
        // A checksum other than the file's: the download is refused and no update file is kept.
        publishVersion(link, (if (sha[0] == '0') "1" else "0") + sha.drop(1))
        checkForUpdates(activity)
        open(activity, "Download & Install Update")
        assertTrue(Launcher.screenText(activity), shows(activity, "The downloaded update was blocked because its checksum"))
        assertEquals(null, UpdateDownloader.findDownloadedApk(app))
        // The file's own checksum (in capitals): downloaded, then handed to the installer once installs are allowed.
        publishVersion(link, sha.uppercase())
        checkForUpdates(activity)
        open(activity, "Download & Install Update", "Install Update")
        // Installs aren't allowed yet: the install-permission dialog asks, and Open Settings takes the user where they are allowed.
        assertTrue(Launcher.screenText(activity), shows(activity, "One-time permission needed"))
        open(activity, "Open Settings")
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        open(activity, "Install Update")
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(apk.toList(), app.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() }.toList())
    }

    @Test
    fun aNewerDatabaseOffersTheUpdateWhoseInstallPermissionDialogNotNowDismisses() {
        try {
            routeHttpsToTheStandIn()
            val apk = "the update's bytes".toByteArray()
            publish("app.apk", apk)
            publishVersion("https://updates.vendor.example/storage/v1/object/public/app-updates/app.apk",
                MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) })
            // This test's own database file: the cached instance may still be an earlier test's (each has its own folder).
            AppDatabase.closeAndReset()
            AppDatabase.get(app).openHelper.writableDatabase.version = 999
            // The update check fetches at most once a day; this class's app.update reads Robolectric's clock, which starts at 1970.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofDays(2))
            restart()
            assertTrue(App.needsDowngrade)
            val activity = Launcher.launch(MainActivity::class.java)
            assertTrue(Launcher.screenText(activity), shows(activity, "App version mismatch"))
            assertTrue(Launcher.screenText(activity), shows(activity, "v9.9.9"))
            // The downloader's state outlives a test: after the update test's download of the same file, Install Update shows at once.
            if ("Download & Install Update" in Launcher.texts(activity)) open(activity, "Download & Install Update")
            // Installs aren't allowed yet (the update test allows them, and the package manager's setting outlives it):
            // Install Update asks for the permission; Not now closes the dialog and opens nothing.
            shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
            open(activity, "Install Update")
            assertTrue(Launcher.screenText(activity), shows(activity, "One-time permission needed"))
            open(activity, "Not now")
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !Launcher.screenText(activity).contains("One-time permission needed") })
            assertEquals(null, shadowOf(app).nextStartedActivity)
            assertTrue(Launcher.screenText(activity), shows(activity, "Install Update"))
        } finally {
            App.migrationFailed = false
            App.needsDowngrade = false
            AppDatabase.closeAndReset()
            // The fetched version info stays cached in the app's DataStore, which outlives the test.
            runBlocking { AppPreferences.getAppDataStore(app).edit { it.clear() } }
        }
    }

    @Test
    fun syncQueueListsItsItemsRetriesAFailedOneAndClearsCompletedOnes() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val dao = AppDatabase.get(app).syncOutboxDao()
        val now = Instant.now().toString()
        // A push the server refused, waiting out its back-off so that no sync pass retries it first, and one that went through.
        val later = Instant.now().plusSeconds(3600).toString()
        fun entry(id: String, status: String, error: String?) =
            SyncOutboxEntry(id, account, "customers", "row-$id", "UPSERT", null, now, status, 1, later, error, now, now)
        runBlocking { dao.upsert(entry("failed-1", "FAILED", "HTTP 500")); dao.upsert(entry("done-1", "DONE", null)) }

        open(activity, "Settings", "Sync Queue")
        assertTrue(Launcher.screenText(activity), shows(activity, "Failed 1"))
        assertTrue(Launcher.screenText(activity), shows(activity, "FAILED · HTTP 500"))
        open(activity, "Retry")
        // Re-queued: its error cleared (a push of it may have run since, and failed anew).
        assertTrue(Launcher.waitUntil { runBlocking { dao.listRecent(account, 20) }.single { it.id == "failed-1" }.lastError != "HTTP 500" })

        open(activity, "Clear completed")
        assertTrue(Launcher.waitUntil { runBlocking { dao.listRecent(account, 20) }.none { it.id == "done-1" } })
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

        // Cancelled, the picker hands back no folder: no error, and the screen still asks for one.
        open(activity, "Choose a backup folder")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        Launcher.settle()
        assertTrue(Launcher.screenText(activity), shows(activity, "Choose a backup folder") && !Launcher.screenText(activity).contains("Could not use"))

        // The system's folder picker answers with a tree of the provider's folder.
        open(activity, "Choose a backup folder")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildTreeDocumentUri(BackupFolderProvider.AUTHORITY, "root")))

        // The recovery key is shown in groups and confirmed by typing the group asked for; a wrong group is refused.
        open(activity, "Create a recovery key")
        // The key is made in the background: wait for its eight groups and the written-down box.
        check(Launcher.waitUntil { Launcher.texts(activity).count { it.matches(Regex("[A-Z0-9]{4}")) } >= 8 && Launcher.nodes(activity).any { it.config.contains(SemanticsProperties.ToggleableState) } }) { Launcher.screenText(activity) }
        val groups = Launcher.texts(activity).filter { it.matches(Regex("[A-Z0-9]{4}")) }
        Launcher.nodes(activity).first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        check(Launcher.waitUntil { Launcher.screenText(activity).contains(Regex("Type group (\\d+) to confirm")) && Launcher.nodes(activity).any { it.config.contains(SemanticsActions.SetText) } }) { Launcher.screenText(activity) }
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
            // The button takes taps again (it has its click action back) once the run before it has ended.
            fun button() = Launcher.nodes(activity).lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Back up now" } == true }
                ?.let { label -> generateSequence(label) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { button() != null })
            button()!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { folder.list().orEmpty().count { it.endsWith(".bwbak") } == count })
        }
        assertTrue(Launcher.screenText(activity), shows(activity, "Backup ") && Launcher.screenText(activity).contains(" saved"))
        assertTrue(folder.list()!!.none { it.endsWith(".part") })

        // The daily backup: its switch schedules the worker.
        Launcher.nodes(activity).last { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Launcher.waitUntil {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("scheduled_backup_v2").get().any { it.state == WorkInfo.State.ENQUEUED }
        })

        // The folder's access is taken back (as when the folder's app goes): the screen asks for the folder again.
        app.contentResolver.releasePersistableUriPermission(DocumentsContract.buildTreeDocumentUri(BackupFolderProvider.AUTHORITY, "root"), 3)
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Sync Queue") }) { Launcher.screenText(activity) }
        open(activity, "Backup")
        assertTrue(Launcher.screenText(activity), shows(activity, "ElleVel can no longer reach root. Choose it again, or pick a different folder."))
    }

    /** The customers' names in the live database, as the next start opens it. */
    private fun customerNames(): List<String> =
        AppDatabase.get(app).openHelper.readableDatabase.query("SELECT name FROM customers ORDER BY name").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    /** A new process: App's start runs again (its flags are a new process's), as after the restore's relaunch. */
    private fun restart() {
        AppDatabase.closeAndReset()
        App.migrationFailed = false
        App.needsDowngrade = false
        (app as App).onCreate()
    }

    /** The next update fails: the file says 120 but already has 121's column, so migration 120 -> 121 stops. */
    private fun failTheNextUpdate() {
        // Through the app's own connection: the start's background work may hold the file at this moment.
        AppDatabase.get(app).openHelper.writableDatabase.version = 120
        restart()
        assertTrue(App.migrationFailed)
    }

    /** The system's file picker answers the pending pick with [file]. */
    private fun pick(activity: Activity, file: File) {
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Launcher.settle()
    }

    @Test
    fun aFailedUpdateOffersTheRestoreFromABackupFileAndFromTheStartsSnapshot() {
        val db = AppDatabase.get(app)
        val account = "acct-restore"
        val now = Instant.now().toString()
        runBlocking {
            db.accountDao().upsert(AccountEntity(account, null, null, "Acme Builders", null, null, null, null, null, null, null, now, now, null, "owner", account))
            db.customerDao().upsert(CustomerEntity("c-dana", account, "Dana", null, null, null, null, null, null, null, null, now, now, null, null))
        }
        // The recovery key this phone keeps, a backup made with it (the archive Back up now writes), one made with another key.
        val key = ByteArray(20) { (it * 3 + 1).toByte() }
        AndroidKeyStoreStandIn.install()
        RecoveryKeyStore.write(app, key)
        RecoveryKeyStore.markConfirmed(app)
        val picked = Files.createTempDirectory("picked").toFile()
        fun backup(name: String, with: ByteArray) = File(picked, name).also { file ->
            runBlocking { BackupManager.exportBackup(app, db, SyncEngine(db), account, with, name).archive.copyTo(file) }
        }
        val good = backup("good.bwbak", key)
        val otherKey = backup("other.bwbak", ByteArray(20))
        val damaged = File(picked, "damaged.bwbak").apply { writeText("not a backup") }

        // An earlier update: the start snapshots the schema-70 file (Ada's) before migrating it.
        Thread.sleep(1000)
        AppDatabase.closeAndReset()
        val live = app.getDatabasePath("ellevel_room.db")
        listOf("", "-wal", "-shm").forEach { File(live.path + it).delete() }
        SQLiteDatabase.openOrCreateDatabase(live, null).use { old ->
            javaClass.getResourceAsStream("/room/schema70.sql")!!.bufferedReader().readText()
                .split(";\n").filter { it.isNotBlank() }.forEach { old.execSQL(it) }
            old.execSQL("INSERT INTO customers (id, accountId, name, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?)", arrayOf("c-ada", account, "Ada", now, now))
            old.version = 70
        }
        restart()
        assertFalse(App.migrationFailed)
        File(app.filesDir, "db_backups/pre_migration_70.db").setLastModified(System.currentTimeMillis() - 3_600_000)

        val exits = mutableListOf<Int>()
        val uncaught = mutableListOf<Throwable>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { exits += status; throw SecurityException("exit $status") }
        })
        // The snapshot restore ends the process from its coroutine: that end is caught here, not by the app's crash reporter.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            failTheNextUpdate()
            val activity = Launcher.launch(MainActivity::class.java)
            assertTrue(Launcher.screenText(activity), shows(activity, "Would you like to restore your data from before the update?"))
            // The failed update's own snapshot (the newest) can't be migrated either: refused, nothing changed.
            open(activity, "Put my previous data back")
            assertTrue(Launcher.screenText(activity), shows(activity, "That saved copy cannot be upgraded to this version of Planora"))

            // A damaged file and a backup made with another key are refused with the code's message.
            open(activity, "Choose backup file")
            pick(activity, damaged)
            assertTrue(Launcher.screenText(activity), shows(activity, "That file is not a backup."))
            open(activity, "Choose backup file")
            pick(activity, otherKey)
            open(activity, "Restore with the saved key")
            assertTrue(Launcher.screenText(activity), shows(activity, "This backup was made with a different recovery key."))
            assertTrue(Launcher.screenText(activity), shows(activity, "Nothing on this phone was changed."))

            // The right file: restored with the phone's key, then the app restarts on it.
            open(activity, "Choose a different file", "Choose backup file")
            pick(activity, good)
            open(activity, "Restore with the saved key")
            assertTrue(Launcher.waitUntil { exits.isNotEmpty() })
            AppDatabase.closeAndReset()
            assertEquals(listOf("Dana"), customerNames())

            // The next start fails again before any normal start (which would discard the set-aside file):
            // Put that data back returns the failed update's file (Ada's) that the restore set aside.
            failTheNextUpdate()
            exits.clear()
            val setAside = File(live.path + ".superseded")
            assertTrue(setAside.exists())
            val again = Launcher.launch(MainActivity::class.java)
            assertTrue(Launcher.screenText(again), shows(again, "Data that was set aside earlier is still on this phone."))
            open(again, "Put that data back")
            assertTrue(Launcher.screenText(again), Launcher.waitUntil { exits.isNotEmpty() })
            assertFalse(setAside.exists())
            restart()
            assertTrue(App.migrationFailed)
            SQLiteDatabase.openDatabase(live.path, null, SQLiteDatabase.OPEN_READONLY).use { back ->
                assertEquals(listOf("Ada"), back.rawQuery("SELECT name FROM customers", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() })
            }

            // That file's update fails again: the start's snapshot from before the schema-70 migration puts Ada's data back.
            exits.clear()
            val third = Launcher.launch(MainActivity::class.java)
            assertTrue(Launcher.screenText(third), shows(third, "Would you like to restore your data from before the update?"))
            assertFalse(Launcher.screenText(third).contains("Data that was set aside"))
            // Two snapshots, newest first: this failure's, then the one from before the schema-70 migration.
            assertEquals(Launcher.screenText(third), 2, Launcher.texts(third).count { it == "Put my previous data back" })
            Launcher.nodes(third).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Put my previous data back" } == true }
                .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(Launcher.screenText(third), Launcher.waitUntil { exits.isNotEmpty() })
            assertTrue(uncaught.all { it is SecurityException })
            restart()
            assertFalse(App.migrationFailed)
            assertEquals(listOf("Ada"), customerNames())
        } finally {
            System.setSecurityManager(null)
            Thread.currentThread().uncaughtExceptionHandler = null
            App.migrationFailed = false
            AppDatabase.closeAndReset()
        }
    }

    /** Taps the control labelled [button] inside the row or card that shows [row]. */
    private fun tapIn(activity: Activity, row: String, button: String) {
        fun labelled(node: SemanticsNode, text: String) = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        fun under(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::under)
        val label = Launcher.nodes(activity).first { labelled(it, row) }
        val target = generateSequence(label) { it.parent }.firstNotNullOf { a -> under(a).firstOrNull { labelled(it, button) } }
        generateSequence(target) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle()
    }

    /** Taps the delete dialog's confirm button (the dialog's window comes after the screen's). */
    private fun confirmDelete(activity: Activity) {
        check(Launcher.waitUntil { Launcher.screenText(activity).contains("also deletes everything recorded against it") }) { Launcher.screenText(activity) }
        Launcher.nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Delete" } == true }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle()
    }

    @Test
    fun deletingAJobOrACustomerTakesEverythingUnderItAndTellsTheServer() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val sql = db.openHelper.writableDatabase
        val now = Instant.now().toString()
        runBlocking {
            for ((id, name) in listOf("c-ada" to "Ada", "c-grace" to "Grace")) {
                db.customerDao().upsert(CustomerEntity(id, account, name, null, null, null, null, null, null, null, null, now, now, null, null))
            }
            for ((id, customer, name) in listOf(Triple("j-kitchen", "c-ada", "Kitchen"), Triple("j-deck", "c-ada", "Deck"), Triple("j-roof", "c-grace", "Roof"))) {
                db.jobDao().upsert(JobEntity(id, account, customer, name, null, "open", now, now, null))
            }
        }
        for ((id, job) in listOf("t-1" to "j-kitchen", "t-2" to "j-kitchen", "t-3" to "j-roof")) {
            sql.execSQL(
                "INSERT INTO job_pricing_items (id, accountId, jobId, name, unit, unitPrice, taxable, qty, createdAt, updatedAt, phase) VALUES (?, ?, ?, ?, 'ea', 10.0, 0, 1.0, ?, ?, 'estimate')",
                arrayOf(id, account, job, "Task $id", now, now),
            )
        }
        // The server holds them all, as after an earlier sync.
        runBlocking { SyncEngine(db).enqueueFullSync(account); SyncEngine(db).requestSync(account) }
        fun onServer(table: String) = backend.rows(table).filter { it["deleted_at"]?.jsonPrimitive?.content.let { d -> d == null || d == "null" } }
            .map { it["id"]!!.jsonPrimitive.content }.toSet()
        assertTrue(onServer("jobs").toString(), onServer("jobs").containsAll(listOf("j-kitchen", "j-deck", "j-roof")))
        fun live(table: String) = sql.query("SELECT id FROM `$table` WHERE deletedAt IS NULL").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

        // A job, from its customer's page: Cancel changes nothing; Delete takes its tasks with it.
        open(activity, "Customers", "Ada")
        check(Launcher.waitUntil { Launcher.texts(activity).containsAll(listOf("Kitchen", "Deck")) }) { Launcher.screenText(activity) }
        tapIn(activity, "Kitchen", "Delete")
        assertTrue(Launcher.screenText(activity), shows(activity, "Delete job?"))
        open(activity, "Cancel")
        assertEquals(setOf("j-kitchen", "j-deck", "j-roof"), live("jobs"))
        tapIn(activity, "Kitchen", "Delete")
        confirmDelete(activity)
        assertTrue(Launcher.screenText(activity), shows(activity, "Job deleted"))
        assertEquals(setOf("j-deck", "j-roof"), live("jobs"))
        assertEquals(setOf("t-3"), live("job_pricing_items"))

        // A customer, from the list: its job and the job's task go too; the other customer stays.
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Launcher.settle()
        check(Launcher.waitUntil { Launcher.texts(activity).contains("Grace") }) { Launcher.screenText(activity) }
        tapIn(activity, "Grace", "Delete")
        confirmDelete(activity)
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !Launcher.texts(activity).contains("Grace") && Launcher.texts(activity).contains("Ada") })
        assertEquals(setOf("c-ada"), live("customers"))
        assertEquals(setOf("j-deck"), live("jobs"))
        assertEquals(emptySet<String>(), live("job_pricing_items"))

        // The deletes are queued and reach the server.
        runBlocking { SyncEngine(db).requestSync(account) }
        assertEquals(setOf("j-deck"), onServer("jobs"))
        assertEquals(setOf("c-ada"), onServer("customers"))
    }

    /** The switch in the row that shows [row] (the nearest one around its label). */
    private fun switchOf(activity: Activity, row: String): SemanticsNode {
        fun under(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::under)
        check(Launcher.waitUntil { Launcher.texts(activity).contains(row) || scrollDown(activity) }) { Launcher.screenText(activity) }
        val label = Launcher.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == row } == true }
        return generateSequence(label) { it.parent }.firstNotNullOf { a -> under(a).firstOrNull { it.config.contains(SemanticsProperties.ToggleableState) } }
    }

    private fun isOn(activity: Activity, row: String) = switchOf(activity, row).config[SemanticsProperties.ToggleableState] == ToggleableState.On

    @Test
    fun settingsPagesKeepTheirValuesAcrossARestart() {
        fun back(activity: Activity) {
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            Launcher.settle()
        }
        // Each switch is flipped from its first value: OCR scan sharing (the list), the drawer handle, hide weekends, update reminders.
        fun flip(activity: Activity, row: String): Boolean {
            val was = isOn(activity, row)
            switchOf(activity, row).config[SemanticsActions.OnClick].action!!.invoke()
            check(Launcher.waitUntil { isOn(activity, row) != was }) { Launcher.screenText(activity) }
            return !was
        }
        val activity = Launcher.launchSignedIn()
        open(activity, "Settings")
        val sharing = flip(activity, "OCR scan sharing")
        open(activity, "Drawer Handle")
        // The handle starts on, so its position slider shows and takes a move, which is stored.
        check(Launcher.waitUntil { Launcher.nodes(activity).any { it.config.contains(SemanticsActions.SetProgress) } }) { Launcher.screenText(activity) }
        val slider = Launcher.nodes(activity).first { it.config.contains(SemanticsActions.SetProgress) }
        assertFalse(slider.config.contains(SemanticsProperties.Disabled))
        slider.config[SemanticsActions.SetProgress].action!!.invoke(0.25f)
        assertTrue(Launcher.waitUntil { runBlocking { AppPreferences.getAppDataStore(app).data.first() }.asMap().any { (key, value) -> key.name.endsWith("_drawer_handle_y_fraction") && value == 0.25f } })
        val handle = flip(activity, "Enable drawer handle")
        back(activity)
        open(activity, "Calendar Settings")
        val weekends = flip(activity, "Hide weekends")
        back(activity)
        open(activity, "Update Options")
        val reminders = flip(activity, "Update reminders")

        val again = Launcher.launch(MainActivity::class.java)
        open(again, "Settings")
        assertEquals(sharing, isOn(again, "OCR scan sharing"))
        open(again, "Drawer Handle")
        assertEquals(handle, isOn(again, "Enable drawer handle"))
        back(again)
        open(again, "Calendar Settings")
        assertEquals(weekends, isOn(again, "Hide weekends"))
        back(again)
        open(again, "Update Options")
        assertEquals(reminders, isOn(again, "Update reminders"))
    }

    /** Taps the first icon described [description] after the text [row] (the row's own icon). */
    private fun tapIconIn(activity: Activity, row: String, description: String) {
        val nodes = Launcher.nodes(activity)
        val label = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == row } == true }
        val icon = nodes.drop(label).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle()
    }

    @Test
    fun roomManagerAddsRenamesAndRemovesCustomRooms() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        fun stored() = runBlocking { db.roomDao().listAllOnce(account) }.filter { !it.isDefault }.map { it.name }
        // A new account's default rooms, seeded when the shell opens it; All Off (the defaults' own) turns them off.
        open(activity, "Room Manager")
        assertTrue(Launcher.screenText(activity), shows(activity, "Defaults"))
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Front Door", "Kitchen")))
        val defaults = runBlocking { db.roomDao().listAllOnce(account) }.map { it.name }.toSet()
        open(activity, "All Off")
        assertTrue(Launcher.waitUntil { runBlocking { db.roomDao().listAllOnce(account) }.filter { it.isDefault }.none { it.isEnabled } })
        // Two rooms; a name is stored trimmed.
        for (name in listOf("Sunroom", "Attic")) {
            open(activity, "Add")
            Launcher.type(activity, "Room name", "  $name ")
            open(activity, "Save")
            assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains(name) || scrollDown(activity) })
        }
        assertTrue(Launcher.waitUntil { stored() == listOf("Sunroom", "Attic") })
        // A blank name adds no room; the dialog closes all the same.
        open(activity, "Add")
        Launcher.type(activity, "Room name", "   ")
        open(activity, "Save")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !Launcher.texts(activity).contains("Room name") })
        assertEquals(listOf("Sunroom", "Attic"), stored())
        // Rename Attic from its row's edit icon.
        tapIconIn(activity, "Attic", "Edit room")
        assertTrue(Launcher.screenText(activity), shows(activity, "Edit Room"))
        Launcher.type(activity, "Room name", "Loft")
        open(activity, "Save")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { Launcher.texts(activity).contains("Loft") && !Launcher.texts(activity).contains("Attic") })
        // Remove Sunroom: the delete icon asks first.
        tapIconIn(activity, "Sunroom", "Delete room")
        assertTrue(Launcher.screenText(activity), shows(activity, "Are you sure you want to delete 'Sunroom'?"))
        open(activity, "Delete")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !Launcher.texts(activity).contains("Sunroom") })
        assertTrue(Launcher.waitUntil { stored() == listOf("Loft") })
        // The search matches part of a name, in any case: "sun" hides Loft, "LOF" shows it.
        Launcher.type(activity, "Search rooms", "sun")
        assertTrue(Launcher.screenText(activity), Launcher.waitUntil { !Launcher.texts(activity).contains("Loft") })
        Launcher.type(activity, "Search rooms", "LOF")
        assertTrue(Launcher.screenText(activity), shows(activity, "Loft"))
        // The changes are queued and reach the stand-in: the defaults turned off, Loft live, Sunroom marked deleted.
        runBlocking { SyncEngine(db).requestSync(account) }
        val onServer = backend.rows("rooms").associate { it["name"]!!.jsonPrimitive.content to (it["deleted_at"] ?: it["deletedAt"])?.jsonPrimitive?.content }
        assertEquals(defaults + setOf("Loft", "Sunroom"), onServer.keys)
        assertTrue(onServer.toString(), onServer["Loft"].let { it == null || it == "null" })
        assertTrue(onServer.toString(), onServer["Sunroom"].let { it != null && it != "null" })
    }

    /** The settings screens' shared state setter: its index 27 writes the one-entry list of empty text, not FALSE. */
    @Test
    fun theStateSettersIndex27WritesAListOfOneEmptyText() {
        val holder = mutableStateOf<Any?>(null)
        SetStateAction(holder, 27).invoke()
        assertEquals(listOf(""), holder.value)
    }
}
