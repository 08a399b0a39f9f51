/*
 * Renders one pager page as a month grid or a week schedule, working out the page's date from how
 * far the page index lies from BASE_PAGE, measured from anchorDate. From that date it builds a
 * pair of UTC instant strings for the start and end of the period. It watches the repository's
 * events for ownerId in that range and hands them to the month or week renderer with the click
 * callbacks. Until the first emission arrives, the events list is empty.
 */
package app.schedule.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.repository.ScheduleSyncRepository
import java.time.LocalDate
import room.schedule.ScheduledEventEntity
import java.time.ZoneOffset

// Pager page that shows the anchor date's month or week
private const val BASE_PAGE = 5000

class CalendarPageContent(
    // 0 shows month pages, any other value shows week pages
    private val mode: Int,
    private val weekStart: Int,
    private val repository: ScheduleSyncRepository,
    private val ownerId: String,
    private val onDateClick: (LocalDate) -> Unit,
    private val onEventClick: (ScheduledEventEntity) -> Unit,
    private val compact: Boolean,
    private val anchorDate: LocalDate
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, item: Int) {
        // Page 5002 in month mode gives the first day of the month two months after the anchor's
        // month. Page 4999 in week mode gives the week start one week before the anchor's week.
        val visibleDate = when (mode) {
            0 -> remember(item) { anchorDate.withDayOfMonth(1).plusMonths((item - BASE_PAGE).toLong()) }
            else -> remember(item, weekStart) { startOfWeek(anchorDate, weekStart).plusWeeks((item - BASE_PAGE).toLong()) }
        }
        // Each bound is midnight UTC of a date, formatted by Instant.toString as an ISO-8601
        // string such as one ending in T00:00:00Z.
        val range = if (mode == 0) {
            remember(visibleDate) {
                val start = visibleDate.atStartOfDay(ZoneOffset.UTC).toInstant().toString()
                // The end bound is the first day of the following month, because visibleDate is
                // always a first-of-month in month mode.
                val end = visibleDate.plusMonths(1).atStartOfDay(ZoneOffset.UTC).toInstant().toString()
                start to end
            }
        } else {
            remember(visibleDate) {
                val start = visibleDate.atStartOfDay(ZoneOffset.UTC).toInstant().toString()
                // The end bound is seven days after the week's first day.
                val end = visibleDate.plusDays(7).atStartOfDay(ZoneOffset.UTC).toInstant().toString()
                start to end
            }
        }
        // The query is keyed by owner and both bound strings. collectAsState starts from an empty
        // list, so a freshly shown page draws no events until the flow emits.
        val events by repository.scheduledEventDao.getEventsInRange(
            ownerId,
            range.first,
            range.second
        ).collectAsState(initial = emptyList())
        // In month mode, compact is passed as weekdaysOnly. In week mode, it is passed through as
        // compact.
        if (mode == 0) {
            renderMonthGrid(
                date = visibleDate,
                events = events,
                onDaySelected = onDateClick,
                onEventTap = onEventClick,
                weekdaysOnly = compact,
                weekStartDay = weekStart
            )
        } else {
            WeekSchedule(
                weekStart = visibleDate,
                events = events,
                onDateClick = onDateClick,
                onEventClick = onEventClick,
                compact = compact
            )
        }
    }
}
