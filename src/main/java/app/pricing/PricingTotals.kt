/*
 * Prices job tasks and materials. computeMaterialLineTotals prices one material: it starts from a
 * base, adds tax on that base when the material is taxable, then adds markup on base plus tax.
 * computeJobTotals runs MaterialQuantityCalculator.adjustForWasteAndRounding over all materials,
 * prices each result, and adds the task subtotal. computeSelectionTotals splits items into
 * ungrouped rows and option groups keyed by optionGroupId, then builds a low and a high total from
 * one selections map. PricingTotals.compute only casts its untyped arguments and delegates.
 */
package app.pricing

import kotlin.math.max
import app.materials.MaterialQuantityCalculator
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity

/** Totals for a job's tasks and its waste-adjusted materials. */
fun computeJobTotals(
    tasks: List<JobPricingItemEntity>,
    materials: List<JobMaterialEntity>,
    overallTaxPct: Double,
    overallMarkupPct: Double,
    wastePercentage: Double,
): EstimateTotals {
    // A task's stored lineTotal wins over qty * unitPrice. For example, qty 3 at unitPrice 20 with
    // a null lineTotal gives 60, while a stored lineTotal of 50 is used as is.
    val taskSubtotal = tasks.sumOf { it.lineTotal ?: (it.qty * it.unitPrice) }
    val adjusted = MaterialQuantityCalculator.adjustForWasteAndRounding(materials, wastePercentage)
    // `map` keeps the order of adjusted, so materialLines and adjustedMaterials can be paired by
    // index.
    val materialLines = adjusted.map { computeMaterialLineTotals(overallTaxPct, overallMarkupPct, it) }
    val materialsBase = materialLines.sumOf { it.baseSubtotal }
    val materialsTax = materialLines.sumOf { it.taxAmount }
    val materialsMarkup = materialLines.sumOf { it.markupAmount }
    val materialsSubtotal = materialLines.sumOf { it.lineTotal }
    // Tasks carry no tax or markup here; only the material lines include them.
    val grandTotal = taskSubtotal + materialsSubtotal
    return EstimateTotals(
        taskSubtotal = taskSubtotal,
        materialsBase = materialsBase,
        materialsTax = materialsTax,
        materialsMarkup = materialsMarkup,
        materialsSubtotal = materialsSubtotal,
        grandTotal = grandTotal,
        materialLines = materialLines,
        adjustedMaterials = adjusted,
    )
}

fun computeMaterialLineTotals(
    overallTaxPct: Double,
    overallMarkupPct: Double,
    material: JobMaterialEntity,
): MaterialLineTotals {
    // A negative quantity or cost is clamped to zero, so neither can turn a base subtotal
    // negative.
    val qty = max(0.0, material.qty)
    // unitCost is preferred over unitPrice, and a material with neither costs nothing.
    val unitCost = max(0.0, material.unitCost ?: material.unitPrice ?: 0.0)
    val baseSubtotal = unitCost * qty
    val taxAmount = if (material.taxable) baseSubtotal * (overallTaxPct / 100.0) else 0.0
    // A material-level markupPct overrides the overall markup even when it is 0; only null falls
    // back.
    val effectiveMarkupPct = material.markupPct ?: overallMarkupPct
    val preMarkup = baseSubtotal + taxAmount
    // Markup is charged on base plus tax. For example, base 100 with tax 8% and markup 10% gives
    // tax 8, markup 10.8 and lineTotal 118.8.
    val markupAmount = preMarkup * (effectiveMarkupPct / 100.0)
    val lineTotal = preMarkup + markupAmount
    return MaterialLineTotals(
        materialId = material.id,
        baseSubtotal = baseSubtotal,
        taxAmount = taxAmount,
        markupPctUsed = effectiveMarkupPct,
        markupAmount = markupAmount,
        lineTotal = lineTotal,
    )
}

/**
 * Totals for a job with option groups. A group with a selection counts its selected option;
 * a group without one counts its cheapest option in the low total and its priciest in the high total.
 */
fun computeSelectionTotals(
    tasks: List<JobPricingItemEntity>,
    materials: List<JobMaterialEntity>,
    overallTaxPct: Double,
    overallMarkupPct: Double,
    selectedOptionIds: Map<String, String>,
): CostSummary {
    val ungroupedTasks = tasks.filter { it.optionGroupId == null }
    val ungroupedMaterials = materials.filter { it.optionGroupId == null }
    val ungroupedTasksTotal = ungroupedTasks.sumOf { it.lineTotal ?: (it.qty * it.unitPrice) }
    // Ungrouped materials get 0.0 waste here, whereas computeJobTotals passes the job's
    // wastePercentage.
    val ungroupedMaterialTotals = MaterialQuantityCalculator.adjustForWasteAndRounding(ungroupedMaterials, 0.0)
    val ungroupedMaterialLines = ungroupedMaterialTotals.map { computeMaterialLineTotals(overallTaxPct, overallMarkupPct, it) }
    val ungroupedMaterialsTotal = ungroupedMaterialLines.sumOf { it.lineTotal }
    // distinct keeps first-seen order. A group id used by both tasks and materials is summed in
    // both lists, and the same selection is looked up for each.
    val taskGroupIds = tasks.mapNotNull { it.optionGroupId }.distinct()
    val materialGroupIds = materials.mapNotNull { it.optionGroupId }.distinct()
    val selectedTasksTotal = taskGroupIds.sumOf { groupId ->
        val group = tasks.filter { it.optionGroupId == groupId }
        val selectedId = selectedOptionIds[groupId]
        if (selectedId != null) {
            // A selected id that matches no row in this group adds 0.0; it does not fall back to
            // another option.
            group.firstOrNull { it.id == selectedId }?.let { it.lineTotal ?: (it.qty * it.unitPrice) } ?: 0.0
        } else {
            // With no selection, the cheapest option counts. For example, options at 40 and 65 add
            // 40 here and 65 to the high total.
            group.minOfOrNull { it.lineTotal ?: (it.unitPrice * it.qty) } ?: 0.0
        }
    }
    // Grouped materials are priced from their raw rows, without the waste and rounding pass that
    // ungrouped materials go through.
    val selectedMaterialsTotal = materialGroupIds.sumOf { groupId ->
        val group = materials.filter { it.optionGroupId == groupId }
        val selectedId = selectedOptionIds[groupId]
        if (selectedId != null) {
            group.firstOrNull { it.id == selectedId }?.let {
                val line = computeMaterialLineTotals(overallTaxPct, overallMarkupPct, it)
                line.lineTotal
            } ?: 0.0
        } else {
            group.minOfOrNull { material ->
                val line = computeMaterialLineTotals(overallTaxPct, overallMarkupPct, material)
                line.lineTotal
            } ?: 0.0
        }
    }
    // This is the low total: every unselected group counts at its cheapest option.
    val estimateTotal = ungroupedTasksTotal + selectedTasksTotal + ungroupedMaterialsTotal + selectedMaterialsTotal
    val maxTasksTotal = taskGroupIds.sumOf { groupId ->
        val group = tasks.filter { it.optionGroupId == groupId }
        val selectedId = selectedOptionIds[groupId]
        // A selected group adds the same amount to both totals, so only unselected groups whose
        // options differ in price separate the two totals.
        if (selectedId != null) {
            group.firstOrNull { it.id == selectedId }?.let { it.lineTotal ?: (it.qty * it.unitPrice) } ?: 0.0
        } else {
            group.maxOfOrNull { it.lineTotal ?: (it.unitPrice * it.qty) } ?: 0.0
        }
    }
    val maxMaterialsTotal = materialGroupIds.sumOf { groupId ->
        val group = materials.filter { it.optionGroupId == groupId }
        val selectedId = selectedOptionIds[groupId]
        if (selectedId != null) {
            group.firstOrNull { it.id == selectedId }?.let {
                val line = computeMaterialLineTotals(overallTaxPct, overallMarkupPct, it)
                line.lineTotal
            } ?: 0.0
        } else {
            group.maxOfOrNull {
                val line = computeMaterialLineTotals(overallTaxPct, overallMarkupPct, it)
                line.lineTotal
            } ?: 0.0
        }
    }
    val finalTotal = ungroupedTasksTotal + maxTasksTotal + ungroupedMaterialsTotal + maxMaterialsTotal
    // tasksTotal and materialsTotal cover ungrouped items only. hasChanges compares the two Double
    // sums exactly.
    return CostSummary(
        tasksTotal = ungroupedTasksTotal,
        materialsTotal = ungroupedMaterialsTotal,
        estimateTotal = estimateTotal,
        finalTotal = finalTotal,
        hasChanges = estimateTotal != finalTotal,
    )
}

/** The option screen's name for [computeSelectionTotals], with its lists and selections as collected. */
@Suppress("UNCHECKED_CAST")
object PricingTotals {
    /**
     * The casts are unchecked. selected maps an optionGroupId to the id of the chosen task or
     * material row.
     */
    fun compute(tasks: List<*>, materials: List<*>, overallTaxPct: Double, overallMarkupPct: Double, selected: Map<*, *>): CostSummary =
        computeSelectionTotals(
            tasks as List<JobPricingItemEntity>, materials as List<JobMaterialEntity>, overallTaxPct, overallMarkupPct,
            selected as Map<String, String>,
        )
}
