/*
 * Records a tapped item as its group's chosen option in a shared Compose state map, overwriting
 * any earlier choice.
 */
package app.changeorders.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import room.optiongroups.OptionGroupEntity

class OptionSelectionHandler(
	private val selections: SnapshotStateMap<String, String>,
	private val group: OptionGroupEntity,
	private val variant: Int
) : (String) -> Unit {

	override fun invoke(itemId: String) {
		selections[group.id] = itemId
	}
}
