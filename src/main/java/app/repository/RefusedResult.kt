/*
 * Refusal outcome of an operation, carrying a reason and printed as Refused(reason=...).
 */
package app.repository

data class RefusedResult(val reason: String) : OperationResult {
    override fun toString(): String = "Refused(reason=$reason)"
}
