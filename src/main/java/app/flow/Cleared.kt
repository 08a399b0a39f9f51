/*
 * Wraps the Predecessor that ClearanceChecker returns once every gate passes; equality, hash and
 * text all go through that one field.
 */
package app.flow

class Cleared(
    val clearance: Predecessor
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cleared) return false
        if (clearance != other.clearance) return false
        return true
    }

    override fun hashCode(): Int {
        return clearance.hashCode()
    }

    override fun toString(): String {
        return "Cleared(clearance=$clearance)"
    }
}
