package app.native

import android.content.Context
import android.content.Intent
import com.ellevel.app.service.TimeClockForegroundService

/** The clock-out step of the demo sign-out, after the demo's running timer has been stopped. */
object ClockOutCoroutine {

    /**
     * Sends the time clock service its STOP_CLOCK action, which ends the foreground service and
     * removes its ongoing notification.
     */
    fun start(context: Context) {
        context.startService(Intent(context, TimeClockForegroundService::class.java).setAction("com.ellevel.app.STOP_CLOCK"))
    }
}
