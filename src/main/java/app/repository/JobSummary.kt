package app.repository

data class JobSummary(
    val tasks: n6.r_2<*, *>,
    val materials: n6.r_2<*, *>,
    val readyToBill: Int
) {
    /**
     * Prints with the short "Summary" label instead of the class name.
     */
    override fun toString(): String =
        "Summary(tasks=$tasks, materials=$materials, readyToBill=$readyToBill)"
}
