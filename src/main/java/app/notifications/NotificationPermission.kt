/*
 * Tracks and requests the notification posting permission from Compose.
 * rememberNotificationPermissionState reads the current grant once into a shared state holder, and
 * NotificationPermissionRequest asks the user and writes the answer back into that same holder, so
 * both must be given the same state.
 */
package app.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** Whether the app may post notifications (the running timer's); [granted] follows the user's answer. */
class NotificationPermissionState(val granted: MutableState<Boolean>)

@Composable
fun rememberNotificationPermissionState(): NotificationPermissionState {
    val context = LocalContext.current
    return remember {
        // Below Android 13 there is no runtime grant to ask for, so the permission counts as
        // granted; the check runs only when the state is first remembered.
        val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        NotificationPermissionState(mutableStateOf(granted))
    }
}

/** Asks once for the notification permission (Android 13 and later) when it is not granted yet. */
@Composable
fun NotificationPermissionRequest(state: NotificationPermissionState) {
    // Whatever the user answers, it replaces granted, including a denial.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { state.granted.value = it }
    // Keyed on Unit, the request is made once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        if (!state.granted.value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
