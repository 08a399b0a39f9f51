package app.sync

/** Summary of a single pull cycle across all pulled tables. */
data class PullResult(
    val pulled: Int,
    val conflicts: Int,
    /** Per-table errors. */
    val tableErrors: Map<String, String>,
    /** The newest `server_updated_at` seen during this run, or null. */
    val maxServerUpdatedAt: String?
)
