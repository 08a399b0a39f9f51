/*
 * Composables that show a change order's material lines with their totals and a delete
 * confirmation. MaterialLineItem binds a delete callback to the one line its row shows.
 * ChangeOrderMaterials collects the org rates, material lines and option groups from DAOs as
 * Compose state. It splits the lines into standalone ones and ones belonging to material-level
 * option groups, computes the totals, and hands all of it to the summary card. Picking a line
 * stores it in selectedLine, which opens a dialog until something clears it.
 */
package app.changeorders.ui

import Y.q4
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.sync.SyncEngine
import app.ui4.createRepository
import app.util.LineTotals
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import java.text.NumberFormat
import java.util.Locale
import z.H0_2

@Composable
fun MaterialLineItem(
    kind: ChangeOrderMaterialLineEntity,
    amount: Double,
    numberFormat: NumberFormat,
    showDivider: Boolean,
    onDelete: (ChangeOrderMaterialLineEntity) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on onDelete and kind, so the lambda is rebuilt only when the callback or the line
    // changes, and it always deletes the line this row shows.
    val swipeAction = remember(onDelete, kind) { { onDelete(kind) } }
    q4.f(swipeAction, modifier, true) {
        MaterialLineRow(
            kind = kind,
            numberFormat = numberFormat,
            amount = amount,
            showDivider = showDivider,
            onClick = onClick
        )
    }
}

@Composable
fun ChangeOrderMaterials(
    jobId: String,
    changeOrderId: String,
    isDraft: Boolean,
    onAddMaterial: () -> Unit,
    onOpenMaterialLine: (ChangeOrderMaterialLineEntity) -> Unit,
    selectedGroupId: String,
    modifier: Modifier
) {
    val context = LocalContext.current
    // The database, DAOs, SyncEngine, repository and formatter are created once and kept across
    // recompositions instead of being rebuilt each time.
    val db = remember { AppDatabase.get(context) }
    val dao = remember { db.changeOrderMaterialLineDao() }
    val orgRatesDao = remember { db.orgRatesDao() }
    val optionGroupDao = remember { db.optionGroupDao() }
    val eventEngine = remember { SyncEngine(db, ChangeOrderMaterialsUiLogger()) }
    val optionGroupRepo = remember(context) { createRepository(context) }
    val optionGroupScope = rememberCoroutineScope()
    val numberFormat = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }

    // Missing or negative rates count as zero.
    val orgRates = orgRatesDao.watchCurrent(jobId).collectAsState(initial = null).value
    // Until the rates flow emits, orgRates is null, so both rates are 0.0; a stored salesTaxPct of
    // -2.0 also becomes 0.0.
    val salesTaxRate = (orgRates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
    val ohpRate = (orgRates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)

    val materialLines by dao.listForChangeOrder(jobId, changeOrderId).collectAsState(initial = emptyList())
    // A blank selectedGroupId skips the option-group query entirely and uses an empty list.
    val optionGroups = if (selectedGroupId.isNotBlank()) {
        optionGroupDao.listForChangeOrder(jobId, selectedGroupId, changeOrderId).collectAsState(initial = emptyList()).value
    } else {
        emptyList()
    }

    val materialOptionGroups = remember(optionGroups) {
        // Only groups whose groupLevel is exactly "material" are kept, so lines in other groups
        // stay in materialLines and the totals but appear in neither split list below.
        optionGroups.filter { group -> group.groupLevel == "material" }
    }
    var selectedLine by remember { mutableStateOf<ChangeOrderMaterialLineEntity?>(null) }

    val standaloneMaterialLines = remember(materialLines) {
        // Lines with no optionGroupId are standalone and are ordered by ChangeOrderLineComparator.
        materialLines.filter { line -> line.optionGroupId == null }
            .sortedWith(ChangeOrderLineComparator)
    }
    val optionGroupLines = remember(materialLines, materialOptionGroups) {
        // Each material group maps to its own sorted lines, and a group with no lines maps to an
        // empty list.
        materialOptionGroups.associateWith { group ->
            materialLines.filter { line -> line.optionGroupId == group.id }
                .sortedWith(ChangeOrderLineComparator)
        }
    }

    val editorState = remember { n0.s_2() }
    val directoryTotals = remember(materialLines, salesTaxRate, ohpRate) {
        // The first list is passed empty, so the totals here cover only material lines; they are
        // recomputed when the lines or either rate change.
        LineTotals.buildInvoiceTotals(emptyList(), materialLines, salesTaxRate, ohpRate)
    }

    val lineTotalsById = remember(directoryTotals) {
        // If two totals share a materialLineId, associateBy keeps the last one.
        directoryTotals.lines.associateBy { total -> total.materialLineId }
    }

    q4.g(H0_2.d(modifier, 1.0F)) {
        ChangeOrderSummaryCard2(
            allMaterialLines = materialLines,
            materialLines = standaloneMaterialLines,
            optionGroups = optionGroupLines,
            lineTotalsById = lineTotalsById,
            totals = directoryTotals,
            numberFormat = numberFormat,
            onOpenMaterialLine = onOpenMaterialLine,
            onAddMaterial = onAddMaterial,
            isDraft = isDraft,
            onSelectLine = { line -> selectedLine = line },
            editorState = editorState
        )
    }

    // Confirmation dialog for the line picked in the list.
    selectedLine?.let { line ->
        val onClose = remember { { selectedLine = null } }
        // Each close path (onClose, DeleteHandler's onDone, the dismiss button) sets selectedLine
        // to null, which drops this whole block on the next recomposition.
        q4.a(
            onClose,
            {
                // The scope comes from rememberCoroutineScope, so it is cancelled when
                // ChangeOrderMaterials leaves the composition.
                DeleteHandler(
                    line = line,
                    scope = optionGroupScope,
                    dao = dao,
                    jobId = jobId,
                    eventEngine = eventEngine,
                    repository = optionGroupRepo,
                    onDone = { selectedLine = null }
                )
            },
            Modifier,
            { DismissDeleteButton(onDismiss = { selectedLine = null }) },
            { DeleteMaterialLineTitle() },
            { DeleteMaterialLineMessage(line = line) },
            null
        )
    }
}
