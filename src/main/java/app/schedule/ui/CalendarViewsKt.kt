/*
 * Draws a Compose month calendar. renderMonthGrid first sorts the events into days of the shown
 * month, reading their start and end instants in UTC. It then lays out week rows of nullable dates
 * for the chosen columns and draws each date with renderDayCell. A tap on a cell reports that
 * cell's date through onDaySelected, and a tap on an event bar reports that event through
 * onEventTap.
 */
package app.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import room.schedule.ScheduleEventType
import room.schedule.ScheduledEventEntity

/**
 * Renders one day cell within the month grid.
 * Shows the day number, up to 3 event bars and a "+N more" line for the rest.
 */
@Composable
fun renderDayCell(
    dayOfMonth: Int,
    selected: Boolean,
    events: List<ScheduledEventEntity>,
    modifier: Modifier,
    onClick: () -> Unit,
    onEventTap: (ScheduledEventEntity) -> Unit
) {
    // The clickable on this Column covers the whole cell, and each event bar below also carries
    // its own clickable for onEventTap.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(1.dp)
            .clickable(onClick = onClick)
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(22.dp)
                .then(
                    if (selected) Modifier.clip(CircleShape).background(MaterialTheme.colorScheme.primary)
                    else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = dayOfMonth.toString(),
                color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp)
            )
        }
        val visible = events.take(3)
        // This goes negative when the cell has fewer than three events, so the check further down
        // only shows text for a positive count. For example, five events give three bars and "+2
        // more".
        val remaining = events.size - 3
        for (evt in visible) {
            // The entity's own color is used when it is set; otherwise the default color of its
            // parsed event type is used.
            val evColor = Color(evt.color ?: ScheduleEventType.fromString(evt.eventType).defaultColor)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.5.dp)
                    .height(12.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(evColor.copy(alpha = 0.8f))
                    .clickable { onEventTap(evt) },
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = evt.title,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = Color.White,
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp)
                )
            }
        }
        if (remaining > 0) {
            Text(
                text = "+$remaining more",
                modifier = Modifier.padding(start = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp)
            )
        }
    }
}

/**
 * Renders a month-view grid.
 * @param weekdaysOnly when true shows Mon–Fri columns; when false shows the
 *   configured calendar week.
 * @param weekStartDay 0 = Sunday, 1 = Monday, … 6 = Saturday.
 */
@Composable
fun renderMonthGrid(
    date: LocalDate,
    events: List<ScheduledEventEntity>,
    onDaySelected: (LocalDate) -> Unit,
    onEventTap: (ScheduledEventEntity) -> Unit,
    weekdaysOnly: Boolean,
    weekStartDay: Int // 0=Sun, 1=Mon, ..., 6=Sat
) {
    // LocalDate.now() uses the system default zone, while the events below are placed on days
    // using UTC.
    val today = LocalDate.now()
    val firstOfMonth = date.withDayOfMonth(1)
    val lastOfMonth = date.lengthOfMonth()

    // Map day-of-month -> list of events
    val eventsByDay = mutableMapOf<Int, ArrayList<ScheduledEventEntity>>()
    // The month window is the half-open range [monthStart, monthEnd) of UTC instants.
    val monthStart = firstOfMonth.atStartOfDay(ZoneOffset.UTC).toInstant()
    val monthEnd = firstOfMonth.plusMonths(1).atStartOfDay(ZoneOffset.UTC).toInstant()
    for (evt in events) {
        // An event whose start or end fails to parse is skipped entirely and shows on no day.
        val start = try {
            Instant.parse(evt.startDateTime)
        } catch (_: Exception) { continue }
        val end = try {
            Instant.parse(evt.endDateTime)
        } catch (_: Exception) { continue }
        // An event that starts before the month is clamped to day 1.
        val firstDay = if (start < monthStart) 1 else {
            val d = start.atZone(ZoneOffset.UTC).toLocalDate().dayOfMonth
            d.coerceIn(1, lastOfMonth)
        }
        // End-exclusive: if the event ends exactly at midnight on day N+1, the last visible day is N
        val lastDay = if (end >= monthEnd) lastOfMonth else {
            val endDate = end.atZone(ZoneOffset.UTC).toLocalDate()
            // The end is exclusive, so an event ending at 00:00 UTC on the 5th is shown through
            // the 4th, and one ending at 00:01 is also shown on the 5th.
            val endDay = if (end == endDate.atStartOfDay(ZoneOffset.UTC).toInstant()) endDate.minusDays(1).dayOfMonth else endDate.dayOfMonth
            endDay.coerceIn(1, lastOfMonth)
        }
        // A multi-day event is added to the list of every day it covers. If lastDay is below
        // firstDay the range is empty; for example, an event that starts and ends at midnight on
        // the 5th gets days 5..4 and is not shown.
        for (day in firstDay..lastDay) {
            eventsByDay.getOrPut(day) { ArrayList() }.add(evt)
        }
    }

    // Build day-of-week order based on weekStartDay
    // internal representation: 0=Sun, 1=Mon, ..., 6=Sat
    val allDayLabels = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    // With weekdaysOnly set, weekStartDay is ignored. Otherwise the order is rotated; for example,
    // weekStartDay 1 gives 1,2,3,4,5,6,0, so the week runs Monday through Sunday.
    val activeDows: List<Int> = if (weekdaysOnly) {
        listOf(1, 2, 3, 4, 5) // Mon–Fri
    } else {
        (0 until 7).map { i -> (i + weekStartDay) % 7 }
    }
    val cols = activeDows.size
    // Days of the week that are not in activeDows, such as weekends when weekdaysOnly is set, have
    // no entry here and are skipped when rows are built.
    val dayToCol = activeDows.mapIndexed { idx, dow -> dow to idx }.toMap()

    // Build week rows: Array<LocalDate?> per row
    val weeks = mutableListOf<Array<LocalDate?>>()
    var currentRow = arrayOfNulls<LocalDate>(cols)
    var lastCol = -1
    for (d in 1..lastOfMonth) {
        val cellDate = firstOfMonth.plusDays(d - 1L)
        // DayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so taking it mod 7 makes Sunday 0
        // and matches the label indices.
        val dow = cellDate.dayOfWeek.value % 7 // 0=Sun, 1=Mon, ..., 6=Sat
        val col = dayToCol[dow] ?: continue
        // New row if we wrapped or returned to an earlier column index
        if (lastCol >= 0 && col <= lastCol) {
            // A row closes as soon as the column fails to advance. In weekdays-only mode, Friday
            // sits in column 4 and the following Monday in column 0, so Monday starts a new row
            // and the weekend leaves no gap.
            weeks.add(currentRow)
            currentRow = arrayOfNulls(cols)
        }
        currentRow[col] = cellDate
        lastCol = col
    }
    // The first row may begin with null cells. The last row is kept only if it holds at least one
    // date.
    if (currentRow.any { it != null }) weeks.add(currentRow)

    Column(modifier = Modifier.fillMaxSize()) {
        // Column headers
        Row(modifier = Modifier.fillMaxWidth()) {
            for (dow in activeDows) {
                Text(
                    text = allDayLabels[dow],
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))

        // Day rows
        for (week in weeks) {
            // weight(1f) gives each week row an equal share of the grid's height.
            Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                for (cellDate in week) {
                    if (cellDate != null) {
                        // Looking events up by day-of-month alone works because every cell date
                        // falls in the same month as eventsByDay.
                        val dayEvents = eventsByDay[cellDate.dayOfMonth] ?: emptyList()
                        // The cell's highlight marks today's date, not a date the user has picked.
                        val isToday = (cellDate == today)
                        renderDayCell(cellDate.dayOfMonth, isToday, dayEvents, Modifier.weight(1f), { onDaySelected(cellDate) }, onEventTap)
                    } else {
                        // An empty weighted Box keeps the following dates aligned under their
                        // column headers.
                        Box(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
