package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ellevel.app.service.TimeClockBreakReceiver

/**
 * The break alarm: after [scheduleAlarm]'s minutes, AlarmManager sends BREAK_EXPIRED to
 * TimeClockBreakReceiver, which posts the break alert. A new alarm replaces a pending one.
 */
object AlarmScheduler {

    fun scheduleAlarm(context: Context, minutes: Long) {
        val intent = Intent(context, TimeClockBreakReceiver::class.java).setAction("com.ellevel.app.BREAK_EXPIRED")
        val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val manager = context.getSystemService(AlarmManager::class.java) ?: return
        manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + minutes * 60_000L, pending)
    }
}
