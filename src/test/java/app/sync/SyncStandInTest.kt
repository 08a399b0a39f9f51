package app.sync

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthRepository
import com.ellevel.app.App
import com.example.ellevel.Launcher
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import app.supabase.SupabaseProvider
import com.example.ellevel.data.sync.SyncFoundation
import com.example.ellevel.data.sync.SyncOps
import com.example.ellevel.data.sync.deleteJobMaterials
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import java.util.UUID
import com.example.ellevel.data.sync.TimeClockSync
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import room.timeclock.TimeClockSettingsEntity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.AppDatabase
import room.accounts.AccountEntity
import room.jobs.JobMaterialEntity
import standin.supabase.StandInBackend

/**
 * A stale pull, a failed push's retry (and a newer change to its row held behind it) and two passes at once against the backend stand-in that BuildConfig points at (a push,
 * and the background pull through WorkManager, run from the start in NavShellTest); the last also from the start, with the
 * home screen's pass left while its push is held.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SyncStandInTest {

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(54321) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** Android starts the app's androidx.startup provider before any code runs; Robolectric needs asking. */
    @Before fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.ellevel.androidx-startup")
    }

    private val db get() = AppDatabase.get(RuntimeEnvironment.getApplication())

    /** Signs a fresh user up and in; the user id is the account id. */
    private suspend fun signIn(): String {
        val mail = "u${UUID.randomUUID()}@example.com"
        SupabaseProvider.client.auth.signUpWith(Email) { email = mail; password = "secret-123" }
        return SupabaseProvider.client.auth.currentSessionOrNull()!!.user!!.id
    }

    private fun account(id: String, name: String, updatedAt: String) =
        AccountEntity(id, null, null, name, null, null, null, null, null, null, null, "2026-01-01T00:00:00Z", updatedAt, null, "owner", id)

    @Test
    fun pullAppliesANewerRemoteRowAndSkipsAStaleOne() = runBlocking {
        val accountId = signIn()
        db.accountDao().upsert(account(accountId, "Local Co", "2026-02-01T10:00:00Z"))
        fun remote(name: String, updatedAt: String, role: String) = buildJsonObject {
            put("id", accountId); put("businessName", name); put("createdAt", "2026-01-01T00:00:00Z")
            put("updatedAt", updatedAt); put("lastModifiedByRole", role); put("lastModifiedByUserId", "other-device")
        }

        backend.putRow("accounts", remote("Stale Co", "2026-01-15T10:00:00Z", "crew"))
        SyncPuller(db, accountId).pullTable(accountId, "accounts", null)
        assertEquals("Local Co", db.accountDao().getById(accountId)!!.businessName)

        backend.putRow("accounts", remote("Remote Co", "2026-03-01T10:00:00Z", "owner"))
        val puller = SyncPuller(db, accountId)
        val result = puller.pullChangesSince("accounts", accountId, null)
        assertEquals("Remote Co", db.accountDao().getById(accountId)!!.businessName)
        assertEquals(backend.rows("accounts").single { it["id"]!!.jsonPrimitive.content == accountId }["serverUpdatedAt"]!!.jsonPrimitive.content, result.maxServerUpdatedAt)
    }

    @Test
    fun aFailedPushStaysQueuedAndGoesUpOnRetry() = runBlocking {
        val accountId = signIn()
        val engine = SyncEngine(db)
        SyncFoundation.enqueueAccountUpsert(engine, accountId, account(accountId, "Retry Co", "2026-02-01T10:00:00Z"))

        backend.failingTables += "accounts"
        try {
            val failed = engine.drainPass(accountId, 0)
            assertEquals(0, failed.synced)
            assertTrue("accounts" in failed.tableErrors)
        } finally {
            backend.failingTables -= "accounts"
        }
        assertTrue(backend.rows("accounts").none { it["id"]!!.jsonPrimitive.content == accountId })
        assertEquals("accounts", db.syncOutboxDao().listFailed(accountId, 10).single().tableName)

        assertEquals(1, engine.drainPass(accountId, 0).synced)
        assertTrue(backend.rows("accounts").any { it["id"]!!.jsonPrimitive.content == accountId })
    }

    @Test
    fun aChangeAfterAFailedOneToTheSameRowWaitsSoTheRetryDoesNotOverwriteIt() = runBlocking {
        val accountId = signIn()
        val settings = TimeClockSettingsEntity(id = UUID.randomUUID().toString(), accountId = accountId, createdAt = "2026-02-01T10:00:00Z", updatedAt = "2026-02-01T10:00:00Z")
        TimeClockSync.pushSettingsRow(SyncEngine(db), accountId, settings)
        delay(5)
        TimeClockSync.pushSettingsRow(SyncEngine(db), accountId, settings.copy(overtimeMultiplier = 2.0, updatedAt = "2026-02-01T10:05:00Z"))
        // In one pass the push of 1.5 fails at the stand-in; the table is back before the next request.
        val table = "time_clock_settings"
        val first = CountDownLatch(1)
        backend.heldTables[table] = first
        backend.failingTables += table
        val pass = async(Dispatchers.IO) { SyncEngine(db).drainPass(accountId, 0) }
        while (table in backend.heldTables) delay(10)
        val next = CountDownLatch(1)
        backend.heldTables[table] = next
        first.countDown()
        while (table in backend.heldTables && !pass.isCompleted) delay(10)
        backend.failingTables -= table
        next.countDown()
        pass.await()
        backend.heldTables.remove(table)
        SyncEngine(db).drainPass(accountId, 0)
        assertEquals("2.0", backend.rows(table).single { it["id"]!!.jsonPrimitive.content == settings.id }["overtimeMultiplier"]!!.jsonPrimitive.content)
    }

    @Test
    fun deletingAJobsMaterialsRemovesEachOfItsLinesFromTheServer() = runBlocking {
        val accountId = signIn()
        val engine = SyncEngine(db)
        val lines = listOf("Stud", "Joist hanger").map {
            JobMaterialEntity(UUID.randomUUID().toString(), accountId, "job-1", null, null, it, "ea", null, null, null, false, null, 2.0, false, 0.0, 0.0,
                null, null, null, null, "2026-02-01T10:00:00Z", "2026-02-01T10:00:00Z", null)
        }
        for (line in lines) { db.jobMaterialDao().upsert(line); SyncOps.enqueueJobMaterialUpsert(engine, accountId, line) }
        engine.drainPass(accountId, 0)
        fun served() = backend.rows("job_materials").filter { it["accountId"]?.jsonPrimitive?.content == accountId }.map { it["name"]!!.jsonPrimitive.content }.toSet()
        assertEquals(setOf("Stud", "Joist hanger"), served())
        for (line in lines) db.jobMaterialDao().softDelete(accountId, line.id, "2026-02-01T11:00:00Z")
        deleteJobMaterials(engine, accountId, "job-1", "2026-02-01T11:00:00Z")
        engine.drainPass(accountId, 0)
        assertEquals(emptySet<String>(), served())
    }

    // Also from the start: the app (App) in a sandbox of its own, as each area's from-start tests have.
    @Test
    @Config(application = App::class, instrumentedPackages = ["app.sync.heldsandbox"], qualifiers = "w411dp-h891dp")
    fun aChangeMadeWhileABackgroundPassRunsGoesUpAfterTheOlderOne() = runBlocking {
        val accountId = signIn()
        val settings = TimeClockSettingsEntity(id = UUID.randomUUID().toString(), accountId = accountId, createdAt = "2026-02-01T10:00:00Z", updatedAt = "2026-02-01T10:00:00Z")
        TimeClockSync.pushSettingsRow(SyncEngine(db), accountId, settings)
        // The background pass's push of 1.5 is held on its way; meanwhile the user saves 2.0 and asks for a sync.
        val held = CountDownLatch(1)
        backend.heldTables["time_clock_settings"] = held
        val background = async(Dispatchers.IO) { SyncEngine(db).drainPass(accountId, 0) }
        while ("time_clock_settings" in backend.heldTables) delay(10)
        TimeClockSync.pushSettingsRow(SyncEngine(db), accountId, settings.copy(overtimeMultiplier = 2.0, updatedAt = "2026-02-01T10:05:00Z"))
        val request = async(Dispatchers.IO) { SyncEngine(db).requestSync(accountId) }
        withTimeoutOrNull(1000) { request.await() }
        held.countDown()
        background.await()
        request.await()
        assertEquals("2.0", backend.rows("time_clock_settings").single { it["id"]!!.jsonPrimitive.content == settings.id }["overtimeMultiplier"]!!.jsonPrimitive.content)

        // From the start: home's pass holds the first customer's push at the stand-in and is left with the screen;
        // both customers saved again and synced from home, the held push answered, the newer names stay.
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        /** Taps the bar's [to] (Home or Customers) and waits until that screen shows and the other is gone. */
        fun go(to: String) {
            val (shown, gone) = if (to == "Home") "Start Quick Start" to "Add customer" else "Add customer" to "Start Quick Start"
            Launcher.click(activity, to)
            check(Launcher.waitUntil { shown in Launcher.texts(activity) && gone !in Launcher.texts(activity) }) { Launcher.screenText(activity) }
        }
        fun search(query: String) {
            Launcher.nodes(activity).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
            Launcher.settle(4)
        }
        /** Saves a new customer [name], or the one that [query] finds (its row's Edit) renamed [name]. */
        fun save(name: String, query: String? = null) {
            if (query == null) Launcher.click(activity, "Add customer") else { search(query); Launcher.click(activity, "Edit") }
            check(Launcher.waitUntil { "Name *" in Launcher.texts(activity) }) { Launcher.screenText(activity) }
            Launcher.type(activity, "Name *", name)
            Launcher.click(activity, "Save")
            check(Launcher.waitUntil { "Name *" !in Launcher.texts(activity) }) { Launcher.screenText(activity) }
        }
        go("Customers")
        save("Joaquin Mendes")
        save("Ada Lovelace")
        val heldPush = CountDownLatch(1)
        backend.heldTables["customers"] = heldPush
        go("Home")
        check(Launcher.waitUntil { "customers" !in backend.heldTables })
        go("Customers")
        go("Home")
        go("Customers")
        save("Joaquin Mendes-Ruiz", "Joaquin")
        save("Ada King", "Ada")
        go("Home")
        Launcher.settle() // time for this home's passes: one that did not wait for the held pass would push the newer names now
        heldPush.countDown()
        check(Launcher.waitUntil { runBlocking { db.syncOutboxDao().listRecent(account, 20) }.all { it.status == "DONE" } })
        go("Customers")
        search("")
        assertTrue(Launcher.screenText(activity), Launcher.texts(activity).containsAll(listOf("Joaquin Mendes-Ruiz", "Ada King")))
        assertEquals(setOf("Joaquin Mendes-Ruiz", "Ada King"), backend.rows("customers")
            .filter { it["accountId"]?.jsonPrimitive?.content == account }.map { it["name"]!!.jsonPrimitive.content }.toSet())
    }
}
