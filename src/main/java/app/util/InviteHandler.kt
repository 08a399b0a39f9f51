/*
 * Runs the invite join once per token and shows how it ends. The effect reads the signed-in user's
 * id, calls acceptInviteLink with the token and that id, and on success saves the returned account
 * id through DemoLoginService. Two remembered values, error and joined, carry the result from the
 * effect to the layout, which shows whichever one is set, or a spinner while neither is.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.account.migration.DemoLoginService
import app.auth.AuthRepository
import app.repository.LicensingRepository
import app.supabase.SupabaseProvider

/**
 * The invite link's screen (`licensing/invite-accept?token=`): joins the signed-in user to the
 * inviting crew (LicensingRepository.acceptInviteLink) and stores the crew account as the one
 * signed in, so the shell then shows it through the crew access gate. Java reaches it as `handle`.
 */
object InviteHandler {
    @JvmStatic
    @JvmName("handle")
    @Composable
    operator fun invoke(token: String, onBack: () -> Unit) {
        // LicensingRepository and DemoLoginService.save both get the application context. The
        // repository is remembered, so recompositions reuse one instance.
        val context = LocalContext.current.applicationContext
        val repository = remember { LicensingRepository(context) }
        var error by remember { mutableStateOf<String?>(null) }
        var joined by remember { mutableStateOf(false) }
        // Keyed on token, so recompositions with the same token don't repeat the join, while a new
        // token starts it again.
        LaunchedEffect(token) {
            val userId = AuthRepository(SupabaseProvider.client).getUserId()
            // With no signed-in user the accept call is never made, joined stays false and only
            // the error text shows.
            if (userId == null) {
                error = "Sign in, then open the invite link again."
                return@LaunchedEffect
            }
            // On failure the exception's message is shown, or the generic text when that message
            // is null.
            repository.acceptInviteLink(token, userId)
                .onSuccess { accountId ->
                    DemoLoginService.save(context, accountId)
                    joined = true
                }
                .onFailure { error = it.message ?: "Could not join the crew." }
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // error is tested first, so it wins over joined; with neither set, the spinner and its
            // label show.
            when {
                error != null -> Text(error!!, color = MaterialTheme.colorScheme.error)
                joined -> Text("You have joined the crew.")
                else -> {
                    CircularProgressIndicator()
                    Text("Joining the crew…")
                }
            }
            TextButton(onClick = onBack) { Text("Back") }
        }
    }
}
