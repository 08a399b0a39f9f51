package app.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import app.kiosk.analytics.JsonFileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// Moved out of StartupCheckCoroutine.kt, whose update and recovery checks wait for UpdateChecker
// and DataRecoveryManager; the main screen's crash-report check runs alone.

/**
 * Checks for existing crash report files. Sets [crashReportsFoundState] if any are found,
 * otherwise sets [noCrashReportsState] and runs the follow-up work on the IO dispatcher.
 */
suspend fun checkCrashReports(
    context: Context,
    crashReportsFoundState: MutableState<Boolean>,
    noCrashReportsState: MutableState<Boolean>
) {
    // A missing directory, or a null result from listFiles, counts as no crash reports.
    val hasCrashFiles = File(context.filesDir, "crash_reports").let { dir ->
        if (!dir.exists()) false
        else (dir.listFiles(JsonFileFilter(0))?.isNotEmpty() == true)
    }

    if (hasCrashFiles) {
        crashReportsFoundState.value = true
    } else {
        noCrashReportsState.value = true
        // The no-reports state is set before this runs, and the call suspends until
        // markCrashReportsViewed completes on the IO dispatcher.
        withContext(Dispatchers.IO) {
            BatchRepository.markCrashReportsViewed(context)
        }
    }
}
