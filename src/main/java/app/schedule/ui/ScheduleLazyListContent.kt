/*
 * Fills a LazyListScope with up to two sections of crew assignment rows. A section is emitted only
 * when its list is non-empty, as a header item followed by one row per entry. Only the first
 * section gets a footer. Case 0 takes its header and footer content from ScheduleListSlots and any
 * other value takes it from AssignmentListSlots. Rows and click handlers are the same in both
 * cases.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyListScope
import room.schedule.CrewAssignmentEntity

/**
 * Fills a LazyColumn with two optional sections; [caseIndex] picks the screen variant.
 */
class ScheduleLazyListContent(
    private val items: ArrayList<CrewAssignmentEntity>,
    private val sections: ArrayList<CrewAssignmentEntity>,
    private val onItemClick: (CrewAssignmentEntity) -> Unit,
    private val onItemLongClick: (CrewAssignmentEntity) -> Unit,
    private val caseIndex: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (caseIndex) {
            0 -> {
                if (items.isNotEmpty()) {
                    scope.item(content = ScheduleListSlots.firstHeader)
                    // Each row is keyed by its entry's id, and both sections share one list, so an
                    // id that repeats within or across items and sections gives a duplicate key,
                    // which LazyColumn rejects. A null contentType puts all rows in one reuse
                    // pool.
                    scope.items(
                        count = items.size,
                        key = { index -> items[index].id },
                        contentType = { null }
                    ) { index ->
                        ScheduleListRow(items[index], onItemClick, onItemLongClick)
                    }
                    // This footer is tied to items, so it is left out when items is empty even if
                    // sections has entries.
                    scope.item(content = ScheduleListSlots.firstFooter)
                }

                // The second section ends without a footer.
                if (sections.isNotEmpty()) {
                    scope.item(content = ScheduleListSlots.secondHeader)
                    scope.items(
                        count = sections.size,
                        key = { index -> sections[index].id },
                        contentType = { null }
                    ) { index ->
                        ScheduleListRow(sections[index], onItemClick, onItemLongClick)
                    }
                }
            }
            else -> {
                if (items.isNotEmpty()) {
                    scope.item(content = AssignmentListSlots.firstHeader)
                    // Rows are built the same way as in case 0. Only the header and footer slots
                    // differ.
                    scope.items(
                        count = items.size,
                        key = { index -> items[index].id },
                        contentType = { null }
                    ) { index ->
                        ScheduleListRow(items[index], onItemClick, onItemLongClick)
                    }
                    // As in case 0, this footer appears only when items is non-empty.
                    scope.item(content = AssignmentListSlots.firstFooter)
                }

                if (sections.isNotEmpty()) {
                    scope.item(content = AssignmentListSlots.secondHeader)
                    scope.items(
                        count = sections.size,
                        key = { index -> sections[index].id },
                        contentType = { null }
                    ) { index ->
                        ScheduleListRow(sections[index], onItemClick, onItemLongClick)
                    }
                }
            }
        }
    }
}
