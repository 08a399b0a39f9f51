package app.feedback.ui

import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import com.example.ellevel.data.feedback.SbFeedbackMessageRow
import com.example.ellevel.data.feedback.SbFeedbackThreadRow
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/** One message of a feedback thread, as the thread screen shows it. */
data class FeedbackMessage(val id: String, val sender: String, val text: String, val createdAt: String)

/**
 * Sends feedback to the backend: a report opens a thread (feedback_threads) with its first message
 * (feedback_messages); a reply adds a message. Failures come back as the Result's exception.
 */
object FeedbackService {
    private val json = Json { encodeDefaults = true }

    suspend fun submit(
        subject: String,
        message: String,
        tags: List<String>,
        screen: String?,
        device: String,
        installId: String,
        lastError: String?,
        lastErrorScreen: String?,
    ): Result<String> = runCatching {
        val auth = AuthRepository(SupabaseProvider.client)
        val accountId = auth.getAccountId() ?: error("Sign in to send feedback")
        val now = Instant.now().toString()
        val thread = SbFeedbackThreadRow(
            id = UUID.randomUUID().toString(), accountId = accountId, createdBy = auth.getUserId(), subject = subject.trim(),
            areas = tags.joinToString("|"), appVersion = "1.0.0-beta.14", device = device, deviceInstallId = installId, route = screen,
            createdAt = now, updatedAt = now,
        )
        // The last error the app met, and where, travel with the thread.
        val row = JsonObject(
            json.encodeToJsonElement(thread).jsonObject + mapOf("lastError" to JsonPrimitive(lastError), "lastErrorScreen" to JsonPrimitive(lastErrorScreen))
        )
        SupabaseProvider.client.postgrest["feedback_threads"].insert(row)
        SupabaseProvider.client.postgrest["feedback_messages"].insert(
            SbFeedbackMessageRow(UUID.randomUUID().toString(), thread.id, accountId, message.trim(), now)
        )
        thread.id
    }

    suspend fun reply(accountId: String?, threadId: String?, text: String): Result<Unit> = runCatching {
        SupabaseProvider.client.postgrest["feedback_messages"].insert(
            SbFeedbackMessageRow(UUID.randomUUID().toString(), requireNotNull(threadId), requireNotNull(accountId), text.trim(), Instant.now().toString())
        )
        Unit
    }
}

/** Reads feedback back from the backend. */
object FeedbackClient {
    /** The account's threads, newest first. */
    suspend fun getThreadIds(accountId: String?): List<String> =
        SupabaseProvider.client.postgrest["feedback_threads"].select {
            filter { eq("accountId", requireNotNull(accountId)) }
            order("createdAt", Order.DESCENDING)
        }.decodeList<SbFeedbackThreadRow>().map { it.id }

    /** A thread's messages in the order they were written; none for no thread or when the read fails. */
    suspend fun loadThread(threadId: String?): List<FeedbackMessage> = runCatching {
        SupabaseProvider.client.postgrest["feedback_messages"].select {
            filter { eq("threadId", requireNotNull(threadId)) }
            order("createdAt", Order.ASCENDING)
        }.decodeList<SbFeedbackMessageRow>().map { FeedbackMessage(it.id, it.sender, it.body, it.createdAt) }
    }.getOrDefault(emptyList())
}
