package app.dates

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Stored ISO-8601 instants as the device's local date and time, for display. */
object DateFormatter {
    private val display = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a")

    /** For example "2026-03-04T14:05:00Z" gives "Mar 4, 2026 2:05 PM" in UTC; other text throws. */
    @JvmStatic
    fun format(iso: String): String = display.format(Instant.parse(iso).atZone(ZoneId.systemDefault()))
}
