/*
 * Carries a refusal reason compared and hashed by its text alone; it does not implement
 * LockResult, so a checker cannot return it.
 */
package app.flow

class Refusal(
    val reason: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Refusal) return false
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
