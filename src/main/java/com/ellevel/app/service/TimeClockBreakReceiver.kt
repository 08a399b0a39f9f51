/*
 * Handles two broadcast actions for the break timer. On BREAK_EXPIRED it posts a high-priority
 * alarm notification under id 9002, and tapping it opens MainActivity with a navigate_to extra. On
 * SNOOZE_BREAK it cancels that same id and passes the snooze length to AlarmScheduler. The shared
 * id 9002 is what lets the snooze path remove the expired alert.
 */
package com.ellevel.app.service

import app.util.AlarmScheduler
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.ellevel.MainActivity
import com.example.ellevel.R

/**
 * Receives break-related alarms and snooze actions.
 */
class TimeClockBreakReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.ellevel.app.BREAK_EXPIRED" -> {
                Log.d("TimeClockBreakReceiver", "Break timer expired")

                val manager = context.getSystemService(NotificationManager::class.java)
                // SINGLE_TOP reuses a MainActivity already on top, so the tap reaches its
                // onNewIntent instead of creating a second instance.
                val openIntent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("navigate_to", "timeclock_active")
                }
                // Request code 1 with FLAG_UPDATE_CURRENT means each new alert updates the extras
                // of the same PendingIntent rather than making another one.
                val pendingOpen = PendingIntent.getActivity(context, 1, openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                val alert = NotificationCompat.Builder(context, "break_alarm").apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setContentTitle("Break Time Expired")
                    setContentText("Your break has ended. Tap to clock back in.")
                    setAutoCancel(true)
                    setContentIntent(pendingOpen)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setCategory(NotificationCompat.CATEGORY_ALARM)
                }.build()

                manager?.notify(9002, alert)
            }

            "com.ellevel.app.SNOOZE_BREAK" -> {
                // Defaults to 5 when the extra is absent, so a snooze with no extra is passed on
                // as 5L.
                val minutes = intent.getIntExtra("snooze_minutes", 5)
                Log.d("TimeClockBreakReceiver", "Snoozing break alarm for $minutes minutes")

                val manager = context.getSystemService(NotificationManager::class.java)
                manager?.cancel(9002) // Dismiss the current expired notification

                AlarmScheduler.scheduleAlarm(context, minutes.toLong())
            }
        }
    }
}
