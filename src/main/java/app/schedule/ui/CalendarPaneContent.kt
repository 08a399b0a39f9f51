/*
 * Lays out the calendar screen: a header with today and date-pick actions above an animated body
 * that cross-fades between view modes. render builds both header callbacks from the three
 * CalendarState objects and the shared viewMode state. It then hands every value to a new
 * CalendarModeContent inside AnimatedContent for the mode being shown. When that content writes
 * viewMode, this column recomposes and starts a fade to the new mode.
 */
package app.schedule.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.calendar.CalendarState
import app.header.drawCalendarHeader
import app.repository.ScheduleSyncRepository

class CalendarPaneContent(
    val viewMode: MutableState<String>,
    val monthDateState: State<LocalDate>,
    val anchorDate: LocalDate?,
    val firstDayOfWeek: Int,
    val coroutineScope: CoroutineScope,
    val monthCalendarState: CalendarState,
    val weekCalendarState: CalendarState,
    val dayCalendarState: CalendarState,
    val label: String?,
    val weekDateState: State<LocalDate>,
    val dayDateState: State<LocalDate>,
    val viewName: String,
    val repository: ScheduleSyncRepository,
    val onDateSelected: (LocalDate) -> Unit,
    val isWeekView: Boolean,
    val onDateChanged: (LocalDate) -> Unit,
    val titleState: State<LocalDate>,
    val yearDaysState: State<List<LocalDate>>,
    val isEditing: MutableState<Boolean>
) {
    /**
     * Renders the calendar body and date header.
     */
    @Composable
    fun render(padding: PaddingValues) {
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Read once here for the header. The picked-date callback below reads viewMode again
            // when it runs, so it follows the mode current at pick time.
            val mode = viewMode.value
            val onDatePicked: (LocalDate) -> Unit = remember(
                viewMode,
                monthDateState,
                anchorDate,
                firstDayOfWeek,
                coroutineScope,
                monthCalendarState,
                weekCalendarState,
                dayCalendarState
            ) {
                { date: LocalDate ->
                    coroutineScope.launch {
                        // Only the state of the mode shown when the coroutine runs is scrolled,
                        // from anchorDate to the picked date. In year mode, or for any other
                        // string, nothing scrolls.
                        when (viewMode.value) {
                            "month" -> monthCalendarState.scrollToDate(anchorDate, date)
                            "week" -> weekCalendarState.scrollToDate(anchorDate, date)
                            "day" -> dayCalendarState.scrollToDate(anchorDate, date)
                        }
                    }
                }
            }
            // label must be non-null when rendering, otherwise the !! throws.
            val headerLabel = label!!
            val onToday: () -> Unit = remember(
                coroutineScope,
                viewMode,
                monthCalendarState,
                weekCalendarState,
                dayCalendarState
            ) {
                {
                    // All three states are scrolled in one coroutine, in the order month, week,
                    // day. Each mode's state is moved to today, not just the visible one.
                    coroutineScope.launch {
                        monthCalendarState.scrollToToday()
                        weekCalendarState.scrollToToday()
                        dayCalendarState.scrollToToday()
                    }
                }
            }
            drawCalendarHeader(onToday, onDatePicked, mode, headerLabel)

            // The fade spec is remembered with no keys, so AnimatedContent gets the same lambda on
            // every recomposition.
            val transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform = remember {
                { fadeIn() togetherWith fadeOut() }
            }
            // While a fade runs, the outgoing and incoming children each receive their own
            // targetMode, so the old body keeps drawing its old mode until it has faded out. The
            // body is rebuilt as a new CalendarModeContent on each composition, with label taken
            // from viewName rather than from the header label.
            AnimatedContent(
                targetState = viewMode.value,
                transitionSpec = transitionSpec,
                label = "calendar-view-mode"
            ) { targetMode ->
                CalendarModeContent(
                    selectedDate = anchorDate,
                    viewMode = viewMode,
                    scope = coroutineScope,
                    monthCalendarState = monthCalendarState,
                    label = viewName,
                    repository = repository,
                    dayCalendarState = dayCalendarState,
                    onDateSelected = onDateSelected,
                    isWeekView = isWeekView,
                    firstDayOfWeek = firstDayOfWeek,
                    weekCalendarState = weekCalendarState,
                    monthDateState = monthDateState,
                    onDateChanged = onDateChanged,
                    titleState = titleState,
                    yearDaysState = yearDaysState,
                    isEditing = isEditing,
                    weekDateState = weekDateState
                ).renderContent(this, targetMode)
            }
        }
    }
}
