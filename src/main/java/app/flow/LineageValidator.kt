/*
 * Checks that a revision lineage of any element type, read through a MarkAccessor, holds exactly
 * one CURRENT entry, returning an error message or null.
 */
package app.flow

object LineageValidator {

    fun <T> validate(lineage: List<T>, lens: MarkAccessor<T>): String? {
        if (lineage.isEmpty()) return "lineage is empty"

        val currents = lineage.filter { lens.marksOf(it).state == RevisionState.CURRENT }
        if (currents.isEmpty()) return "lineage has no CURRENT revision"
        if (currents.size > 1) {
            // Lists the marks of every CURRENT entry so the conflicting revisions can be told
            // apart.
            return "lineage has ${currents.size} CURRENT revisions: " +
                currents.joinToString { lens.marksOf(it).toString() }
        }
        return null
    }
}
