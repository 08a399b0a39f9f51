package app.account.cleanup

/** One parent-to-child link in the graph. */
data class Edge(
    val parent: String,
    val child: String,
    /** The foreign-key column on [child] that points at [parent]'s id. */
    val column: String,
    val disposition: DeleteRule,
    /** Why this edge exists. */
    val why: String,
)
