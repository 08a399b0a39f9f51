package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.example.ellevel.R

/**
 * The time clock's notification channels and its ongoing notification. The break alert
 * (TimeClockBreakReceiver) posts on "break_alarm"; the clock service's ongoing notification on
 * "time_clock".
 */
object ClockNotifications {

    private const val CLOCK_CHANNEL = "time_clock"
    private const val BREAK_CHANNEL = "break_alarm"

    /** Creates both channels; creating an existing channel again changes nothing. */
    fun createChannels(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(CLOCK_CHANNEL, "Time clock", NotificationManager.IMPORTANCE_LOW)
        )
        manager.createNotificationChannel(
            NotificationChannel(BREAK_CHANNEL, "Break alarm", NotificationManager.IMPORTANCE_HIGH)
        )
    }

    /** The ongoing clock notification: the job and the time since clock-in, or the break. */
    fun create(
        context: Context,
        jobName: String?,
        elapsed: String,
        onBreak: Boolean = false,
        breakType: String? = null,
    ): NotificationCompat.Builder {
        // The launcher activity, MainActivity, opened on the active clock.
        val openIntent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("navigate_to", "timeclock_active")
        }
        val pendingOpen = PendingIntent.getActivity(
            context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val title = if (onBreak) "On ${breakType ?: "BREAK"}" else "Clocked in"
        return NotificationCompat.Builder(context, CLOCK_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText("${jobName ?: "—"} · $elapsed")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingOpen)
    }
}
