/*
 * Prices a change order. buildMaterialLine gives each material line its cost, tax, markup and
 * total, and buildInvoiceTotals sums those per-line parts alongside the task line totals.
 */
package app.util

import app.pricing.ChangeOrderMaterialLineTotals
import app.pricing.ChangeOrderTotals
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import kotlin.math.max

object LineTotals {
    fun buildInvoiceTotals(
        tasks: List<ChangeOrderTaskLineEntity>,
        materials: List<ChangeOrderMaterialLineEntity>,
        taxPercent: Double,
        markupPctDefault: Double,
    ): ChangeOrderTotals {
        val taskTotal = tasks.sumOf { it.lineTotal }
        // compute tax, markup and total per material line
        val preparedLines = materials.map { buildMaterialLine(it, taxPercent, markupPctDefault) }

        val materialCost = preparedLines.sumOf { it.baseSubtotal }
        val taxAmount = preparedLines.sumOf { it.taxAmount }
        val markupAmount = preparedLines.sumOf { it.markupAmount }
        val materialTotal = preparedLines.sumOf { it.lineTotal }

        // The grand total is the task total plus the material total, and the priced lines are
        // returned with the totals.
        return ChangeOrderTotals(
            taskTotal,
            materialCost,
            taxAmount,
            markupAmount,
            materialTotal,
            taskTotal + materialTotal,
            preparedLines,
        )
    }

    fun buildMaterialLine(
        material: ChangeOrderMaterialLineEntity,
        taxPercent: Double,
        markupPctDefault: Double,
    ): ChangeOrderMaterialLineTotals {
        // Negative quantities and unit costs count as zero, and a missing unit cost falls back to
        // the unit price, then to 0.
        val qty = max(0.0, material.qty)
        val unitCost = material.unitCost ?: material.unitPrice ?: 0.0
        val cost = max(0.0, unitCost) * qty
        val taxAmount = if (material.taxable) taxPercent / 100.0 * cost else 0.0
        // A line's own markup overrides the default, even when it is 0.
        val markupPct = material.markupPct ?: markupPctDefault
        // markup applies to the taxed cost
        val taxedCost = cost + taxAmount
        // Example: qty 2, unit cost 10, tax 8 and markup 10 give cost 20, tax 1.6, taxed cost
        // 21.6, markup 2.16 and a line total of 23.76.
        val markupAmount = markupPct / 100.0 * taxedCost
        val lineTotal = taxedCost + markupAmount
        return ChangeOrderMaterialLineTotals(material.id, cost, taxAmount, markupPct, markupAmount, lineTotal)
    }
}
