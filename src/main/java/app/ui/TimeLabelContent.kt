/*
 * Shows a time as text: both variants rebuild a LocalTime from the current hour and minute values,
 * format it with the held formatter, and pass the string to d6_2.b, after a changed-flag skip
 * check.
 */
package app.ui

import Y.d6_2
import b0.e0_2
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import z.D0_2

/**
 * hour and minute are read through e() on each render, so the label follows their latest values;
 * variant picks a branch, but both branches run the same code.
 */
class TimeLabelContent(
    @JvmField val hour: e0_2,
    @JvmField val minute: e0_2,
    @JvmField val formatter: DateTimeFormatter,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        when (variant) {
            0 -> {
                scope as D0_2
                val currentComposer = composer as b0.m_2
                val flags = (changed as Number).toInt()
                // Skip the group when nothing changed and the composer allows skipping.
                if ((flags and 0x11) == 16 && (currentComposer as b0.r_2).F()) {
                    (currentComposer as b0.r_2).W()
                } else {
                    // LocalTime.of throws DateTimeException unless the hour is 0 to 23 and the
                    // minute is 0 to 59; for example, 9 and 5 with the pattern HH:mm format as
                    // 09:05.
                    val localTime = LocalTime.of(hour.e(), minute.e())
                    val formatted = localTime.format(formatter)
                    d6_2.b(formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0,
                        262142)
                }
            }
            else -> {
                scope as D0_2
                val currentComposer = composer as b0.m_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (currentComposer as b0.r_2).F()) {
                    (currentComposer as b0.r_2).W()
                } else {
                    val localTime = LocalTime.of(hour.e(), minute.e())
                    val formatted = localTime.format(formatter)
                    d6_2.b(formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0,
                        262142)
                }
            }
        }
        return Unit
    }
}
