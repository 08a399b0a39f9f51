/*
 * Failure outcome of an operation, carrying a message and printed as Failed(message=...).
 */
package app.repository

data class FailedResult(val message: String) : OperationResult {
    override fun toString(): String = "Failed(message=$message)"
}
