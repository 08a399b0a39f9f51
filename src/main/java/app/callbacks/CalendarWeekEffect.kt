/*
 * Runs one of two click actions chosen by caseIndex: the public constructors fix it at 1 or 0, and
 * invoke reads it to cast the shared untyped fields back to that constructor's types. Case 1
 * switches viewMode to "week" and launches E.G_2 with a page computed from two week starts. Case 0
 * launches TourLoader, guarded by a Boolean held in viewMode.
 */
package app.callbacks

import android.content.Context
import app.calendar.views.startOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handlers; the caseIndex selects which one runs.
 */
class CalendarWeekEffect private constructor(
    val caseIndex: Int,
    val weekOffset: Int,
    val anchorDate: Any?,
    val scope: CoroutineScope,
    val contextState: Any?,
    val viewMode: b0.Y_2<*>,
    val target: Any?,
) : Function0<Unit> {

    constructor(
        weekOffset: Int,
        anchorDate: LocalDate,
        scope: CoroutineScope,
        contextState: b0.S0<*>,
        viewMode: b0.Y_2<*>,
        target: E.H_2,
    ) : this(1, weekOffset, anchorDate, scope, contextState, viewMode, target)

    constructor(
        anchorDate: Tour,
        weekOffset: Int,
        scope: CoroutineScope,
        viewMode: b0.Y_2<*>,
        contextState: Context,
        target: EditorState,
    ) : this(0, weekOffset, anchorDate, scope, contextState, viewMode, target)

    override fun invoke(): Unit {
        if (caseIndex != 0) {
            val state = contextState as b0.S0<*>
            val pagerState = target as E.H_2
            val date = startOfWeek(state.value as LocalDate, weekOffset)
            val date2 = startOfWeek(anchorDate as LocalDate, weekOffset)
            // Counts whole weeks from the anchor's week start to the selected date's week start.
            // Seven weeks later gives 7 and page 5007; seven weeks earlier gives -7 and page 4993.
            val weeks = ChronoUnit.WEEKS.between(date2, date).toInt()
            @Suppress("UNCHECKED_CAST")
            (viewMode as b0.Y_2<Any?>).value = "week"
            // Weeks are paged around a fixed middle page.
            scope.launch(block = E.G_2(pagerState, 5000 + weeks, null, 2))
            return Unit
        }

        val context = anchorDate as Tour
        val context2 = contextState as Context
        val editorState = target as EditorState
        @Suppress("UNCHECKED_CAST")
        val activityReference = viewMode as b0.Y_2<Any?>
        // The flag is set to true before the launch, so later calls do nothing while it stays
        // true.
        if (!(activityReference.value as Boolean)) {
            activityReference.value = true
            scope.launch(block = TourLoader(context2, editorState, context, weekOffset, activityReference, null))
        }
        return Unit
    }
}
