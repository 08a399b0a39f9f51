/*
 * Runs setup as a small state machine. A document picker stays up until a destination is chosen,
 * key setup follows until a key exists, and generating a key switches the whole screen to the
 * recovery key view, whose runner can set all three flags and finish setup. The flags start from
 * what the setup object says is still needed, and each is remembered across recomposition. The two
 * bounds helpers turn packed offset and size values, or float edges, into integer bounds.
 */
package app.util

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.navigation.ActionRunner
import app.geometry.FloatBounds
import app.backup.SetupNeeded
import app.recovery.RecoveryKeyScreen
import app.actions2.ScreenActionLambda
import app.units.IntBounds

/**
 * Show setup screen
 */
@Composable
fun showSetupScreen(
    setup: SetupNeeded,
    onSetupComplete: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    
    var showRecoveryKey by remember { mutableStateOf(false) }
    // Steps that setup does not need start as done, so their UI is skipped.
    var destinationSelected by remember { mutableStateOf(!setup.needsDestination) }
    var keySetupComplete by remember { mutableStateOf(!setup.needsKey) }
    var selectedDestination by remember { mutableStateOf<Any?>(null) }
    
    // While the key is shown, only RecoveryKeyScreen is composed and the function returns before
    // the picker launcher and Scaffold.
    if (showRecoveryKey) {
        // Keyed on onSetupComplete, so a new callback builds a new runner; its lambdas write
        // straight into the remembered flags.
        val actionRunner = remember(onSetupComplete) {
            ActionRunner(
                onSetupComplete,
                { showRecoveryKey = it },
                { keySetupComplete = it },
                { destinationSelected = it }
            )
        }
        RecoveryKeyScreen(actionRunner)
        return
    }
    
    val destinationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        remember(scope, context, onSetupComplete) {
            // The result handler is rebuilt only when scope, context or onSetupComplete change;
            // its callbacks mark the destination chosen, set the key flag and store the selection.
            ScreenActionLambda(
                scope, context, onSetupComplete, { destinationSelected = true }, { keySetupComplete = it }, { selectedDestination = it }
            )
        }
    )
    
    // Once both flags are true, the Scaffold content is empty.
    Scaffold(modifier = Modifier.fillMaxSize()) { _ ->
        if (!destinationSelected) {
            showDestinationPicker(selectedDestination) {
                // The picker only offers documents of type application/json.
                destinationLauncher.launch(arrayOf("application/json"))
            }
        } else if (!keySetupComplete) {
            // Generating a key leads through the recovery key screen, while importing one ends the
            // key step right away.
            showKeySetup(
                onGenerateKey = {
                    showRecoveryKey = true
                },
                onKeyImported = {
                    keySetupComplete = true
                }
            )
        }
    }
}

// The offset holds x/y and the size width/height, each in the high/low 32 bits.
fun intBoundsOf(offset: Long, size: Long): IntBounds {
    val left = (offset shr 32).toInt()
    val top = (offset and 0xFFFFFFFFL).toInt()
    // Right and bottom are offset plus size; for example offset (10, 20) and size (30, 40) give
    // 10, 20, 40, 60.
    return IntBounds(left, top, (size shr 32).toInt() + left, (size and 0xFFFFFFFFL).toInt() + top)
}

/**
 * Math.round rounds halves up, so 1.5 becomes 2 and -1.5 becomes -1.
 */
fun FloatBounds.roundToIntBounds(): IntBounds =
    IntBounds(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))
