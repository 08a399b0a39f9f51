/*
 * Shows, as button text in a Compose row, the calendar date stored as epoch milliseconds in a
 * shared mutable state, or "Not set" when it is empty. The state, zone and formatter come from the
 * caller, so a change to that state changes the text on the next recomposition. The same skip
 * check on the flags word guards the work.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DateButtonContent(
    private val dateState: MutableState<Any?>,
    private val zone: ZoneId,
    private val formatter: DateTimeFormatter,
    private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {

    override operator fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Skips only when flag bit 0x10 is set, bit 0x01 is clear and the composer is skipping.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // All three branches do the same thing, so kinds 0, 1 and any other value give the same
        // text.
        when (kind) {
            0 -> {
                // The state must hold a Long or null; any other type throws ClassCastException
                // here.
                val it = dateState.value as Long?
                Text(
                    if (it == null) {
                        "Not set"
                    } else {
                        // The instant becomes a local date in the given zone before formatting, so
                        // the same value can show different days. For example, 0 ms is 1970-01-01
                        // in UTC but 1969-12-31 in a zone behind UTC.
                        Instant.ofEpochMilli(it).atZone(zone).toLocalDate().format(formatter)
                    },
                )
            }
            1 -> {
                val it = dateState.value as Long?
                Text(
                    if (it == null) {
                        "Not set"
                    } else {
                        Instant.ofEpochMilli(it).atZone(zone).toLocalDate().format(formatter)
                    },
                )
            }
            else -> {
                val it = dateState.value as Long?
                Text(
                    if (it == null) {
                        "Not set"
                    } else {
                        Instant.ofEpochMilli(it).atZone(zone).toLocalDate().format(formatter)
                    },
                )
            }
        }
    }
}
