package app.revision

/**
 * The prior (already persisted) record a revision supersedes: its shared [docNumber] (the
 * cross-rev chain key), the signature it was issued with, and how to reuse its output.
 */
data class PriorRevision(
    val docNumber: String,
    val frozenSignature: String?,
    val reuse: suspend () -> Any?,
)
