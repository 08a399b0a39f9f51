package app.pricing

import room.jobs.JobMaterialEntity

/** A job's totals from computeJobTotals: tasks, materials (base, tax, markup) and the whole. */
data class EstimateTotals(
    val taskSubtotal: Double,
    val materialsBase: Double,
    val materialsTax: Double,
    val materialsMarkup: Double,
    val materialsSubtotal: Double,
    val grandTotal: Double,
    val materialLines: List<MaterialLineTotals>,
    val adjustedMaterials: List<JobMaterialEntity>,
)

/**
 * A job's totals with its option groups (computeSelectionTotals): the ungrouped tasks and
 * materials, the total with each group's chosen (or cheapest) option and with its priciest, and
 * whether the two differ.
 */
data class CostSummary(
    val tasksTotal: Double,
    val materialsTotal: Double,
    val estimateTotal: Double,
    val finalTotal: Double,
    val hasChanges: Boolean,
)
