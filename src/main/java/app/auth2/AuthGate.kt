package app.auth2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.screen.SignOutAndStopTimers
import app.sync.SyncEngine
import app.util.PasswordSetScreen
import com.example.ellevel.MainActivity
import room.AppDatabase
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.exceptions.RestException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The sign-in gate the main screen shows while no account is stored. It signs in with email and
 * password against the Supabase project, hands the signed-in account id to the caller, and while
 * the session lasts shows [AuthFlow]'s content with the account id, the user id and a sign-out.
 * "Interested in testing?" opens the application form (AccountSetup); an ellevel://auth link that
 * MainActivity received signs in through InviteSessionPoller, and an invite first asks for a
 * password (PasswordSetScreen).
 */
object AuthGate {

    /**
     * @param accountUnavailableMessage receives the signed-in account id after a sign-in (the main
     * screen passes TourLaunchAction kind 1, which stores it).
     * @param content what a signed-in session shows: account id, user id and sign-out.
     */
    @JvmStatic
    @Composable
    fun AuthFlow(
        accountUnavailableMessage: (String) -> Unit,
        content: @Composable (String, String, () -> Unit) -> Unit,
    ) {
        val authRepository = remember { AuthRepository(SupabaseProvider.client) }
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        val loggedIn = remember { mutableStateOf(false) }
        val email = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val signingIn = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }

        val context = LocalContext.current.applicationContext
        val applying = remember { mutableStateOf(false) }
        val applied = remember { mutableStateOf(false) }
        // The deep-link sign-in's states, as InviteSessionPoller fills them: the user id, the
        // session's email, the next screen ("setPassword" for an invite) and the account id.
        val linkUserId = remember { mutableStateOf<String?>(null) }
        val linkEmail = remember { mutableStateOf("") }
        val linkScreen = remember { mutableStateOf("") }
        val linkAccountId = remember { mutableStateOf<String?>(null) }
        val database by lazy { AppDatabase.get(context) }
        val syncEngine by lazy { SyncEngine(database) }
        val onAccountReady: (String) -> Unit = { accountId ->
            linkScreen.value = ""
            loggedIn.value = true
            accountUnavailableMessage(accountId)
        }
        val deepLink = MainActivity.lastDeepLink.value
        LaunchedEffect(deepLink) {
            if (deepLink != null && deepLink.host == "auth") {
                val isInvite = deepLink.encodedFragment?.split('&')?.contains("type=invite") == true
                InviteSessionPoller(
                    authRepository, authRepository.client, isInvite, context, onAccountReady,
                    linkUserId, linkEmail, linkScreen, database, syncEngine, linkAccountId,
                ).invoke(this)
            }
        }
        // The main screen's log-out: the remote sign-out (or the demo wind-down), then the stored account.
        val signOut: () -> Unit = remember(scope) {
            {
                scope.launch {
                    SignOutAndStopTimers(context).invoke(this)
                    loggedIn.value = false
                }
            }
        }
        // A session that ends without a sign-out (expiry) logs the gate out.
        val forceLogout: () -> Unit = remember { { loggedIn.value = false } }
        LaunchedEffect(authRepository) {
            authRepository.client.auth.sessionStatus.collect(
                SessionStatusCollector(snackbarHostState, forceLogout, loggedIn),
            )
        }

        Box(modifier = Modifier.fillMaxSize()) {
            val accountId = authRepository.getAccountId()
            val userId = authRepository.getUserId()
            if (linkScreen.value == "setPassword") {
                // Once the password is set, the invite's session goes on as any link sign-in does.
                PasswordSetScreen.showSetPasswordScreen(linkEmail.value, authRepository) {
                    scope.launch {
                        InviteSessionPoller(
                            authRepository, authRepository.client, false, context, onAccountReady,
                            linkUserId, linkEmail, linkScreen, database, syncEngine, linkAccountId,
                        ).invoke(this)
                    }
                }
            } else if (loggedIn.value && accountId != null && userId != null) {
                content(accountId, userId, signOut)
            } else if (applying.value) {
                AccountSetup.showAccountSetup(
                    { applying.value = false; applied.value = true },
                    { applying.value = false },
                    currentComposer,
                    0,
                )
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    OutlinedTextField(
                        value = email.value,
                        onValueChange = { email.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = slot(SignupFieldLambdas.emailFieldLambda),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = slot(SignupFieldLambdas.passwordFieldLambda),
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true,
                    )
                    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    Button(
                        onClick = {
                            scope.launch {
                                signingIn.value = true
                                error.value = null
                                try {
                                    authRepository.client.auth.signInWith(Email) {
                                        this.email = email.value.trim()
                                        this.password = password.value
                                    }
                                    authRepository.getAccountId()?.let(accountUnavailableMessage)
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    // The server's own words ("Invalid login credentials"), not
                                    // the request dump the exception's message carries.
                                    error.value = (e as? RestException)?.description ?: e.message ?: "Sign in failed"
                                } finally {
                                    signingIn.value = false
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !signingIn.value,
                    ) {
                        if (signingIn.value) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                        Text("Sign in")
                    }
                    // The demo account (DeferredAction kind 16, written in place): the demo
                    // database is reset and seeded, the demo account stored, and the main screen
                    // then shows it.
                    OutlinedButton(
                        onClick = { scope.launch { DemoLoginTask(context, accountUnavailableMessage).execute() } },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !signingIn.value,
                        content = DialogButtonContent.exploreDemoButton,
                    )
                    TextButton(onClick = { applying.value = true }, content = DialogButtonContent.interestedInTestingButton)
                }
            }
            if (applied.value) {
                AlertDialog(
                    onDismissRequest = { applied.value = false },
                    confirmButton = { TextButton(onClick = { applied.value = false }, content = DialogButtonContent.okTextButton) },
                    title = slot(DialogLambdas.applicationSubmittedLambda),
                    text = slot(DialogLambdas.welcomeLambda),
                )
            }
            SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    // The buttons take DialogButtonContent's RowScope texts themselves: Java's composableLambdaInstance
    // around an already composable RowScope lambda (SignupFieldLambdas, DialogLambdas) fails Kotlin's
    // arity check when it is invoked with a receiver.

    // The label texts are the gate's own composable lambdas (SignupFieldLambdas), built in Java.
    @Suppress("UNCHECKED_CAST")
    private fun slot(body: Any): @Composable () -> Unit {
        val lambda = body as (Composer, Int) -> Unit
        return { lambda(currentComposer, 0) }
    }
}
