package app.flow

/** The state a revision mark stores by name: the one live revision of a lineage, or one replaced by its successor. */
enum class RevisionState { CURRENT, SUPERSEDED }
