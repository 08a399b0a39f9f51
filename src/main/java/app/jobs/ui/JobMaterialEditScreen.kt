/*
 * Shows one job material for editing: it watches the org's current rates for tax and material
 * markup, loads the material by id and then, whenever its task id changes, loads the name of the
 * linked pricing item. Those values and a shared edit flag go to MaterialSummaryCard inside a
 * Scaffold. When that flag is set and a material is loaded, a confirmation dialog writes the
 * loaded material's fields back through JobMaterialsRepository and then calls onBack.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import app.sync.SyncEngine
import kotlinx.coroutines.launch
import room.AppDatabase
import room.jobs.JobMaterialEntity
import java.text.NumberFormat
import java.util.Locale

@Composable
fun JobMaterialEditScreen(
    orgId: String,
    jobId: String,
    materialId: String,
    onBack: () -> Unit,
    onEditMaterial: (String) -> Unit
) {
    val context = LocalContext.current
    // remember keeps one database handle and the DAOs taken from it across recompositions, so
    // AppDatabase.get is not repeated on every recomposition.
    val db = remember { AppDatabase.get(context) }
    val materialDao = remember { db.jobMaterialDao() }
    val ratesDao = remember { db.orgRatesDao() }
    // The sync engine is built once per composition with an empty lambda, and each confirmation
    // passes that same instance to the repository.
    val syncEngine = remember { SyncEngine(db) { } }

    val scope = rememberCoroutineScope()
    val pricingItemDao = remember { db.jobPricingItemDao() }
    val materialFormatter = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }

    // Until the rates flow emits, the state holds null, so both tax and markup fall back to 0.0.
    val ratesState = ratesDao.watchCurrent(orgId).collectAsState(initial = null)
    val taxPct = ratesState.value?.salesTaxPct ?: 0.0
    val materialMarkupPct = ratesState.value?.materialMarkupPct ?: 0.0
    // Negative stored rates are clamped to zero; for example, a salesTaxPct of -5.0 becomes 0.0
    // while 8.25 passes through unchanged.
    val effectiveTaxPct = if (taxPct < 0) 0.0 else taxPct
    val effectiveMarkupPct = if (materialMarkupPct < 0) 0.0 else materialMarkupPct

    // Keyed on materialId and orgId, so opening a different material starts again from null rather
    // than briefly showing the previous entity.
    val material = remember(materialId, orgId) { mutableStateOf<JobMaterialEntity?>(null) }
    val taskName = remember { mutableStateOf<String?>(null) }
    val editUnitCost = remember { mutableStateOf(false) }

    // Load material
    LaunchedEffect(materialId, orgId) {
        // If getById finds no row, the state stays null, and the confirmation dialog below never
        // appears.
        material.value = materialDao.getById(orgId, materialId)
    }

    // Load task name if exists
    LaunchedEffect(material.value?.taskId) {
        val taskId = material.value?.taskId
        taskName.value = if (taskId == null) {
            null
        } else {
            pricingItemDao.getById(orgId, taskId)?.name
        }
    }

    // Zero insets mean the Scaffold adds no system-bar padding of its own to the padding it passes
    // down.
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { padding ->
        MaterialSummaryCard(
            materialState = material,
            markupState = taskName,
            taxRate = effectiveTaxPct,
            defaultMarkupPct = effectiveMarkupPct,
            currencyFormat = materialFormatter,
            materialName = materialId,
            unitCostState = editUnitCost,
            onEdit = onEditMaterial,
            pad = padding
        )
    }

    // Both conditions are required. The click handler still re-reads material.value and returns
    // without saving if it has become null.
    if (editUnitCost.value && material.value != null) {
        AlertDialog(
            {
                // Dismissing by tapping outside or pressing back only clears the flag, so the
                // dialog closes without saving.
                editUnitCost.value = false
            }, {
                TextButton(
                    {
                        scope.launch {
                            val m = material.value ?: return@launch
                            JobMaterialsRepository(materialDao, syncEngine).update(
                                orgId = orgId,
                                materialId = m.id,
                                taskId = m.taskId,
                                name = m.name,
                                qty = m.qty,
                                unit = m.unit,
                                unitCost = m.unitCost,
                                taxable = m.taxable,
                                markupPct = m.markupPct,
                                notes = m.notes
                            )
                            // These steps run only after update returns; if update throws, the
                            // flag stays set and the screen does not navigate back.
                            editUnitCost.value = false
                            onBack()
                        }
                    },
                    modifier = Modifier,
                    enabled = true
                ) { Text("Confirm") }
            },
            dismissButton = {
                TextButton({ editUnitCost.value = false }) { Text("Cancel") }
            },
            title = { Text("Are you sure?") },
            text = { Text(material.value?.name.orEmpty()) },
            icon = null,
            shape = AlertDialogDefaults.shape,
            containerColor = AlertDialogDefaults.containerColor,
            iconContentColor = AlertDialogDefaults.iconContentColor,
            titleContentColor = AlertDialogDefaults.titleContentColor,
            textContentColor = AlertDialogDefaults.textContentColor,
            tonalElevation = AlertDialogDefaults.TonalElevation,
            properties = DialogProperties()
        )
    }
}

