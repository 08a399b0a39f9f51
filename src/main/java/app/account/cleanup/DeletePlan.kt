package app.account.cleanup

/** What deleting [root] row [rootId] removes and what it only unlinks. */
data class DeletePlan(
    val root: String,
    val rootId: String,
    val deletes: List<TableRows>,
    val unlinks: List<Unlink>,
) {
    /** Quantities other than the root record itself, for naming in a dialog. */
    fun nonRootCounts(): List<Pair<String, Int>> = deletes
        .filter { it.table != root }
        .map { it.table to it.ids.size }
        .filter { (_, count) -> count > 0 }
        .sortedByDescending { (_, count) -> count }

    /**
     * Prints as Plan(...) and lists every row id in deletes and unlinks, so the output grows with
     * the size of the plan.
     */
    override fun toString(): String =
        "Plan(root=$root, rootId=$rootId, deletes=$deletes, unlinks=$unlinks)"
}
