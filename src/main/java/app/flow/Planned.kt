/*
 * Pairs the predecessor being superseded, which may be of any type or null, with the marks its
 * successor will carry; equality, hash and text cover both fields.
 */
package app.flow

class Planned(val supersededPredecessor: Any?, val successorMarks: RevisionMarks) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Planned) return false
        if (supersededPredecessor != other.supersededPredecessor) return false
        if (successorMarks != other.successorMarks) return false
        return true
    }

    override fun hashCode(): Int {
        // A null predecessor counts as 0, so the marks' hash still decides the result.
        var result = supersededPredecessor?.hashCode() ?: 0
        result = 31 * result + successorMarks.hashCode()
        return result
    }

    override fun toString(): String {
        return "Planned(supersededPredecessor=$supersededPredecessor, successorMarks=$successorMarks)"
    }
}
