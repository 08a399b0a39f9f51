package app.sync

/** One Supabase sync table in [SyncManifest]. */
data class SyncManifestEntry(
    /** Table name. */
    val table: String,
    /**
     * Tables that must be ordered before this one; each must be declared
     * in [SyncManifest].
     */
    val parents: List<String> = emptyList(),
    /** Pushed to Supabase only; left out of the pull order. */
    val pushOnly: Boolean = false
)
