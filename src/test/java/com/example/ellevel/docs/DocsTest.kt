package com.example.ellevel.docs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import com.example.ellevel.BuildConfig
import com.example.ellevel.Launcher
import java.net.URI
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.AppDatabase
import room.outbox.OutboxEntry
import standin.supabase.StandInBackend

/** Issue 13's jobs from the program's start: the outbox (home's Outbox tile). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.example.ellevel.docssandbox", "room", "app.update"], qualifiers = "w411dp-h891dp")
class DocsTest {
    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass @JvmStatic fun startBackend() { backend = StandInBackend.start(URI(BuildConfig.SUPABASE_URL).port) }

        @AfterClass @JvmStatic fun stopBackend() { backend?.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun sent(account: String, id: String, type: String, number: String, status: String, archivedAt: String?) = OutboxEntry(
        id = id, accountId = account, docType = type, docNumber = number, jobId = "job-1", customerId = null, changeOrderId = null,
        fileUri = "file:///$number.pdf", targetEmail = "client@example.com", status = status, sentVia = null,
        createdAt = Instant.now().toString(), updatedAt = Instant.now().toString(),
    ).copy(archivedAt = archivedAt)

    @Test
    fun theOutboxListsTheSendsAndDeletesOne() {
        val activity = Launcher.launchSignedIn()
        val account = AuthRepository(SupabaseProvider.client).getAccountId()!!
        val db = AppDatabase.get(app)
        val now = Instant.now().toString()
        runBlocking {
            db.outboxDao().upsert(sent(account, "o-sent", "INV", "INV-1001", "SENT", now))
            db.outboxDao().upsert(sent(account, "o-failed", "EST", "EST-1002", "FAILED", now))
        }
        Launcher.waitUntil { Launcher.texts(activity).contains("Outbox") }
        Launcher.click(activity, "Outbox")
        Launcher.waitUntil { Launcher.screenText(activity).contains("EST-1002") }
        val screen = Launcher.screenText(activity)
        assertTrue(screen, screen.contains("INV-1001  •  INV  •  SENT") && screen.contains("EST-1002  •  EST  •  FAILED"))

        // A row's Delete soft-deletes its entry.
        val icon = Launcher.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete") == true }
        generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        fun deleted() = listOf("o-sent", "o-failed").mapNotNull { id -> runBlocking { db.outboxDao().getByIdIncludeDeleted(id) }?.deletedAt }
        Launcher.waitUntil { deleted().isNotEmpty() }
        assertTrue(deleted().size == 1)
    }
}
