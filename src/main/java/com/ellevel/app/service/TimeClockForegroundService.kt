/*
 * Keeps a foreground notification with id 9001 that shows the clocked-in job and the time since
 * clock-in, and a coroutine redraws it every minute. onStartCommand picks its path by action:
 * STOP_CLOCK tears the service down, UPDATE_BREAK stores the break flags and redraws once, and any
 * other or null intent starts foreground and restarts the ticker. The ticker reads currentOnBreak
 * and currentBreakType on each tick, so break updates carry into later redraws. The job name and
 * start time stay the ones captured when the ticker was launched. Callers send UPDATE_BREAK
 * through showClockEntry.
 */
package com.ellevel.app.service

import app.kiosk.analytics.Breadcrumbs
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import notifications.ClockNotifications

/**
 * Foreground service that posts a persistent time clock notification with
 * the job name and elapsed time.
 */
class TimeClockForegroundService : Service() {

    /**
     * The Main dispatcher keeps notification posts and the break fields on one thread, and
     * SupervisorJob stops one failed child from cancelling the whole scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var breakJob: Job? = null
    private var currentOnBreak = false
    private var currentBreakType: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    private fun showClockNotification(jobName: String?, startedAt: String?, breakType: String?, onBreak: Boolean) {
        // Instant.parse needs ISO-8601 instant text, and null or unparsable input shows a dash.
        // For example, 125 minutes elapsed gives toHours 2 and 125 % 60 = 5, which renders as "2h
        // 5m".
        val elapsed = if (startedAt != null) {
            try {
                val start = Instant.parse(startedAt)
                val diff = Duration.between(start, Instant.now())
                "${diff.toHours()}h ${diff.toMinutes() % 60}m"
            } catch (_: Exception) {
                "—"
            }
        } else {
            "—"
        }

        val notification = ClockNotifications.create(
            context = this,
            jobName = jobName,
            elapsed = elapsed,
            onBreak = onBreak,
            breakType = breakType
        ).build()

        val manager = getSystemService(NotificationManager::class.java)
        // Reusing 9001, the same id passed to startForeground, replaces the foreground
        // notification in place.
        manager?.notify(9001, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a sticky restart the system may deliver a null intent, which leaves both values
        // null and falls through to the start path.
        val jobName = intent?.getStringExtra("job_name")
        val startedAt = intent?.getStringExtra("started_at")

        when (intent?.action) {
            "com.ellevel.app.STOP_CLOCK" -> {
                Breadcrumbs.addBreadcrumb("lifecycle", "TimeClockService: STOP received")
                // Removes notification 9001 before stopping so it does not stay on screen after
                // the service ends.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                return START_NOT_STICKY
            }

            "com.ellevel.app.UPDATE_BREAK" -> {
                // The action matched, so intent cannot be null here.
                val onBreak = intent!!.getBooleanExtra("on_break", false)
                val breakType = intent.getStringExtra("break_type") ?: "BREAK"
                Breadcrumbs.addBreadcrumb("lifecycle", "TimeClockService: break state updated, onBreak=$onBreak, type=$breakType")
                currentOnBreak = onBreak
                currentBreakType = breakType
                // This path neither calls startForeground nor touches the ticker. It only reposts
                // 9001 with the new break state.
                showClockNotification(jobName, startedAt, breakType, onBreak)
                return START_STICKY
            }
        }

        val notification = ClockNotifications.create(
            context = this,
            jobName = jobName,
            elapsed = "0h 0m"
        ).build()

        try {
            Breadcrumbs.addBreadcrumb("lifecycle", "TimeClockService: starting foreground, job=$jobName")
            startForeground(9001, notification)
        } catch (e: Exception) {
            Breadcrumbs.addBreadcrumb("lifecycle", "TimeClockService: foreground failed: ${e.message}")
            Log.e("TimeClockService", "Failed to start foreground: ${e.message}")
            stopSelf()
            return START_NOT_STICKY
        }

        // Cancels any earlier ticker so that repeated start commands do not run parallel loops.
        breakJob?.cancel()
        breakJob = serviceScope.launch {
            // Keeps the elapsed time shown in the notification current.
            while (isActive) {
                // The first redraw comes a full minute after start, so until then the notification
                // shows "0h 0m".
                delay(60_000L)
                showClockNotification(jobName, startedAt, currentBreakType, currentOnBreak)
            }
        }

        return START_STICKY
    }

    override fun onDestroy() {
        Breadcrumbs.addBreadcrumb("lifecycle", "TimeClockService: destroyed")
        breakJob?.cancel()
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Tells the clock service an entry's break state (UPDATE_BREAK), with the job name and
         * clock-in time that its notification shows; the service redraws the notification.
         */
        fun showClockEntry(context: Context, jobName: String?, startedAt: String?, breakType: String?, onBreak: Boolean) {
            val intent = Intent(context, TimeClockForegroundService::class.java)
                .setAction("com.ellevel.app.UPDATE_BREAK")
                .putExtra("job_name", jobName)
                .putExtra("started_at", startedAt)
                .putExtra("break_type", breakType)
                .putExtra("on_break", onBreak)
            context.startService(intent)
        }
    }
}
