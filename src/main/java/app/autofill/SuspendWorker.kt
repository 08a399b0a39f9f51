/*
 * Wraps suspend work for callers: running an action on an optional text classifier, sweeping
 * legacy in-flight sends with logging, forwarding a ref's element, and writing the signed-in
 * account id or a mismatch flag into Compose state.
 */
package app.autofill

import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import com.ellevel.app.App
import kotlin.jvm.internal.Ref
import room.email.LegacySendGuard

class SuspendWorker {

    /**
     * Yields null without calling action when processor is null.
     */
    suspend fun runWithTextClassifier(
        processor: TextClassifier?,
        action: suspend (TextClassifier) -> Any?,
    ): Any? = processor?.let { action(it) }

    suspend fun runLegacySweep(app: App) {
        // A failed sweep is logged and returns early, so the held count is logged only on success.
        val held = try {
            LegacySendGuard.sweepLegacyInFlight(app)
        } catch (t: Throwable) {
            Log.e("App", "Legacy send sweep failed: ${t.message}", t); return
        }
        if (held > 0) Log.i("App", "Held $held legacy outbox send(s)")
    }

    suspend fun runRefForward(listener: suspend (Any?) -> Any?, ref: Ref.ObjectRef<Any?>): Any? =
        listener(ref.element)

    suspend fun runAuthFlag(flag: MutableState<Any?>, token: String) {
        val current = AuthRepository(SupabaseProvider.client).getAccountId()
        // False when there is no account id; true only when the id differs from token.
        flag.value = current != null && current != token
    }

    suspend fun runAuthUser(owner: MutableState<Any?>) {
        owner.value = AuthRepository(SupabaseProvider.client).getAccountId()
    }
}
