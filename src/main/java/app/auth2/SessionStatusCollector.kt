/*
 * Reacts to session statuses as a flow collector: emit hands each value to handleStatus.
 * Authenticated sets the shared loggedIn state, and later statuses read it. Losing a logged-in
 * session other than by sign-out forces a logout with a notice. A refresh failure is logged and
 * shown without logging out.
 */
package app.auth2

import android.util.Log
import app.kiosk.analytics.Breadcrumbs
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.FlowCollector

public class SessionStatusCollector(private val snackbarHost: SnackbarHostState, private val onForceLogout: () -> Unit, private val loggedIn: MutableState<Boolean>) : kotlinx.coroutines.flow.FlowCollector<io.github.jan.supabase.auth.status.SessionStatus> {
  
  suspend fun handleStatus(status: io.github.jan.supabase.auth.status.SessionStatus) {
    when (status) {
        is SessionStatus.Authenticated -> loggedIn.value = true
        is SessionStatus.NotAuthenticated -> {
            // This counts as expiry only after a logged-in session ends without an explicit
            // sign-out. A user's own sign-out, or NotAuthenticated before any Authenticated,
            // changes nothing.
            if (loggedIn.value && !status.isSignOut) {
                android.util.Log.w("AuthGate", "Session expired (not sign-out) — forcing logout")
                Breadcrumbs.addBreadcrumb("auth", "Session expired — forced logout")
                // showSnackbar suspends until the snackbar is dismissed or times out, so the
                // logout callback runs only afterwards.
                snackbarHost.showSnackbar("Your session has expired. Please sign in again.")
                onForceLogout.invoke()
            }
        }
        is SessionStatus.Initializing -> { }
        is SessionStatus.RefreshFailure -> {
            android.util.Log.w("AuthGate", "Session refresh failed: ${status.cause}")
            Breadcrumbs.addBreadcrumb("auth", "Session refresh failed: ${status.cause}")
            // This call also suspends, so handling of the next emitted status waits until the
            // snackbar is gone.
            snackbarHost.showSnackbar("Session refresh failed. Please check your connection.")
        }
    }
  }
  
  public override suspend fun emit(value: io.github.jan.supabase.auth.status.SessionStatus) {
    this.handleStatus(value)
  }
}
