/*
 * Wraps a clock entry action as a no-argument callback: invoking it sets the busy state and
 * launches StartLunchBreakCoroutine in the given scope, passing along every captured value, the
 * busy state included.
 */
package app.timeclock.ui

import Y.s5_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.repository.TimeClockRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.timeclock.TimeClockEntryEntity
import app.kiosk.session.a_2

class ClockEntryLauncher(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val dataSource: TimeClockRepo,
    private val id: String,
    private val entry: TimeClockEntryEntity,
    private val listener: a_2,
    private val context: Context,
    private val mode: Int,
    private val prefs: s5_2,
    private val status: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        // Busy is set synchronously before the launch, so it is already true when invoke returns,
        // even before the coroutine starts running.
        setStateValue(busy, true)
        scope.launch(block = StartLunchBreakCoroutine(dataSource, id, entry, listener, context, mode, prefs, status, busy, null))
    }
}
