package app.repository

/**
 * What a repository operation that the user started reports back: [OperationSuccess] with its
 * message, [FailedResult], [RefusedResult] with the reason, or [OperationNone] when nothing was
 * done.
 */
sealed interface OperationResult

data class OperationSuccess(val message: String) : OperationResult

object OperationNone : OperationResult
