/*
 * Wraps a date callback and a date as a no-argument function: kind 0 passes the date as it is, and
 * any other kind asserts it is non-null.
 */
package app.schedule.ui

import java.time.LocalDate

class DateSelectAction(
    val onDateSelected: (LocalDate?) -> Unit,
    val date: LocalDate?,
    val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> onDateSelected(date)
            1 -> onDateSelected(date!!)
            else -> onDateSelected(date!!)
        }
    }
}
