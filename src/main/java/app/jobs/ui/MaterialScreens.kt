/*
 * Builds the estimate-phase materials card from live database flows. It splits materials into
 * ungrouped items and items per material-level option group. Totals for ungrouped items come from
 * computeJobTotals, while each grouped item gets its own computeMaterialLineTotals result. Both
 * are merged into one map keyed by material id for MaterialsContent. Deletion goes through
 * pendingDelete and a confirm dialog, which deletes locally, queues a sync delete and triggers a
 * recompute.
 */
package app.jobs.ui

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.pricing.computeJobTotals
import app.pricing.computeMaterialLineTotals
import app.sync.SyncEngine
import app.ui4.ConfirmDialog
import app.ui4.createRepository
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import room.AppDatabase
import room.jobs.JobMaterialEntity

/**
 * Materials card for the estimate phase of a job.
 * Shows ungrouped materials and the materials of each material option group.
 */
@Composable
fun showMaterials(
    jobId: String,
    estimateId: String,
    isInvoice: Boolean,
    onAddMaterial: () -> Unit,
    onOpenMaterial: (JobMaterialEntity) -> Unit,
    modifier: Modifier,
) {
    // Materials screen is estimate-only
    if (isInvoice) return

    // engine holds the Android Context used for the database and createRepository.
    val engine = LocalContext.current
    val materialRepository = remember { AppDatabase.get(engine) }
    val jobMaterialDao = remember { materialRepository.jobMaterialDao() }
    val orgRatesDao = remember { materialRepository.orgRatesDao() }
    val groupDao = remember { materialRepository.optionGroupDao() }
    val repository = remember { SyncEngine(materialRepository) { System.currentTimeMillis() } }
    val postRepository = remember(engine) { createRepository(engine) }
    // Starts as null, so every rate below falls back to 0.0 until the flow emits.
    val orgRates by orgRatesDao.watchCurrent(jobId).collectAsState(initial = null)
    // Missing or negative rates clamp to zero; for example, null becomes 0.0 and -5.0 becomes 0.0,
    // while 8.25 stays 8.25.
    val salesTaxPct = (orgRates?.salesTaxPct ?: 0.0).let { if (it < 0) 0.0 else it }
    val materialMarkupPct = (orgRates?.materialMarkupPct ?: 0.0).let { if (it < 0) 0.0 else it }
    val materialWastePct = (orgRates?.materialWastePct ?: 0.0).let { if (it < 0) 0.0 else it }

    // The "estimate" phase string limits the list to estimate materials for this estimateId.
    val materials by jobMaterialDao.listByJobAndPhase(jobId, estimateId, "estimate").collectAsState(initial = emptyList())
    val optionGroups by groupDao.listForJob(jobId, estimateId).collectAsState(initial = emptyList())
    // Only groups whose groupLevel is "material" are kept; other levels are ignored here.
    val materialOptionGroups = remember(optionGroups) { optionGroups.filter { it.groupLevel == "material" } }
    val coroutineScope = rememberCoroutineScope()
    val currencyFormat = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }
    var pendingDelete by remember { mutableStateOf<JobMaterialEntity?>(null) }

    // Materials with a null optionGroupId count as ungrouped.
    val ungroupedMaterials = remember(materials) { materials.filter { it.optionGroupId == null } }
    // Keys are group entities, so a group with no materials maps to an empty list. A material
    // whose optionGroupId matches no material-level group appears neither here nor among the
    // ungrouped.
    val groupedMaterialsByGroupId = remember(materials, materialOptionGroups) {
        materialOptionGroups.associateWith { group ->
            materials.filter { it.optionGroupId == group.id }.sortedBy { it.name }
        }
    }
    // Not keyed, so selections persist across recompositions and start empty.
    val optionGroupSelection = remember { mutableStateMapOf<String, Boolean>() }
    // Only ungrouped materials feed these totals, with an empty list as the first argument, so
    // grouped materials never affect totals.
    val totals = remember(ungroupedMaterials, salesTaxPct, materialMarkupPct, materialWastePct) {
        computeJobTotals(emptyList(), ungroupedMaterials, salesTaxPct, materialMarkupPct, materialWastePct)
    }
    // Ungrouped display lines are sorted by name.
    val ungroupedMaterialLines = remember(totals) { totals.lines.sortedBy { it.name } }
    // Ungrouped ids come from totals and grouped ids are computed per line. The two filters are
    // disjoint, so the + merge never overwrites. Grouped lines get tax and markup but not the
    // waste percentage.
    val materialTotalsById = remember(materials, totals, salesTaxPct, materialMarkupPct) {
        totals.materialTotals.associateBy { it.materialId } + materials.filter { it.optionGroupId != null }.associate {
            it.id to computeMaterialLineTotals(salesTaxPct, materialMarkupPct, it)
        }
    }

    Card(
        modifier = modifier,
    ) {
        MaterialsContent(
            isInvoice = isInvoice,
            onAddMaterial = onAddMaterial,
            materials = materials,
            ungroupedMaterialLines = ungroupedMaterialLines,
            groupedMaterialsByGroupId = groupedMaterialsByGroupId,
            materialTotalsById = materialTotalsById,
            currencyFormat = currencyFormat,
            onOpenMaterial = onOpenMaterial,
            onDeleteRequest = { pendingDelete = it },
            optionGroupSelection = optionGroupSelection,
            totals = totals,
            hasMaterialGroups = materialOptionGroups.isNotEmpty(),
        )
    }
    // The confirm dialog is shown only while pendingDelete is non-null.
    pendingDelete?.let { item ->
        ConfirmDialog(
            title = "Delete material?",
            body = "This will remove \"${item.name}\".",
            onConfirm = {
                coroutineScope.launch {
                    // The steps run in order: local delete, queued sync delete, then job
                    // recompute. pendingDelete is cleared immediately, without waiting for them.
                    jobMaterialDao.delete(item)
                    repository.enqueueDelete(item)
                    postRepository.recomputeAfterMaterialChange(jobId)
                }
                pendingDelete = null
            },
            onDismiss = { pendingDelete = null },
            confirmText = "Delete",
        )
    }
}

/**
 * A clickable card for one material that opens it on tap and forwards delete requests.
 */
@Composable
private fun MaterialRow(
    item: JobMaterialEntity,
    total: Double,
    currencyFormat: NumberFormat,
    showMaterialWastePerLine: Boolean,
    onOpenMaterial: (JobMaterialEntity) -> Unit,
    onDeleteRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembering the lambda keyed on item and onOpenMaterial gives Card the same onClick instance
    // until either changes.
    val onClick = remember(item, onOpenMaterial) { { onOpenMaterial(item) } }
    Card(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
    ) {
        // onDeleteRequest carries no item, so the caller must bind which material it deletes.
        MaterialRowContent(
            item = item,
            total = total,
            currencyFormat = currencyFormat,
            onDelete = onDeleteRequest,
            showMaterialWastePerLine = showMaterialWastePerLine,
        )
    }
}
