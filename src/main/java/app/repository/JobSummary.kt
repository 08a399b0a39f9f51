/*
 * Holds two star-projected triples and an Int, printed in Summary(...) form.
 */
package app.repository

data class JobSummary(
    val tasks: Triple<*, *, *>,
    val materials: Triple<*, *, *>,
    val readyToBill: Int
) {
    override fun toString(): String =
        "Summary(tasks=$tasks, materials=$materials, readyToBill=$readyToBill)"
}
