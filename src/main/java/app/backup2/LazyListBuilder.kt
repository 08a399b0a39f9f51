/*
 * Fills a lazy list for one of two settings pages. Each page shows a header, the first list's rows
 * with an on/off switch, a second header, the second list's rows with edit and delete buttons, and
 * an add button that sets headerState to true. The class is a function of LazyListScope, so it can
 * be handed over as lazy list content. The private helpers below draw the headers and rows.
 */
package app.backup2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.TextButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import room.schedule.AssignmentTypeEntity
import room.schedule.SkillEntity
import app.repository.ScheduleSyncRepository
import kotlinx.coroutines.CoroutineScope

/**
 * firstItems and secondItems must hold only AssignmentTypeEntity on page 0 and only SkillEntity on
 * any other page. The rows cast by page, so a wrong type throws ClassCastException.
 */
class LazyListBuilder(
    val firstItems: List<Any>,
    val secondItems: List<Any>,
    val scope: CoroutineScope,
    val loader: ScheduleSyncRepository,
    val title: String,
    val selectedState: MutableState<*>,
    val expandedState: MutableState<*>,
    val headerState: MutableState<Boolean>,
    val page: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Any page other than 0 gets the skills layout, with row page 1 and form kind 4.
        if (page == 0) {

            scope.item { AssignmentsHeader() }

            // Rows are keyed by entity id so Compose keeps each row's state when the list changes.
            // Both lists share one scope, so an id found in both is a duplicate key, and the lazy
            // list rejects it with an exception.
            scope.items(
                count = firstItems.size,
                key = { rowId(firstItems[it]) },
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
                key = { rowId(secondItems[it]) },
            ) { index ->
                ScheduleListActionsContent(secondItems[index], selectedState, expandedState, 0
                )
            }


            // The add button comes after the last custom row; kind 3 selects the assignment-type
            // button.
            scope.item {
                ScheduleFormItems(
                    headerState,
                    3
                    )
            }

        } else {

            scope.item { MembersHeader() }

            scope.items(
                count = firstItems.size,
                key = { rowId(firstItems[it]) },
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
                key = { rowId(secondItems[it]) },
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

// Written from LazyListBuilder's calls: the pieces below draw what the left-out Java row contents
// (ScheduleListContent, ScheduleListActionsContent over AssignmentTypeLambda, SkillLambda,
// ScheduleScreenLambda 9/10 and MeasurementSettingsLambda 11/12) and ScheduleFormItems 3/4 draw.
// Page 0 lists assignment types, page 1 skills; the first list holds the system rows, the second
// the custom ones.

private fun rowId(item: Any): String = if (item is AssignmentTypeEntity) item.id else (item as SkillEntity).id

/**
 * Each header calls a lambda held in SettingsComposableLambdas with the current composer, so it
 * can only run during composition.
 */
@Composable
private fun AssignmentsHeader() = SettingsComposableLambdas.SystemTypesItem.invoke(null, currentComposer, 0)

@Composable
private fun SkillsHeader() = SettingsComposableLambdas.CustomTypesItem.invoke(null, currentComposer, 0)

/**
 * The page 1 headers use the SystemSkillsItem and CustomSkillsItem lambdas.
 */
@Composable
private fun MembersHeader() = SettingsComposableLambdas.SystemSkillsItem.invoke(null, currentComposer, 0)

@Composable
private fun UnassignedHeader() = SettingsComposableLambdas.CustomSkillsItem.invoke(null, currentComposer, 0)

/** A system row: its switch turns the type or skill on and off (ToggleSaveHandler). */
@Composable
private fun ScheduleListContent(item: Any, scope: CoroutineScope, loader: ScheduleSyncRepository, title: String, page: Int) {
    // The switch shows the entity's isActive, so it moves only when a new entity with the saved
    // value arrives.
    val active = if (page == 0) (item as AssignmentTypeEntity).isActive else (item as SkillEntity).isActive
    ScheduleRow(item, page) {
        // A new handler is built on each recomposition. It gets kind 0 for assignment types and 2
        // for skills, matching the branches in ToggleSaveHandler.
        Switch(checked = active, onCheckedChange = ToggleSaveHandler(scope, loader, title, item, if (page == 0) 0 else 2))
    }
}

/** A custom row: edit and delete put the row's entity in the dialog's state. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ScheduleListActionsContent(item: Any, selectedState: MutableState<*>, expandedState: MutableState<*>, page: Int) {
    ScheduleRow(item, page) {
        Row {
            // On page 0, edit stores the row's entity in selectedState and delete stores it in
            // expandedState. On other pages, both go through SetSkillAction with 0 and 1. The cast
            // to MutableState<Any?> is unchecked, so the write succeeds whatever the state holds,
            // and a type mismatch appears only when the value is read.
            val onEdit = if (page == 0) ({ (selectedState as MutableState<Any?>).value = item }) else SetSkillAction(item as SkillEntity, selectedState, 0)
            val onDelete = if (page == 0) ({ (expandedState as MutableState<Any?>).value = item }) else SetSkillAction(item as SkillEntity, expandedState, 1)
            IconButton(onClick = onEdit as () -> Unit) { Icon(Icons.Filled.Edit, contentDescription = "Edit") }
            IconButton(onClick = onDelete as () -> Unit) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
        }
    }
}

@Composable
private fun ScheduleRow(item: Any, page: Int, trailing: @Composable () -> Unit) {
    // Type rows show name, category and a 12 dp dot in the type's color; skill rows show only the
    // name.
    if (page == 0) {
        val type = item as AssignmentTypeEntity
        ListItem(
            headlineContent = { Text(type.name) },
            supportingContent = { Text(type.category) },
            leadingContent = { Box(Modifier.size(12.dp).clip(CircleShape).background(Color(type.color))) },
            trailingContent = trailing,
        )
    } else {
        ListItem(headlineContent = { Text((item as SkillEntity).name) }, trailingContent = trailing)
    }
}

/** The add button under the custom rows: kind 3 "Add Assignment Type", kind 4 "Add Skill". */
@Composable
private fun ScheduleFormItems(state: MutableState<Boolean>, kind: Int) {
    // A click only sets the state to true; resetting it is left to whoever reads it. Any kind
    // other than 3 shows the skill button.
    TextButton(onClick = { state.value = true }, modifier = Modifier.padding(horizontal = 16.dp)) {
        (if (kind == 3) SettingsComposableLambdas.AddAssignmentTypeButton else SettingsComposableLambdas.AddSkillButton)
            .invoke(this, currentComposer, 0)
    }
}
