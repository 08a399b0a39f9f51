package lines

import app.pricing.ChangeOrderTotals
import app.util.LineTotals
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity

/** The totals of the given change order lines at the markup [marginPct] and tax [taxPct]. */
fun buildBillingRows(
    tasks: List<ChangeOrderTaskLineEntity>,
    materials: List<ChangeOrderMaterialLineEntity>,
    marginPct: Double,
    taxPct: Double,
): ChangeOrderTotals = LineTotals.buildInvoiceTotals(tasks, materials, taxPct, marginPct)
