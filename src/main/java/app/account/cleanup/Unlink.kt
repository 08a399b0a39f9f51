package app.account.cleanup

/** Nullable foreign keys to clear rather than rows to remove. */
data class Unlink(val table: String, val column: String, val ids: List<String>)
