package app.pricing

/**
 * A change order's totals as [app.util.LineTotals.buildInvoiceTotals] adds them up: task lines at
 * their stored totals, material lines with tax and markup per line ([materialLines]).
 */
data class ChangeOrderTotals(
    val laborSubtotal: Double,
    val materialsSubtotal: Double,
    val taxAmount: Double,
    val materialsMarkup: Double,
    val materialsTotal: Double,
    val total: Double,
    val materialLines: List<ChangeOrderMaterialLineTotals>,
) {
    /** Task lines carry no tax or markup: labor totals its subtotal. */
    val laborTax: Double get() = 0.0

    val laborMarkup: Double get() = 0.0

    val laborTotal: Double get() = laborSubtotal

    val grandTotal: Double get() = total
}
