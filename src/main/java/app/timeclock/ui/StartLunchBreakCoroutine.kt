/*
 * Starts a lunch break for a time-clock entry. It records the break through the repository,
 * schedules an alarm for the break length and updates the foreground service notification. It then
 * shows a snackbar with the expected end time. Failures other than cancellation show an error
 * snackbar instead, and the loading flag is cleared in every outcome.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.kiosk.session.PermissionState
import app.repository.TimeClockRepo
import app.util.AlarmScheduler
import com.ellevel.app.service.TimeClockForegroundService
import room.timeclock.TimeClockEntryEntity
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException

suspend fun startLunchBreakCoroutine(
        repository: TimeClockRepo,
        sessionId: String?,
        timeClockEntry: TimeClockEntryEntity,
        source: PermissionState,
        context: Context,
        lunchMinutes: Int,
        notifier: SnackbarHostState,
        runningFlag: MutableState<String>,
        loadingFlag: MutableState<Boolean>
    ) {
        try {
            val role = source.role
            // A null sessionId is sent as an empty string, the break type is always "LUNCH", and
            // the role comes from the permission state.
            repository.startBreak(
                sessionId.orEmpty(),
                timeClockEntry.id,
                "LUNCH",
                role
            )
            AlarmScheduler.scheduleAlarm(context, lunchMinutes.toLong())
            TimeClockForegroundService.showClockEntry(
                context,
                runningFlag.value,
                timeClockEntry.startedAt,
                "LUNCH",
                true
            )
            // The end time is computed from the device clock; for example, 30 minutes started at
            // 12:05 PM local time formats as "12:35 PM".
            val endTime = Instant.now()
                .plusSeconds(lunchMinutes.toLong() * 60)
                .atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("h:mm a"))
            notifier.showSnackbar("$lunchMinutes min lunch break started. Break ends at $endTime")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it stops the coroutine instead of showing the failure
            // snackbar; the finally block still runs.
            throw e
        } catch (e: Exception) {
            // Failures are reported to the user; the loading flag is cleared below either way.
            notifier.showSnackbar("Could not start lunch break")
        } finally {
            loadingFlag.value = false
        }
    }
