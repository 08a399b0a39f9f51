package app.callbacks

import android.content.Context
import app.screen.SignOutAndStopTimers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main screen's log-out callback: launches the sign-out (SignOutAndStopTimers) in [scope] and
 * returns at once. Kind 2 is the only kind the tree builds.
 */
class ResumeLauncher(
    private val scope: CoroutineScope,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {

    override fun invoke() {
        scope.launch { SignOutAndStopTimers(context).invoke(this) }
    }
}
