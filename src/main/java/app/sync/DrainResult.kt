package app.sync

/** Summary of a manual sync drain. */
data class DrainResult(
    /** How many rows were synced. */
    val synced: Int,
    /** Per-table errors. */
    val tableErrors: Map<String, String>,
    /** How many parents were re-enqueued. */
    val reEnqueuedParents: Int
)
