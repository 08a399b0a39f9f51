/*
 * Per-job estimate totals, where the billable amount is agreed minus skipped.
 */
package room.estimates

data class RalvaTraJobTotals(
    val snapshotCount: Int,
    val laborSubtotal: Double,
    val materialsSubtotal: Double,
    val agreedTotal: Double,
    val skippedTotal: Double,
    val baselineDocNumber: String? = null,
    val baselineCreatedAt: String? = null
) {
    /**
     * E.g. agreed 100 and skipped 120 gives 0, not -20.
     */
    val billableTotal: Double
        get() = (agreedTotal - skippedTotal).coerceAtLeast(0.0)
}
