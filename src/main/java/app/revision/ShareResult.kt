package app.revision

/** What sharing a document revision gives: [SharedResult] with the document, or [RefusedResult]. */
sealed interface ShareResult

/** How the shared document came about: issued for the first time, the unchanged one reused, or a new revision. */
enum class ShareOutcome { FIRST_ISSUE, REUSED, REVISED }
