package app.sync

/**
 * Outcome of checking a record's parent dependency.
 */
data class ParentCheck(
    /** When non-null, this record should be deferred (not pushed this pass). */
    val skipReason: String? = null,
    /** True when the parent has been re-enqueued. */
    val reEnqueued: Boolean = false,
) {
    companion object {
        /**
         * No skip reason and nothing re-enqueued, so the record is pushed normally.
         */
        val DEFAULT = ParentCheck()
    }
}
