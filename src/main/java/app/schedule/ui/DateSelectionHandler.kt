package app.schedule.ui

import androidx.compose.runtime.MutableState
import app.calendar.CalendarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class DateSelectionHandler(
    private val baseMonth: LocalDate,
    private val scope: CoroutineScope,
    private val viewMode: MutableState<String>,
    private val viewModel: CalendarState,
    private val caseIndex: Int
) : (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {
        when (caseIndex) {
            0 -> {
                // This counts whole months from the first of baseMonth's month to the first of date's month. For
                // example, a base in March and a date on the 10th of May give 2; earlier dates
                // give a negative offset.
                val monthOffset = ChronoUnit.MONTHS.between(
                    baseMonth.withDayOfMonth(1), date.withDayOfMonth(1)
                ).toInt()
                viewMode.value = "month"
                scope.launch { viewModel.goToMonth(monthOffset) }
            }
            else -> switchToDay(baseMonth, scope, viewMode, viewModel, date)
        }
    }
}
