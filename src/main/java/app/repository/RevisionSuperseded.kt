package app.repository

/** The revision was superseded; carries the reason. */
internal data class RevisionSuperseded(val reason: String) : RevisionResult
