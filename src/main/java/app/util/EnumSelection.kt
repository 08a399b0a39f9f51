/*
 * Chooses an enum value from a set and adds up a millisecond duration.
 */
package app.util

import kotlin.math.roundToLong

object EnumSelection {
    fun <T : Enum<T>> pickEnumValue(
        set: Set<T>,
        first: T,
        last: T,
        current: T?,
        useAvailable: Boolean,
    ): T? {
        if (useAvailable) {
            val available = if (set.contains(first)) {
                first
            } else if (set.contains(last)) {
                last
            } else {
                null
            }
            // When first is available, a current of last yields null rather than keeping last.
            if (available == first && current == last) return null
            return current ?: available
        }
        // Otherwise returns the first element other than current, so {A, B} with current A gives
        // B, and an empty set gives null.
        return (if (current != null) (set - current).toList() else set).firstOrNull()
    }

    fun totalDurationMillis(state: E.H_2): Long {
        val created = (state.d.c as b0.e0_2).e().toLong() * state.o()
        return ((state.d.d as b0.d0_2).e() * state.o()).roundToLong() + created
    }
}
