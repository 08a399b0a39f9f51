package app.auth

import android.util.Base64
import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AuthRepository(val client: SupabaseClient) {

    /** Over the app's one client (the sync queue builds it this way). */
    constructor(provider: app.supabase.SupabaseProvider) : this(provider.client)

    companion object {
        private const val TAG = "AuthRepository"

        /** Mutex to prevent concurrent token refresh attempts. */
        private val refreshMutex = Mutex()

        /**
         * Decode the `exp` claim from a JWT.
         * Returns the expiry epoch second or null if parsing fails.
         */
        fun parseJwtExpiry(token: String): Long? {
            return try {
                val parts = token.split(".")
                // A token that does not split into exactly three dot-separated parts returns null
                // without logging.
                if (parts.size != 3) return null
                val payload = parts[1]
                // Restore the Base64 padding stripped from the JWT segment
                val padded = when (payload.length % 4) {
                    2 -> "$payload=="
                    3 -> "$payload="
                    else -> payload
                }
                val decoded = Base64.decode(padded, Base64.URL_SAFE or Base64.NO_WRAP)
                val json = Json { ignoreUnknownKeys = true }.parseToJsonElement(String(decoded))
                // A missing or non-integer exp, such as "1.5", gives null. A non-primitive exp
                // throws and is caught.
                json.jsonObject["exp"]?.jsonPrimitive?.content?.toLongOrNull()
            } catch (e: Exception) {
                Log.w(TAG, "Failed to decode JWT exp: ${e.message}")
                null
            }
        }
    }

    fun getAccessToken(): String? {
        return client.auth.currentSessionOrNull()?.accessToken
    }

    fun getUserId(): String? {
        return client.auth.currentSessionOrNull()?.user?.id
    }

    /**
     * Checks if the current access token is expired (or within 2 min of expiry)
     * and refreshes it via the Supabase Auth API if needed.
     * Uses a Mutex so concurrent callers don't race on the refresh call.
     *
     * @return true if the session is valid (refreshed or still fresh), false otherwise.
     */
    suspend fun refreshSessionIfNeeded(): Boolean {
        // The mutex is held in the companion, so all instances share it. A caller that waited
        // re-reads the session after the first refresh and can return true without refreshing
        // again.
        return refreshMutex.withLock {
            val session = client.auth.currentSessionOrNull()
            if (session == null) {
                Log.w(TAG, "refreshSessionIfNeeded: no session at all")
                return@withLock false
            }

            val exp = parseJwtExpiry(session.accessToken)
            val nowEpoch = System.currentTimeMillis() / 1000
            val skewBuffer = 120L // refresh 2 min before actual expiry

            // With exp = 1000 the token counts as fresh only while now < 880. An unreadable exp
            // always forces a refresh.
            if (exp != null && nowEpoch < (exp - skewBuffer)) {
                // Token still fresh
                return@withLock true
            }

            Log.d(TAG, "Token expired or expiring soon (exp=$exp, now=$nowEpoch), refreshing...")
            try {
                client.auth.refreshCurrentSession()
                // Success is judged only by a session existing after the call, not by its new
                // expiry.
                val refreshed = client.auth.currentSessionOrNull() != null
                if (refreshed) {
                    Log.d(TAG, "Session refreshed successfully")
                } else {
                    Log.w(TAG, "Session null after refresh attempt")
                }
                refreshed
            } catch (e: Exception) {
                Log.e(TAG, "Session refresh failed: ${e.message}")
                false
            }
        }
    }

    fun getAccountId(): String? {
        val session = client.auth.currentSessionOrNull() ?: return null
        // Prefer the account_id claim from app_metadata over the user ID
        return try {
            val appMeta = session.user?.appMetadata
            appMeta?.jsonObject?.get("account_id")?.jsonPrimitive?.content
        } catch (_: Throwable) { null }
            ?: session.user?.id
    }
}
