package app.contract

import E.H_2
import E.c_2
import androidx.compose.runtime.MutableState
import app.util.ScheduleUiHelpers
import kotlinx.serialization.internal.E_2
import java.time.LocalDate

/**
 * Shared task behind several small lambdas. Dispatches on [kind]:
 *  - 0: [source] is a MutableState<Double> amount, [target] a percentage,
 *       [target2] a MutableState<String> that receives `"%.2f".format(Locale.US, target / 100.0 * amount)`.
 *  - 1: returns [E_2.e] built from [target], [source] (a String) and [target2].
 *  - 2: [source] is a LocalDate; returns its week start for [target], shifted by
 *       the page of [target2] minus 5000 weeks.
 */
public class ValueFormatTask(
    private val source: Any?,
    private val target: Int,
    private val target2: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * Selects kind 2 with the date as source and the pager state as target2.
     */
    constructor(target: Int, pagerState: c_2, date: LocalDate) : this(date, target, pagerState, 2)

    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val amount = (source as MutableState<Double>).asDouble()
            val pct = target
            // Worked example: target 25 and amount 200 give "50.00".
            val result = "%.2f".format(java.util.Locale.US, pct / 100.0 * amount)
            (target2 as MutableState<String>).value = result
            Unit
        }
        1 -> {
            val name = source as String
            E_2.e(target, name, target2 as E_2)
        }
        else -> {
            val start = source as LocalDate?
            val updateState = target2 as H_2
            // A null date throws here.
            val weekStart = ScheduleUiHelpers.startOfWeek(start!!, target)
            // p() of 5000 gives the start week itself. 5003 gives three weeks later, and 4999 one
            // week earlier.
            weekStart.plusWeeks((updateState.p() - 5000).toLong())
        }
    }
}
