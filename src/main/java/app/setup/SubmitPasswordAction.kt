package app.setup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.exceptions.RestException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The password setup's submit (app.auth2.PasswordSetupScreen, [kind] 4): sets the invited user's
 * password on the signed-in session, then calls [onPasswordSet]. A failure shows its message in
 * [errorState] and on [hostState]; [loadingState] holds true while the request runs.
 */
class SubmitPasswordAction(
    private val scope: CoroutineScope,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val authRepository: AuthRepository,
    private val passwordState: MutableState<Any?>,
    private val hostState: SnackbarHostState,
    private val onPasswordSet: () -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            loadingState.value = true
            errorState.value = null
            try {
                val password = passwordState.value as String
                authRepository.client.auth.updateUser { this.password = password }
                onPasswordSet()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val message = (e as? RestException)?.description ?: e.message ?: "Could not set the password"
                errorState.value = message
                hostState.showSnackbar(message)
            } finally {
                loadingState.value = false
            }
        }
    }
}
