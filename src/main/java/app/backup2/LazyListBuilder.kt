package app.backup2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.schedule.ui.ScheduleFormItems
import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies the LazyColumn content. Page 0 shows assignments and skills, and any other page shows
 * members and unassigned.
 */
class LazyListBuilder(
    val firstItems: ArrayList<Ticket>,
    val secondItems: ArrayList<Ticket>,
    val scope: CoroutineScope,
    val loader: ScheduleSyncRepository,
    val title: String,
    val selectedState: MutableState<TicketEntity?>,
    val expandedState: MutableState<Boolean>,
    val headerState: MutableState<String>,
    val page: Int
) : (LazyListScope) -> Unit {

    /**
     * Ids are used as lazy-list keys, so they must be unique across both lists together. A
     * duplicate key makes Compose throw.
     */
    override fun invoke(scope: LazyListScope) {
        if (page == 0) {

            scope.item { AssignmentsHeader() }

            // The trailing 0 or 1 passed to the row composables tells them which page they are on.
            scope.items(
                count = firstItems.size,
                key = { firstItems[it].id },
            ) { index ->
                ScheduleListContent(firstItems[index],
                    this@LazyListBuilder.scope,
                    loader,
                    title,
                    0)
            }


            scope.item { SkillsHeader() }



            scope.items(
                count = secondItems.size,
                key = { secondItems[it].id },
            ) { index ->
                ScheduleListActionsContent(secondItems[index], selectedState, expandedState, 0
                )
            }


            // Form section variant 3 belongs to page 0, and variant 4 to the other page.
            scope.item {
                ScheduleFormItems(
                    headerState,
                    3
                    )
            }

        } else {

            scope.item { MembersHeader() }

            // Same row composable as page 0, but the 1 selects the members page behaviour.
            scope.items(
                count = firstItems.size,
                key = { firstItems[it].id },
            ) { index ->
                ScheduleListContent(firstItems[index],
                    this@LazyListBuilder.scope,
                    loader,
                    title,
                    1)
            }

            scope.item { UnassignedHeader() }

            scope.items(
                count = secondItems.size,
                key = { secondItems[it].id },
            ) { index ->

                ScheduleListActionsContent(secondItems[index], selectedState, expandedState, 1
                )
            }


            scope.item {
                ScheduleFormItems(
                    headerState,
                    4
                    )
            }

        }

    }


}
