/*
 * Holds one material line's base, tax, markup and total, keyed by materialLineId.
 */
package app.pricing

data class ChangeOrderMaterialLineTotals(
    val materialLineId: String,
    val baseSubtotal: Double,
    val taxAmount: Double,
    val markupPctUsed: Double,
    val markupAmount: Double,
    val lineTotal: Double
)
