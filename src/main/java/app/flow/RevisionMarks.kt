/*
 * Records a revision's number, its state, and the ids of its predecessor and successor, with value
 * equality over all four fields. LineageValidator reads the state through a MarkAccessor, and
 * Planned keeps one of these as the successor's marks.
 */
package app.flow

class RevisionMarks(
    val revision: Int,
    val state: RevisionState,
    val predecessorId: String?,
    val successorId: String?
) {
    /**
     * Each argument left out keeps this instance's value, so copy(state = RevisionState.CURRENT)
     * changes only the state.
     */
    fun copy(revision: Int = this.revision, state: RevisionState = this.state, predecessorId: String? = this.predecessorId,
        successorId: String? = this.successorId) = RevisionMarks(revision, state, predecessorId, successorId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevisionMarks) return false
        if (revision != other.revision) return false
        if (state != other.state) return false
        if (predecessorId != other.predecessorId) return false
        if (successorId != other.successorId) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the revision number itself, and each null id adds 0 after the multiply by
        // 31.
        var result = revision
        result = 31 * result + state.hashCode()
        result = 31 * result + (predecessorId?.hashCode() ?: 0)
        result = 31 * result + (successorId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RevisionMarks(revision=$revision, state=$state, predecessorId=$predecessorId, successorId=$successorId)"
    }
}
