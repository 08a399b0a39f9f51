/*
 * Ends the current session along one of two paths chosen by DatabaseFlags.isResetEnabled(). The
 * reset path stops any running timer for "demo-account", clears both flags and starts the
 * follow-up coroutines. The other path signs out of the Supabase auth client. Both paths clear the
 * login saved by DemoLoginService.
 */
package app.screen

import android.content.Context
import app.auth.AuthRepository
import app.supabase.SupabaseProvider
import app.help.DatabaseFlags
import app.help.resetDelayCoroutine
import app.account.migration.DemoLoginService
import app.native.ClockOutCoroutine
import io.github.jan.supabase.auth.auth
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import room.AppDatabase

internal class SignOutAndStopTimers(private val context: Context) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val resetEnabled: Boolean = DatabaseFlags.isResetEnabled()
        if (resetEnabled) {
            // Any failure while reading, parsing or stopping the timer is swallowed, so the flag
            // reset below still runs.
            try {
                val db = AppDatabase.get(context)
                val activeTimer = db.timeEntryDao().activeTimerOnce("demo-account")
                if (activeTimer != null) {
                    val stoppedAt = Instant.now().toString()
                    val startedAt = Instant.parse(activeTimer.startedAt)
                    val value = ChronoUnit.SECONDS.between(startedAt, Instant.now())
                    // The result is floored at zero if the start is later than now. For example, a
                    // start at 10:00:05 and a now of 10:00:00 give -5, which is saved as 0.
                    val adjustedElapsed = if (value < 0L) 0L else value
                    db.timeEntryDao().stopTimer("demo-account", activeTimer.id, stoppedAt, adjustedElapsed)
                }
            } catch (e: Exception) {
            }
            DatabaseFlags.resetFlagValue.value = false
            DatabaseFlags.inviteFlagValue.value = false
            // GlobalScope keeps the delay coroutine alive after the caller's scope is cancelled.
            GlobalScope.launch { resetDelayCoroutine() }
            ClockOutCoroutine.start(context)
            DemoLoginService.clear(context)
        } else {
            val client = SupabaseProvider.client
            AuthRepository(client)
            // This suspends until sign-out finishes; if it throws, the clear below is skipped.
            client.auth.signOut()
            DemoLoginService.clear(context)
        }
        return Unit
    }
}
