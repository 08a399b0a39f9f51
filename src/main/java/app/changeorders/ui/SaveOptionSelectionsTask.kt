package app.changeorders.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import data.SelectionsRepository
import kotlinx.coroutines.CoroutineScope
import room.optiongroups.OptionGroupEntity

/**
 * Saves the chosen option per group: a group at "task" level stores the choice in the
 * first slot of the pair, any other group in the second.
 */
fun saveOptionSelectionsTask(
    selections: SnapshotStateMap<String, String>,
    repository: SelectionsRepository,
    changeOrderId: String,
    snackbarHostState: SnackbarHostState,
    optionGroups: State<List<OptionGroupEntity>>,
    saving: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    val byGroup = selections.mapValues { (groupId, value) ->
        val group = optionGroups.value.firstOrNull { it.id == groupId }
        // A group id missing from optionGroups, or any level other than exactly "task", stores the
        // value in the second slot.
        if (group?.groupLevel == "task") Pair(value, null) else Pair(null, value)
    }
    repository.saveSelections(changeOrderId, byGroup)
    saving.value = false
    snackbarHostState.showSnackbar("Selections saved")
}
