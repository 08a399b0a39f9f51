package app.repository

/** How a document number was issued, as [Completed] reports it. */
enum class IssueKind { FIRST_ISSUE, REUSED, REVISED }
