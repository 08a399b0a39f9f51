/*
 * Waits for a signed-in user after a deep link and then routes the session. An invite session is
 * sent to password setup. Any other session gets a local account ensured on the IO dispatcher, and
 * its id is then handed to the callback. As a suspend function type that takes a scope, it can be
 * passed straight to launch. It writes the status, e-mail, screen and target-account states and
 * clears MainActivity.lastDeepLink on the non-invite and timeout paths. On the invite path,
 * lastDeepLink is left set.
 */
@file:Suppress("UNCHECKED_CAST")

package app.auth2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth2.EnsureAccountTask
import app.auth.AuthRepository
import app.kiosk.analytics.Breadcrumbs
import app.sync.SyncEngine
import com.example.ellevel.MainActivity
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import room.AppDatabase

class InviteSessionPoller(
    private val repository: AuthRepository,
    private val client: SupabaseClient,
    private val isInvite: Boolean,
    private val context: Context,
    private val onAccountReady: (String) -> Unit,
    private val statusText: MutableState<String?>,
    private val emailText: MutableState<String>,
    private val screenText: MutableState<String>,
    private val database: AppDatabase,
    private val syncEngine: SyncEngine,
    private val targetAccountId: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The delay also follows the last failed attempt, so a timeout comes after about 10 seconds in
     * all.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Polls up to 20 times, 500 ms apart, until a signed-in user is available.
        for (attempt in 0 until 20) {
            val userId = repository.getUserId()
            if (userId != null) {
                // The status state receives the user id, not a message.
                statusText.value = userId
                var email = ""
                try {
                    // Any exception while reading the session is caught, which leaves the e-mail
                    // empty.
                    val userEmail = client.auth.currentSessionOrNull()?.user?.email
                    if (userEmail != null) {
                        email = userEmail
                    }
                } catch (e: Throwable) {
                    // A missing e-mail is not fatal; an empty one is shown instead.
                }
                emailText.value = email
                if (isInvite) {
                    Breadcrumbs.addBreadcrumb("deeplink", "Invite session ready for $userId")
                    screenText.value = "setPassword"
                    return
                }
                // If the repository has no account id, the user id serves as the account id.
                val accountId = repository.getAccountId() ?: userId
                Breadcrumbs.addBreadcrumb("deeplink", "Non-invite session ready for $userId (account=$accountId)")
                withContext(
                    Dispatchers.IO,
                ) { EnsureAccountTask(database, accountId, userId, syncEngine, emailText as MutableState<String?>).execute() }
                // withContext suspends until the task finishes, so these calls run only after the
                // account task is done.
                EnsureAccountTask.ensure(context)
                EnsureAccountTask.ensureFor(context, accountId)
                MainActivity.lastDeepLink.value = null
                targetAccountId.value = accountId
                // The target account is set before the callback runs, so the callback sees the
                // updated state.
                onAccountReady(accountId)
                return
            }
            delay(500L)
        }
        Breadcrumbs.addBreadcrumb("deeplink", "Session poll timed out")
        // On timeout the screen state is set to "done", and no user or account id is written.
        screenText.value = "done"
        MainActivity.lastDeepLink.value = null
    }
}
