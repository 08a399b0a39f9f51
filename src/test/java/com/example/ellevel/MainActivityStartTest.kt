package com.example.ellevel

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.preferences.AppPreferences
import app.supabase.SupabaseProvider
import app.update.UpdatePrefs
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.net.URI
import java.util.UUID
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import room.AppDatabase
import standin.supabase.StandInBackend

/**
 * What MainActivity starts besides its screen: the document cleanup (app.screen.StartupTask) and
 * the background block (app.callbacks.BackgroundTaskBlock 4: post-upgrade cleanup, expired
 * database snapshots, the scheduled backup), and the ellevel:// links it is opened with. Skipped
 * while MainActivity is not in the build.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    companion object {
        /**
         * Nullable, so stopBackend does nothing when startBackend threw before assigning it.
         */
        private var backend: StandInBackend? = null

        /**
         * Listens on the port named in BuildConfig.SUPABASE_URL; for example, a URL ending in
         * ":54321" gives 54321, while a URL without a port gives -1 from URI.port.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend?.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Epoch millis that many days back; daysAgo(8) is now minus 691,200,000 ms, and
     * setLastModified uses it to age the seeded files.
     */
    private val daysAgo = { days: Long -> System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) }

    /**
     * A failed assumption marks the test as skipped rather than failed.
     */
    @Before
    fun needsMainActivity() = assumeTrue(Launcher.mainActivityClass() != null)

    @After
    fun tearDown() = AppDatabase.closeAndReset()

    /** Both start jobs run on the IO pool; the looper is idled while they finish. */
    private fun awaitTrue(what: String, condition: () -> Boolean) {
        // Up to 100 rounds with a 50 ms sleep each, so roughly five seconds plus idle time before
        // the last check.
        for (i in 0 until 100) {
            if (condition()) return
            // The paused main looper runs nothing on its own; idling runs whatever the background
            // work posted to it.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Checks once more after the loop, so a timeout fails with the message `what`.
        assertTrue(what, condition())
    }

    @Test
    fun startDeletesStaleDocumentsAndEmptyNestedFolders() {
        val inv = File(app.filesDir, "docs/INV").apply { mkdirs() }
        // Aged 8 days against the 6-day file next to it, so the test passes only if the cleanup's
        // age cutoff lies between 6 and 8 days.
        val stale = File(inv, "INV-1.pdf").apply { writeText("old"); setLastModified(daysAgo(8)) }
        val recent = File(inv, "INV-2.pdf").apply { writeText("new"); setLastModified(daysAgo(6)) }
        // Thirty days old but not a PDF, and it must survive: the age rule applies only to PDFs.
        val notPdf = File(inv, "notes.txt").apply { writeText("old"); setLastModified(daysAgo(30)) }
        val emptyNested = File(inv, "2020").apply { mkdirs() }

        Launcher.launch(Launcher.mainActivityClass()!!)

        awaitTrue("stale PDF deleted") { !stale.exists() && !emptyNested.exists() }
        assertTrue(recent.exists())
        assertTrue(notPdf.exists())
        // After the start, all eight folders exist, the seeded INV and the ones the start creates.
        for (folder in listOf("EST", "ESTA", "ESTO", "INV", "RCT", "CO", "COA", "COO")) {
            assertTrue(folder, File(app.filesDir, "docs/$folder").isDirectory)
        }
    }

    @Test
    fun startClearsUpgradeLeftoversAndExpiredSnapshotsAndSchedulesTheBackup() {
        val apk = File(app.cacheDir, "updates/vendor_update.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        val backups = File(app.filesDir, "db_backups").apply { mkdirs() }
        // Aged 4 days against 2 days for the kept file, so the snapshot cutoff lies between them.
        val expired = File(backups, "pre_migration_119.db").apply { writeText("db"); setLastModified(daysAgo(4)) }
        val kept = File(backups, "pre_migration_120.db").apply { writeText("db"); setLastModified(daysAgo(2)) }
        // This folder-form snapshot was just created, so its removal cannot come from age.
        val legacy = File(backups, "pre_migration_v118").apply { mkdirs(); File(this, "main.db").writeText("db") }
        // The edit completes before the launch, so the start reads justUpgraded and AUTO_BACKUP as
        // true.
        runBlocking {
            AppPreferences.getAppDataStore(app).edit {
                it[UpdatePrefs.justUpgradedKey] = true
                it[AppPreferences.AUTO_BACKUP] = true
            }
        }

        Launcher.launch(Launcher.mainActivityClass()!!)

        val workManager = WorkManager.getInstance(app)
        awaitTrue("daily backup enqueued") {
            workManager.getWorkInfosForUniqueWork("scheduled_backup_v2").get().any { it.state == WorkInfo.State.ENQUEUED }
        }
        assertFalse(apk.exists())
        assertFalse(runBlocking { UpdatePrefs.readJustUpgraded(app) })
        assertFalse(expired.exists())
        assertTrue(kept.exists())
        assertFalse(legacy.exists())
        // Exactly one entry under the unique name, so the start did not enqueue a duplicate.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("scheduled_backup_v2").get().size)
    }

    /** A sign-in link from the confirmation mail opens MainActivity and signs the user in. */
    @Test
    fun authLinkOpensTheAppAndSignsIn() {
        // Android starts the app's androidx.startup provider before any code runs.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
        // A fresh address per run, so a second sign-up against the same backend does not hit an
        // existing user.
        val mail = "u${UUID.randomUUID()}@example.com"
        val auth = SupabaseProvider.client.auth
        // The sign-up yields real tokens; clearing the session afterwards means any signed-in user
        // at the end can only come from the link.
        val session = runBlocking {
            auth.signUpWith(Email) { email = mail; password = "secret-123" }
            auth.currentSessionOrNull()!!.also { auth.clearSession() }
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellevel://auth#access_token=${session.accessToken}" +
            "&refresh_token=${session.refreshToken}&expires_in=3600&token_type=bearer&type=signup"))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name

        val activity = Launcher.launch(Class.forName(target).asSubclass(android.app.Activity::class.java), link)

        assertEquals(Launcher.MAIN_ACTIVITY, activity.javaClass.name)
        awaitTrue("signed in from the link") { auth.currentUserOrNull()?.email == mail }
    }
}
