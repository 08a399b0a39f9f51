/*
 * Applies a picker's text to a MutableIntState according to kind. Kinds 0 and 2 clamp to 0..23 and
 * kinds 1 and 3 to 0..59, so for minutes "75" becomes 59. Text that is not an integer keeps the
 * current value. Kind 4 stores 60 only for "60 min" and 30 for any other text.
 */
package app.timeclock.ui

import androidx.compose.runtime.MutableIntState

class TimePickerCallback(val timeState: MutableIntState, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> timeState.intValue = (p1 as String).toIntOrNull()?.coerceIn(0, 23) ?: timeState.intValue

            1 -> timeState.intValue = (p1 as String).toIntOrNull()?.coerceIn(0, 59) ?: timeState.intValue

            2 -> timeState.intValue = (p1 as String).toIntOrNull()?.coerceIn(0, 23) ?: timeState.intValue

            3 -> timeState.intValue = (p1 as String).toIntOrNull()?.coerceIn(0, 59) ?: timeState.intValue

            4 -> timeState.intValue = if ((p1 as String) == "60 min") 60 else 30
            // Upper 32 bits of the packed value
            else -> timeState.intValue = ((p1 as m1.l_2).a shr 32).toInt()
        }
    }
}
