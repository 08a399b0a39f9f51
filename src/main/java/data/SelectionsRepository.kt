package data

import app.repository.OptionGroupCoordinator

/**
 * Saves a change order's option choices (saveOptionSelectionsTask): each group's pair holds the
 * chosen task line id first or the chosen material line id second, and the account's
 * [OptionGroupCoordinator] stores and queues the selection.
 */
class SelectionsRepository(private val coordinator: OptionGroupCoordinator, private val accountId: String) {
    suspend fun saveSelections(changeOrderId: String, selections: Map<String, Pair<String?, String?>>) {
        val byGroup = LinkedHashMap<String, Pair<String, String>>()
        selections.forEach { (groupId, chosen) ->
            val taskId = chosen.first
            val materialId = chosen.second
            if (taskId != null) byGroup[groupId] = Pair("task", taskId)
            else if (materialId != null) byGroup[groupId] = Pair("material", materialId)
        }
        coordinator.saveGroupSelections(accountId, byGroup)
    }
}
