/*
 * Wraps screen content in a gate that replaces it with a dialog that cannot be dismissed when the
 * signed-in user's crew record under the given owner has status INACTIVE. The user id is fetched
 * once per ownerId. Until it arrives, or when the user is the owner or the reset flag is on, the
 * content renders directly.
 */
package app.auth2

import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import app.help.DatabaseFlags
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import room.AppDatabase
import room.schedule.CrewMemberEntity

@Composable
fun renderCrewAccess(ownerId: String, onLogout: () -> Unit, onViewDemo: () -> Unit, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val database = remember { AppDatabase.get(context) }

    val authRepo = remember { AuthRepository(SupabaseProvider.client) }
    val loadedName = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(ownerId) {
        // This reruns whenever ownerId changes. Until it finishes, loadedName stays null, so the
        // user cannot match the owner and no crew lookup starts.
        loadedName.value = authRepo.getUserId()
    }

    // The owner, or a build with the flag set, is never gated
    val skipGate = loadedName.value == ownerId || DatabaseFlags.isResetEnabled()

    val crewRecord: State<CrewMemberEntity?> = if (!skipGate && loadedName.value != null) {
        // The null check in the condition is what makes the !! hold. collectAsState starts at
        // null, so the content shows until the first row is emitted.
        database.crewMemberDao().getByUserIdFlow(ownerId, loadedName.value!!).collectAsState(initial = null)
    } else {
        remember { mutableStateOf<CrewMemberEntity?>(null) }
    }

    val crewMember = crewRecord.value
    // A missing row, or any status other than INACTIVE, lets the content through.
    if (!skipGate && crewMember != null && crewMember.status == "INACTIVE") {
        LaunchedEffect(Unit) {
        }
        // onDismissRequest does nothing, so back presses and outside taps leave the dialog up
        // until the user picks one of the two buttons.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { coroutineScope.launch { signOutTask(onLogout) } }) {
                    Text("Log out")
                }
            },
            dismissButton = {
                TextButton(onClick = onViewDemo) {
                    Text("View demo")
                }
            },
            title = { Text("Access deactivated") },
            text = { Text("Your crew access has been deactivated.") }
        )
    } else {
        content.invoke()
    }
}
