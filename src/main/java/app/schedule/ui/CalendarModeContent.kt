/*
 * Picks the calendar body for one view mode and wires its clicks to mode switches. renderContent
 * branches on the mode string: "year" shows YearGrid, "month" shows WeekPane, "week" shows
 * ZoomableWeekPane and "day" shows ZoomableDayView. Each drill-down callback first writes the new
 * mode into the shared viewMode state. It then launches a scroll on the target mode's
 * CalendarState in scope, so the mode value is already set when the scroll is started. The day
 * view also reports its editing flag back through the shared isEditing state.
 */
package app.schedule.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.calendar.CalendarState
import app.repository.ScheduleSyncRepository

class CalendarModeContent(
    val selectedDate: LocalDate?,
    val viewMode: MutableState<String>,
    val scope: CoroutineScope,
    val monthCalendarState: CalendarState,
    val label: String,
    val repository: ScheduleSyncRepository,
    val dayCalendarState: CalendarState,
    val onDateSelected: (LocalDate) -> Unit,
    val isWeekView: Boolean,
    val firstDayOfWeek: Int,
    val weekCalendarState: CalendarState,
    val monthDateState: State<LocalDate>,
    val onDateChanged: (LocalDate) -> Unit,
    val titleState: State<LocalDate>,
    val yearDaysState: State<List<LocalDate>>,
    val isEditing: MutableState<Boolean>,
    val weekDateState: State<LocalDate>
) {
    /**
     * Renders content for the calendar.
     */
    @Composable
    fun renderContent(contentScope: AnimatedContentScope, targetMode: String) {
        // Modes are compared as plain strings, and there is no else branch. Any value other than
        // the four listed falls through and renders nothing.
        when (targetMode) {
            "year" -> {
                val year = titleState.value
                val days = yearDaysState.value
                // The click handler is cached across recompositions and rebuilt only when one of
                // the keys changes. It switches to month first, then scrolls the month state from
                // selectedDate to the clicked day. Unlike the other modes, this branch does not
                // require selectedDate to be non-null.
                val onDayClick: (LocalDate) -> Unit = remember(selectedDate, viewMode, scope, monthCalendarState) {
                    { day: LocalDate ->
                        viewMode.value = "month"
                        scope.launch { monthCalendarState.scrollToDate(selectedDate, day) }
                    }
                }
                YearGrid(
                    year = year,
                    days = days,
                    onDayClick = onDayClick
                )
            }

            "month" -> {
                // Month, week and day modes require a non-null selectedDate. The !! throws a
                // NullPointerException if this content is shown while it is null.
                val date = selectedDate!!
                val onDayClick: (LocalDate) -> Unit = remember(date, viewMode, scope, dayCalendarState) {
                    { day: LocalDate ->
                        viewMode.value = "day"
                        scope.launch { dayCalendarState.scrollToDate(date, day) }
                    }
                }
                val onSwitch: () -> Unit = remember { {} }
                WeekPane(
                    monthCalendarState,
                    date,
                    label,
                    repository,
                    onDayClick,
                    onDateSelected,
                    onSwitch,
                    isWeekView,
                    firstDayOfWeek
                )
            }

            "week" -> {
                val date = selectedDate!!
                val onDayClick: (LocalDate) -> Unit = remember(date, viewMode, scope, dayCalendarState) {
                    { day: LocalDate ->
                        viewMode.value = "day"
                        scope.launch { dayCalendarState.scrollToDate(date, day) }
                    }
                }
                // monthDateState.value is read only when the callback runs. The scroll therefore
                // targets the month date current at click time, not the one at composition time.
                val onSwitchToMonth: () -> Unit =
                    remember(monthDateState, date, viewMode, scope, monthCalendarState) {
                        {
                            viewMode.value = "month"
                            scope.launch { monthCalendarState.scrollToDate(date, monthDateState.value) }
                        }
                    }
                ZoomableWeekPane(
                    weekCalendarState,
                    date,
                    label,
                    repository,
                    onDayClick,
                    onDateSelected,
                    onSwitchToMonth,
                    isWeekView,
                    firstDayOfWeek
                )
            }

            "day" -> {
                val date = selectedDate!!
                // Forwards the day view's editing flag into the shared isEditing state so the
                // owner of that state sees it.
                val onViewChanged: (Boolean) -> Unit = remember {
                    { editing: Boolean -> isEditing.value = editing }
                }
                val onSwitchToWeek: () -> Unit =
                    remember(firstDayOfWeek, date, viewMode, scope, weekCalendarState) {
                        {
                            viewMode.value = "week"
                            // weekDateState is read at click time. The week state therefore
                            // scrolls from the selected date to whatever week date is current when
                            // the user switches.
                            scope.launch { weekCalendarState.scrollToDate(date, weekDateState.value) }
                        }
                    }
                ZoomableDayView(
                    dayCalendarState,
                    date,
                    label,
                    repository,
                    onDateChanged,
                    onViewChanged,
                    onSwitchToWeek
                )
            }
        }
    }
}
