/*
 * Wraps a flow collector; for case 23, each emitted list of dashboard button entities becomes
 * Tile2 values ordered by position and goes downstream.
 */
package app.callbacks

import app.bottombar.Tile2
import kotlinx.coroutines.flow.FlowCollector
import room.dashboard.DashboardButtonEntity

class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val caseId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other caseId swallows the value, so downstream receives nothing.
        when (caseId) {
            23 -> {
                val list = value as List<DashboardButtonEntity>
                // An empty input emits a fresh empty list.
                downstream.emit(
                    if (list.isEmpty()) emptyList()
                    else list.sortedBy { it.position }.map {
                        Tile2(
                            id = it.id,
                            buttonId = it.buttonId,
                            position = it.position,
                            isEnabled = it.enabled
                        )
                    }
                )
            }
        }
    }
}
