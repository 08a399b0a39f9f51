/*
 * Builds ChangeOrderState values from task and material line entities. One call gathers the ids
 * from both lists. Another keeps only the material ids whose task line is selected or that have no
 * task line, and returns them with the given task ids. A separate helper merges two strings
 * character by character.
 */
package app.util

import app.changeorders.ChangeOrderState
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity

object ChangeOrderLineIds {

    fun collectLineIds(
        tasks: List<ChangeOrderTaskLineEntity>,
        materials: List<ChangeOrderMaterialLineEntity>
    ): ChangeOrderState {
        val collectTaskLineIds = tasks.map { it.id }.toSet()
        return ChangeOrderState(collectTaskLineIds, materials.map { it.id }.toSet())
    }

    // Drops material ids whose task line is not among the selected task lines
    fun filterMaterialIds(
        taskLineIds: Set<String>,
        materialLineIds: Set<String>,
        materials: List<ChangeOrderMaterialLineEntity>
    ): ChangeOrderState {
        val materialsById = materials.associateBy { it.id }
        val filtered = materialLineIds.filter { id ->
            val mat = materialsById[id]
            // A material id with no matching entity, or whose entity has a null taskLineId, is
            // kept. For example, a material tied to task "t2" is dropped when only "t1" is
            // selected.
            mat?.taskLineId == null || mat.taskLineId in taskLineIds
        }.toSet()
        return ChangeOrderState(taskLineIds, filtered)
    }

    fun interleave(a: String, b: String): String {
        val diff = a.length - b.length
        // a must be as long as b or exactly one longer. For example, "ace" and "bd" give "abcde".
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val out = StringBuilder(a.length + b.length)
        for (i in 0 until a.length) {
            out.append(a[i])
            if (b.length > i) out.append(b[i])
        }
        return out.toString()
    }
}
