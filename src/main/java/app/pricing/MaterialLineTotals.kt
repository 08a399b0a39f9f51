/*
 * Carries one material's price breakdown, built by computeMaterialLineTotals in PricingTotals.
 */
package app.pricing

data class MaterialLineTotals(
    val materialId: String,
    val baseSubtotal: Double,
    val taxAmount: Double,
    val markupPctUsed: Double,
    val markupAmount: Double,
    val lineTotal: Double
)
