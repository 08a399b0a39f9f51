/*
 * Is the LockResult that SupersessionChecker returns when a revision is no longer current; its
 * reason text alone decides equality and hash.
 */
package app.flow

class Refused(
    val reason: String
) : LockResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Refused) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "Refused(reason=$reason)"
    }
}
