package app.tasks

import android.content.Context
import androidx.compose.runtime.MutableState
import app.navigation.checkCrashReports
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main screen's start effect: the crash-report check, which opens the crash dialog through
 * [dialogShown] when reports are waiting, or else sets [handled]. Kind 1 is the only kind the tree
 * builds; the compiled lambda's continuation slot is not used.
 */
class MaterialDeleteDialog(
    private val context: Context,
    private val dialogShown: MutableState<Boolean>,
    private val handled: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        checkCrashReports(context, dialogShown, handled)
    }
}
