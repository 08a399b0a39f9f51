package app.repository

/** The outcome of issuing a document revision: [Completed] or [Refused]. */
sealed interface SyncOutcome
