/*
 * Draws the detail view of a single time clock entry one section at a time: each EntryDetailItem
 * pairs a stored entry with a section number, and calling it from composable code picks the
 * matching branch of one when expression. Sections 0 to 5 cover status with a manual marker, date
 * and times with a duration, clock-in and clock-out locations, notes, hourly pay, and the
 * correction request. Any other number wraps section 5 in a tinted card by building and invoking a
 * second item. No state is kept between calls, so each recomposition re-reads the entry and
 * reformats its values.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import room.timeclock.TimeClockEntryEntity
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Renders one section of a time clock entry's detail view; [index] selects the section.
 */
class EntryDetailItem(
    val entry: TimeClockEntryEntity,
    val index: Int
) {
    /**
     * Called as item(scope); the argument is typed Any, so any receiver can be passed, such as the
     * card content scope in the else branch.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Anything outside 0 to 5, negatives included, falls to the card branch rather than
        // drawing nothing.
        when (index) {
            0 -> Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                showStatusIcon(status = entry.status)
                // The chip shows only when entryType equals "MANUAL" exactly, case included, and
                // its click handler is empty.
                if (entry.entryType == "MANUAL") {
                    Spacer(modifier = Modifier.width(8.dp))
                    AssistChip(
                        onClick = {},
                        label = { Text("Manual") },
                        leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) }
                    )
                }
            }

            1 -> {
                // All three formatters use the device zone, so times show in device-local time;
                // the entry's clockInTimezone is only displayed as text below.
                val zone = ZoneId.systemDefault()
                val dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a").withZone(zone)
                val dateFormatter = DateTimeFormatter.ofPattern("h:mm a").withZone(zone)
                val dateFormatter2 = DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy").withZone(zone)
                // startedAt must be ISO-8601 instant text with an offset such as Z; a parse
                // failure gives null, which hides the Date and Clock In rows and the derived
                // duration instead of throwing.
                val clockInInstant = try {
                    Instant.parse(entry.startedAt)
                } catch (e: Exception) {
                    null
                }
                // A null or unparsable endedAt leaves clockOutInstant null, which drops the Clock
                // Out row and the derived duration.
                val clockOutInstant = entry.endedAt?.let { endStr ->
                    try {
                        Instant.parse(endStr)
                    } catch (e: Exception) {
                        null
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    if (clockInInstant != null) {
                        showLabeledText(
                            label = "Date",
                            value = dateFormatter2.format(clockInInstant)
                        )
                        showLabeledText(
                            label = "Clock In",
                            value = dateFormatter.format(clockInInstant)
                        )
                    }
                    if (clockOutInstant != null) {
                        showLabeledText(
                            label = "Clock Out",
                            value = dateFormatter.format(clockOutInstant)
                        )
                    }
                    // A stored duration wins and is shown with no break subtracted: 9000 seconds
                    // gives h = 2 and m = 1800 / 60 = 30, shown as 2h 30m, with leftover seconds
                    // dropped by integer division.
                    if (entry.durationSec != null) {
                        val h = entry.durationSec / 3600
                        val m = (entry.durationSec % 3600) / 60
                        showLabeledText(
                            label = "Duration",
                            value = "${h}h ${m}m"
                        )
                    } else if (clockInInstant != null && clockOutInstant != null) {
                        // Without a stored duration, derive it from the timestamps minus the break
                        val totalSec = Duration.between(clockInInstant, clockOutInstant).seconds
                        // Break minutes become seconds before subtracting: a 09:00 to 17:30 shift
                        // is 30600 seconds, minus a 30 minute break of 1800 gives 28800, shown as
                        // 8h 0m (30m break).
                        val h2 = (totalSec - (entry.breakMinutes * 60L)) / 3600
                        val m2 = ((totalSec - (entry.breakMinutes * 60L)) % 3600) / 60
                        showLabeledText(
                            label = "Duration",
                            value = "${h2}h ${m2}m" + " (${entry.breakMinutes}m break)"
                        )
                    }
                    if (entry.clockInTimezone != null) {
                        showLabeledText(
                            label = "Timezone",
                            value = entry.clockInTimezone
                        )
                    }
                }
            }

            2 -> Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Each location row appears only when its address is present, and the matching
                // latitude and longitude are passed alongside it.
                if (entry.clockInAddress != null) {
                    showLocation(
                        label = "Clock In Location",
                        address = entry.clockInAddress,
                        lat = entry.clockInLat,
                        lng = entry.clockInLng
                    )
                }
                if (entry.clockOutAddress != null) {
                    showLocation(
                        label = "Clock Out Location",
                        address = entry.clockOutAddress,
                        lat = entry.clockOutLat,
                        lng = entry.clockOutLng
                    )
                }
            }

            3 -> Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Note and admin note are independent, so either, both or neither may appear.
                if (entry.note != null) {
                    showLabeledText(
                        label = "Note",
                        value = entry.note
                    )
                }
                if (entry.adminNote != null) {
                    showLabeledText(
                        label = "Admin Note",
                        value = entry.adminNote
                    )
                }
            }

            4 -> {
                // Pay is rate times fractional hours: 5400 seconds is 1.5 hours, and at a rate of
                // 20.0 that gives 30.0, shown as $30.00.
                val hours = entry.durationSec!!.toDouble() / 3600.0
                val pay = entry.snapshotHourlyRate!! * hours
                // String.format uses the default locale, so the decimal separator follows device
                // settings; both amounts round to two places.
                showLabeledText(
                    label = "Hourly Rate",
                    value = "\$" + String.format("%.2f", entry.snapshotHourlyRate) + "/hr"
                )
                showLabeledText(
                    label = "Expected Pay",
                    value = "\$" + String.format("%.2f", pay)
                )
            }

            // The else branch draws this same layout inside its card, so changes here show in both
            // places.
            5 -> Column(
                modifier = Modifier.padding(12.dp)
            ) {
                Text(
                    text = "Correction Request",
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "Status: ${entry.correctionRequestStatus}",
                    style = MaterialTheme.typography.bodySmall
                )
                // Without a correctionRequestNote, only the title and status lines are drawn.
                if (entry.correctionRequestNote != null) {
                    Text(
                        text = entry.correctionRequestNote,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            else -> Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer
                )
            ) {
                // A new item with index 5 is built and invoked at once with the card's scope,
                // reusing the correction request layout inside the tertiaryContainer card.
                EntryDetailItem(
                    entry = entry,
                    index = 5
                )(this)
            }
        }
    }
}
