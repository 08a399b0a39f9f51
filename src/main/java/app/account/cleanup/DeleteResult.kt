package app.account.cleanup

/** The outcome of an executed plan. */
data class DeleteResult(
    val deletedAt: String,
    val rowsDeleted: Int,
    val rowsUnlinked: Int,
    /** Rows removed, by table. */
    val deleted: Map<String, Int>,
) {
    /**
     * Prints as Result(...) with the same fields a data class shows.
     */
    override fun toString(): String =
        "Result(deletedAt=$deletedAt, rowsDeleted=$rowsDeleted, rowsUnlinked=$rowsUnlinked, deleted=$deleted)"
}
