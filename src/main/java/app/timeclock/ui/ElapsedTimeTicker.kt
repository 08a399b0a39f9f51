/*
 * Parses the start time and any pause start, then writes the net elapsed time to display every
 * second until the calling coroutine is cancelled.
 */
package app.timeclock.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.Instant

/** Updates the elapsed time display every second. */
suspend fun tickElapsedTime(
    startText: String,
    paused: Boolean,
    pauseText: String?,
    pausedSeconds: Long,
    display: MutableState<String>,
) {
    val startTime = try {
        Instant.parse(startText)
    } catch (_: Exception) {
        // If the start text does not parse, display is never written.
        return
    }

    val pauseTime = if (paused && pauseText != null) {
        try {
            Instant.parse(pauseText)
        } catch (_: Exception) {
            // A pause text that does not parse is treated as having no ongoing pause.
            null
        }
    } else {
        null
    }

    while (true) {
        val elapsed = Duration.between(startTime, Instant.now()).seconds
        val currentPauseSeconds = pauseTime?.let {
            Duration.between(it, Instant.now()).seconds
        } ?: 0L
        // Example: 3725 s elapsed minus 100 s paused gives 3625, shown as "1h 00m", and 125 gives
        // "2m 05s". A start in the future is held at 0.
        val effectiveElapsed = (elapsed - pausedSeconds - currentPauseSeconds).coerceAtLeast(0L)
        val hours = effectiveElapsed / 3600
        val minutes = (effectiveElapsed % 3600) / 60
        val seconds = effectiveElapsed % 60
        display.value = if (hours > 0) {
            "%dh %02dm".format(hours, minutes)
        } else {
            "%dm %02ds".format(minutes, seconds)
        }
        delay(1000)
    }
}
