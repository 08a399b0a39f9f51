/*
 * Decides from in-memory lists whether all task and material lines are done. A task line passes if
 * it is skipped or has a non-deleted TASK progress entry with completedAt set. A material line
 * passes if it is skipped or its non-deleted purchases, summed by approvedLineId, reach its qty.
 */
package app.repository

import room.estimates.RalvaTraMaterialLineEntity
import room.estimates.RalvaTraProgressEntity
import room.estimates.RalvaTraTaskLineEntity
import room.finance.PurchaseEntity

class RalvaTraCompletionCheck(
    private val taskLines: List<RalvaTraTaskLineEntity>,
    private val materialLines: List<RalvaTraMaterialLineEntity>,
    private val purchases: List<PurchaseEntity>,
    private val progressEntries: List<RalvaTraProgressEntity>,
) {
    fun isComplete(): Boolean {
        // Without this guard, all() on two empty lists would report complete.
        if (taskLines.isEmpty() && materialLines.isEmpty()) return false

        val completedTasks = progressEntries
            .filter { it.lineType == "TASK" && it.deletedAt == null && it.completedAt != null }
            .map { it.lineId }
            .toSet()
        val tasksComplete = taskLines.all { it.skippedAt != null || it.id in completedTasks }

        // E.g. purchases of 3 and 2 against line L sum to 5, covering a material line of qty 5;
        // purchases with a null or blank line id are ignored.
        val purchasedByLine = buildMap<String, Double> {
            purchases.filter { it.deletedAt == null }.forEach { purchase ->
                val lineId = purchase.approvedLineId
                if (!lineId.isNullOrBlank()) {
                    put(lineId, (get(lineId) ?: 0.0) + purchase.qty)
                }
            }
        }
        val materialsComplete = materialLines.all { line ->
            line.skippedAt != null || (purchasedByLine[line.id] ?: 0.0) >= line.qty
        }

        return tasksComplete && materialsComplete
    }
}
