/*
 * Renders one month as a seven-column calendar with month navigation, lets the user pick a day,
 * and lists that day's time entries with per-entry and daily totals. The class holds its inputs as
 * constructor values plus two shared MutableState holders: the arrows write displayedMonth and day
 * taps write selectedDate. The caller must then recompose with matching offsets, day counts and
 * entries. The invoke operator lays out the header, weekday row, day grid and entry panel from top
 * to bottom. Entry taps and the add button report back through the onEntryClick and onAddEntry
 * callbacks.
 */
package app.timeclock.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import room.timeclock.TimeClockEntryEntity
import app.kiosk.session.PermissionState

/**
 * firstDayOffset is the number of blank cells before day 1 in a Sunday-first week, and dayCount
 * must not exceed the displayed month's length. selectedEntries is shown exactly as given; nothing
 * here filters it against selectedDate.
 */
internal class CalendarMonthContent(
    private val firstDayOffset: Int,
    private val dayCount: Int,
    private val entriesByDate: Map<LocalDate, List<TimeClockEntryEntity>>,
    private val today: LocalDate,
    private val selectedEntries: List<TimeClockEntryEntity>,
    private val onEntryClick: (TimeClockEntryEntity) -> Unit,
    private val displayedMonth: MutableState<YearMonth>,
    private val selectedDate: MutableState<LocalDate?>,
    private val entryPermissions: PermissionState,
    private val onAddEntry: (LocalDate) -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // minusMonths rolls the year over, so January steps back to December of the
                // previous year; selectedDate is left as it was.
                IconButton(onClick = { displayedMonth.value = displayedMonth.value.minusMonths(1) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
                }
                // The month name follows the device's default locale, while the year is printed as
                // a plain number.
                Text(
                    text = "${displayedMonth.value.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${displayedMonth.value.year}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                IconButton(onClick = { displayedMonth.value = displayedMonth.value.plusMonths(1) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }

            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth()) {
                // These labels put Sunday in column 0, so firstDayOffset has to be counted from
                // Sunday for days to line up.
                val weekdayLabels = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
                weekdayLabels.forEach {
                    Text(
                        it,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Spacer(Modifier.height(4.dp))

            // Build a flat list of day cells (null = blank padding cell)
            val cells = mutableListOf<LocalDate?>()
            repeat(firstDayOffset) { cells.add(null) }
            for (day in 1..dayCount) {
                // atDay throws for a day beyond the month's length, so dayCount must agree with
                // the month in displayedMonth.
                cells.add(displayedMonth.value.atDay(day))
            }
            // Pads the last week so the grid ends on a full row, e.g. an offset of 3 and 30 days
            // gives 33 cells, padded to 35.
            while (cells.size % 7 != 0) cells.add(null)

            // The height cap stops the grid from taking the whole column, so the entry panel below
            // keeps room.
            LazyVerticalGrid(
                columns = GridCells.Fixed(7),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 300.dp)
            ) {
                items(cells.size) { index ->
                    val date = cells[index]
                    if (date == null) {
                        // Blank cells keep the square shape so that real days stay aligned under
                        // their weekday labels.
                        Box(Modifier.aspectRatio(1f))
                    } else {
                        // A date missing from the map and a date mapped to an empty list both
                        // count as having no entries.
                        val hasEntries = !entriesByDate[date].isNullOrEmpty()
                        Box(
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clickable { selectedDate.value = date },
                            contentAlignment = Alignment.Center
                        ) {
                            // Today gets the primary color. Bold marks either the selected day or
                            // any day with entries, so the two cues look the same.
                            Text(
                                text = date.dayOfMonth.toString(),
                                color = if (date == today) MaterialTheme.colorScheme.primary else Color.Unspecified,
                                fontWeight = if (date == selectedDate.value || hasEntries) FontWeight.Bold else null
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(12.dp))
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))

            // The entry panel appears only after a day has been tapped; until then the prompt in
            // the else branch is shown.
            if (selectedDate.value != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The !! relies on the null check just above. The pattern gives the full
                    // weekday name, an abbreviated month and the day number, formatted in the
                    // default locale.
                    Text(
                        selectedDate.value!!.format(DateTimeFormatter.ofPattern("EEEE, MMM d")),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The add button appears only when the permission state allows manual entries.
                    if (entryPermissions.hasPermission { it.timeClockSubmitManual }) {
                        // The date is read at click time, and the let skips the callback if the
                        // selection has been cleared.
                        TextButton(onClick = { selectedDate.value?.let(onAddEntry) }) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                }
                // This checks selectedEntries, not entriesByDate, so the message depends entirely
                // on what the caller passed in.
                if (selectedEntries.isEmpty()) {
                    Text(
                        "No entries for this day.",
                        modifier = Modifier.padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    // weight(1f) gives the list the column's leftover height, which keeps the day
                    // total visible beneath it.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        items(selectedEntries) { entry ->
                            val secs = entry.durationSec ?: 0L
                            Text(
                                "${secs / 3600}h ${(secs % 3600) / 60}m",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onEntryClick(entry) }
                                    .padding(8.dp)
                            )
                        }
                    }
                    // This sums the same zero-defaulted durations and does not wrap hours into
                    // days. For example, entries of 5430 and 1800 seconds total 7230, which shows
                    // as 2h 0m.
                    val totalSecs = selectedEntries.sumOf { it.durationSec ?: 0L }
                    val dur = "Day Total: ${totalSecs / 3600}h ${(totalSecs % 3600) / 60}m"
                    Text(
                        dur,
                        modifier = Modifier.padding(top = 8.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            } else {
                Text(
                    "Tap a day to view entries.",
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
