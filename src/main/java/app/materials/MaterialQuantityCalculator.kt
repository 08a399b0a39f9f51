package app.materials

import kotlin.math.ceil
import room.jobs.JobMaterialEntity

/** The quantities a job's material lines are bought and priced in. */
object MaterialQuantityCalculator {
    /**
     * Each line's quantity grown by its waste factor (the line's own, else [wastePercentage]); a
     * line sold in purchase units of a known coverage is rounded up to whole purchase units.
     * For example 95 sq ft with 10% waste at 32 sq ft a sheet gives 104.5 / 32, so 4 sheets.
     */
    fun adjustForWasteAndRounding(materials: List<JobMaterialEntity>, wastePercentage: Double): List<JobMaterialEntity> =
        materials.map { m ->
            val waste = m.wasteFactorPct ?: wastePercentage
            val withWaste = m.qty * (1.0 + waste / 100.0)
            val coverage = m.coveragePerPurchaseUnit
            val qty = if (coverage != null && coverage > 0.0) ceil(withWaste / coverage) else withWaste
            if (qty == m.qty) m else m.copy(qty = qty)
        }
}
