package app.locale

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private val timeOfDay = DateTimeFormatter.ofPattern("MMM d, h:mm a", Locale.US)

/** A stored ISO-8601 instant as the device's local date and time of day, for example "Mar 4, 2:05 PM". */
fun formatIsoTime(iso: String): String = timeOfDay.format(Instant.parse(iso).atZone(ZoneId.systemDefault()))
