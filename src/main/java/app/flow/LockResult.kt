package app.flow

/**
 * Outcome of checking whether a revision may still be approved and locked: [LockOk], or
 * [Refused] with the sentence the user reads.
 */
sealed interface LockResult

/** The revision is current (or has no stored snapshot): it may be locked. */
object LockOk : LockResult
