package app.callbacks

import android.content.Context
import androidx.compose.runtime.MutableState
import app.kiosk.analytics.CrashReportSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Single-argument callback that runs one of several behaviours, selected by [caseId],
 * on the four captured values. Case 5 (the main screen's crash dialog) stands here; the other
 * cases and their constructors stand in LambdaDispatcherCases.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Arguments arrive in a different order from the fields. The scope is always stored in third.
     */
    constructor(caseId: Int, first: Any?, second: Any?, fourth: Any?, scope: CoroutineScope) :
        this(first, second, scope, fourth, caseId)

    override operator fun invoke(arg: Any?): Any? {
        when (caseId) {
            else -> {
                val scope = third as CoroutineScope
                val dialogShown = first as MutableState<Any?>
                val saving = second as MutableState<Any?>
                val context = fourth as Context
                val note = arg as String
                // The dialog is closed and the saving flag set before the work is launched, so
                // both change even if the IO work fails.
                dialogShown.value = false
                saving.value = true
                scope.launch(Dispatchers.IO) { CrashReportSender.send(context, note) }
                return Unit
            }
        }
    }
}
