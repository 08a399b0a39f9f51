package app.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import app.kiosk.analytics.CrashReportSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The crash dialog's "Send Without Note": closes the dialog and sets [handled] before the reports
 * are sent on the IO dispatcher, as the Send action with a note does (LambdaDispatcher 5). Kind 0
 * is the only kind the tree builds.
 */
internal class AccountDatabaseHolder(
    private val scope: CoroutineScope,
    private val dialogShown: MutableState<Boolean>,
    private val handled: MutableState<Boolean>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {

    override fun invoke() {
        dialogShown.value = false
        handled.value = true
        scope.launch(Dispatchers.IO) { CrashReportSender.send(context, null) }
    }
}
