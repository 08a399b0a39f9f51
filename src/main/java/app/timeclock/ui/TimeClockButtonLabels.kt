/*
 * Adapts three labels from TimeClockButtons to RowScope composable lambdas, the content type a
 * Material Button takes. Each is invoked with the current RowScope, currentComposer and 0.
 * clockOut uses clockOutConfirmButton and finish uses doneButton.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The kiosk buttons' contents: TimeClockButtons' labels as Button content. */
object TimeClockButtonLabels {
    val clockOut: @Composable RowScope.() -> Unit = { TimeClockButtons.clockOutConfirmButton.invoke(this, currentComposer, 0) }
    val clockIn: @Composable RowScope.() -> Unit = { TimeClockButtons.clockInButton.invoke(this, currentComposer, 0) }
    val finish: @Composable RowScope.() -> Unit = { TimeClockButtons.doneButton.invoke(this, currentComposer, 0) }
}
