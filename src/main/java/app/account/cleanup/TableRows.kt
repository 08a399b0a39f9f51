package app.account.cleanup

/** Row ids to remove from a table. */
data class TableRows(val table: String, val ids: List<String>)
