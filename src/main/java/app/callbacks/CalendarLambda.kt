/*
 * Implements one callback object with two behaviours, chosen by kind, which the constructor used
 * sets. The constructor taking a LocalDate sets kind 1: invoke then receives a unit string, works
 * out the page of the currently shown date in that unit relative to currentDate, stores the unit
 * and scrolls the matching pager. The other constructor sets kind 0: invoke then receives a
 * LazyListScope and adds the guide list items in a fixed order. Both constructors put different
 * arguments into the same untyped fields, so invoke must cast each field back according to kind.
 */
package app.callbacks

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.schedule.ui.startOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback shared by the calendar screen and the guide list; [kind] selects the behaviour.
 */
class CalendarLambda : (Any?) -> Any? {
    /** Switches the calendar to the unit passed to [invoke]. */
    constructor(
        currentDate: LocalDate,
        startDayOfWeek: Int,
        coroutineScope: CoroutineScope,
        unitState: b0.Y_2,
        weekState: b0.S0,
        dayState: b0.S0,
        monthState: b0.S0,
        monthSheet: E.H_2,
        weekSheet: E.H_2,
        daySheet: E.H_2
    ) {
        // This mapping of arguments to fields must match the casts in the kind 1 branch of invoke,
        // since the fields carry other values for kind 0.
        kind = 1
        event = currentDate
        keyCode = unitState
        eventKey = monthSheet
        selectedDate = dayState
        scaleWidth = startDayOfWeek
        scrollOffset = weekState
        gridState = weekSheet
        dropdownState = monthState
        baseWidth = daySheet
        focusSearchOnKeyboard = coroutineScope
    }

    /** Fills the guide list passed to [invoke]. */
    constructor(
        focusedDate: List<*>, newDate: List<*>, viewModel: Int, onDateChange: b0.Y_2,
        context: TourPlayer, coroutineScope: CoroutineScope, onDateSelected: Context,
        onNavigateToProfile: b0.Y_2, onNavigateToFriends: b0.Y_2, onNavigateToEstates: b0.Y_2
    ) {
        // This mapping must match the casts in the else branch of invoke.
        kind = 0
        event = focusedDate
        dropdownState = newDate
        scaleWidth = viewModel
        scrollOffset = onDateChange
        eventKey = context
        focusSearchOnKeyboard = coroutineScope
        gridState = onDateSelected
        keyCode = onNavigateToProfile
        selectedDate = onNavigateToFriends
        baseWidth = onNavigateToEstates
    }

    val kind: Int
    val event: Any?
    val keyCode: b0.Y_2
    val eventKey: Any?
    val selectedDate: b0.S0
    val scaleWidth: Int
    val scrollOffset: b0.S0
    val gridState: Any?
    val dropdownState: Any?
    val baseWidth: Any?
    val focusSearchOnKeyboard: CoroutineScope

    /**
     * Needed for the cast of the stored list to typed pairs in the kind 0 branch, which the
     * runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? = when (kind) {
        1 -> {
            val currentDate = event as LocalDate
            val unitState = keyCode
            val monthSheet = eventKey as E.H_2
            val dayState = selectedDate
            val startDayOfWeek = scaleWidth
            val weekState = scrollOffset
            val weekSheet = gridState as E.H_2
            val monthState = dropdownState as b0.S0
            val daySheet = baseWidth as E.H_2
            val coroutineScope = focusSearchOnKeyboard
            val unit = it as String
            // Page indices are relative to 5000, the page showing currentDate.
            var currentDiff: Int? = null
            // The shown date is read from whichever state matches the unit in effect before this
            // call, then normalised to the new unit. A unit other than day, week or month leaves
            // currentDiff null, so the unit is still stored but no pager scrolls.
            when (unit) {
                "day" -> {
                    val current = when (unitState.value) {
                        "day" -> dayState.value as LocalDate
                        "week" -> weekState.value as LocalDate
                        "month" -> monthState.value as LocalDate
                        else -> dayState.value as LocalDate
                    }
                    // Example: if the shown date is three days after currentDate, diff is 3 and
                    // the day pager goes to page 5003; an earlier date gives a page below 5000.
                    val diff = ChronoUnit.DAYS.between(currentDate, current)
                    currentDiff = diff.toInt() + 5000
                }
                "week" -> {
                    val current = when (unitState.value) {
                        "day" -> (dayState.value as LocalDate).startOfWeek(startDayOfWeek)
                        "week" -> weekState.value as LocalDate
                        "month" -> (monthState.value as LocalDate).startOfWeek(startDayOfWeek)
                        else -> weekState.value as LocalDate
                    }
                    val targetWeek = currentDate.startOfWeek(startDayOfWeek)
                    // Both ends come from startOfWeek with the same startDayOfWeek, except that
                    // the week state value is used as it is.
                    val diff = ChronoUnit.WEEKS.between(targetWeek, current)
                    currentDiff = diff.toInt() + 5000
                }
                "month" -> {
                    val current = when (unitState.value as String) {
                        "day" -> (dayState.value as LocalDate).withDayOfMonth(1)
                        "week" -> (weekState.value as LocalDate).withDayOfMonth(1)
                        "month" -> monthState.value as LocalDate
                        else -> monthState.value as LocalDate
                    }
                    val targetMonth = currentDate.withDayOfMonth(1)
                    // Both ends are on the first of a month, so a shown month two months before
                    // currentDate's month gives -2 and page 4998.
                    val diff = ChronoUnit.MONTHS.between(targetMonth, current)
                    currentDiff = diff.toInt() + 5000
                }
            }
            // Set only after the reads above, which depend on the previous unit; setting it first
            // would make every switch read the new unit's own state.
            unitState.value = unit
            val target = currentDiff
            if (target != null) {
                // invoke does not wait for this launched coroutine, so it returns before the pager
                // has moved.
                coroutineScope.launch {
                    when (unit) {
                        "day" -> daySheet.scrollToPage(target)
                        "week" -> weekSheet.scrollToPage(target)
                        "month" -> monthSheet.scrollToPage(target)
                    }
                }
            }
            Unit
        }
        else -> {
            val focusedDate = event as List<*>
            val newDate = dropdownState as List<Pair<String, List<Any?>>>
            val viewModel = scaleWidth
            val context = eventKey as TourPlayer
            val onDateChange = scrollOffset
            val onNavigateToProfile = keyCode
            val onNavigateToFriends = selectedDate
            val onNavigateToEstates = baseWidth as b0.Y_2
            val coroutineScope = focusSearchOnKeyboard
            val onDateSelected = gridState as Context
            val lazyListScope = it as LazyListScope
            lazyListScope.item {
                CategoryTabs(viewModel, focusedDate)
            }
            // The value is a pair of guide id and step index; null adds no resume card.
            val resumeGuide = onDateChange.value as Pair<*, *>?
            if (resumeGuide != null) {
                val guideId = resumeGuide.first as String
                val stepIndex = (resumeGuide.second as Number).toInt()
                // This id is not looked up in AllGuides.guides but built by AllGuides.playAll().
                val guide = if (guideId == "guide_play_all") {
                    AllGuides.playAll()
                } else {
                    AllGuides.guides.find { guide -> guide.id == guideId }
                }
                // A missing guide or an index outside its steps, such as 5 for a guide with five
                // steps, adds no card.
                if (guide != null && stepIndex >= 0 && stepIndex < guide.steps.size) {
                    lazyListScope.item {
                        ResumeCard(context, guide, stepIndex, coroutineScope, onDateSelected, onNavigateToProfile)
                    }
                }
            }
            // With one entry or none in focusedDate the all-guides card is left out.
            if (focusedDate.size > 1) {
                lazyListScope.item {
                    AllGuidesCard(coroutineScope, onDateSelected, context, onNavigateToProfile, focusedDate)
                }
            }
            newDate.forEach { (guideId, tours) ->
                lazyListScope.item(key = "header_$guideId") {
                    SectionHeader(guideId)
                }

                // Every element must be a TourStep for this key, and a step id repeated anywhere
                // in newDate would clash with another item's key.
                lazyListScope.items(tours, key = { tour -> (tour as TourStep).id }) { tour ->
                    GuideStepRow(tour, coroutineScope, onDateSelected, context, onNavigateToFriends, onNavigateToProfile)
                }
            }
            // Added after every group, so this card always ends the list.
            lazyListScope.item {
                SmallGuideCard(coroutineScope, onDateSelected, onNavigateToEstates, onNavigateToFriends)
            }
            Unit
        }
    }
}
