package app.repository

/** The outcome of approving a change order revision: [Success] or [RevisionSuperseded]. */
internal sealed interface RevisionResult
