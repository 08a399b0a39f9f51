package app.effects

import androidx.compose.runtime.MutableState
import app.kiosk.analytics.CrashFileReader
import com.ellevel.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The report form's effect (kind 20), written from its call in ComposableRouteBuilder: puts the
 * message of the newest crash report on this device into [lastError] (null when there is none),
 * for the report to carry as its last error.
 */
fun StateEffect(
    lastError: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val context = App.appContext
    if (context != null) {
        lastError.value = withContext(Dispatchers.IO) {
            CrashFileReader.readCrashReports(context).maxByOrNull { it.second.timestamp }?.second?.errorMessage
        }
    }
}
