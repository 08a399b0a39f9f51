/*
 * Builds the pricing screen for one task. It reads the task's pricing line once per job and task,
 * watches the job's active materials, org rates and time entries, and narrows them to this task.
 * It prices and sums the materials, then hands everything to TotalsPanel. Delete and remove
 * requests are kept in state and drawn as dialogs after the Scaffold: a confirmed pricing-item
 * delete runs through CascadeDeletePlanner and then calls onBack, and a material removal calls
 * deleteMaterialLive before clearing the request. The helpers below format durations, inch lengths
 * and amounts for display.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.account.cleanup.CascadeDeletePlanner
import app.account.cleanup.showDeleteDialog
import app.repository.TaskMeasurementSync
import app.sync.SyncEngine
import app.ui4.ConfirmDialog
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.round
import kotlinx.coroutines.launch
import room.AppDatabase
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity

@Composable
fun TaskPricingContent(
    jobId: String,
    orgId: String,
    taskId: String,
    onBack: () -> Unit,
    onEditTask: (String) -> Unit,
    onAddMaterials: (category: String) -> Unit,
    onOpenMaterial: (String) -> Unit,
) {
    val ctx = LocalContext.current
    val db = remember { AppDatabase.get(ctx) }
    val pricingDao = remember { db.jobPricingItemDao() }
    // The engine is remembered without keys, so one instance lives for the whole composition.
    // deletePlanner is keyed on it, so it is rebuilt only if sync changes.
    val sync = remember { SyncEngine(db) { System.currentTimeMillis() } }
    val deletePlanner = remember(sync) { CascadeDeletePlanner(db, sync) }
    val materialDao = remember { db.jobMaterialDao() }
    val ratesDao = remember { db.orgRatesDao() }
    val timeEntryDao = remember { db.timeEntryDao() }

    val scope = rememberCoroutineScope()

    // Keyed on jobId and taskId, so switching task resets the list to null (loading) before the
    // effect reads the line again.
    var pricingItems by remember(jobId, taskId) { mutableStateOf<List<JobPricingItemEntity>?>(null) }

    LaunchedEffect(jobId, taskId) {
        // The task's own line; the list stays null until it is read.
        pricingItems = listOfNotNull(pricingDao.getById(jobId, taskId))
    }

    // Collection starts from an empty list, so materials and totals read as zero until the first
    // emission arrives.
    val allMaterials by materialDao.listByJobActive(jobId, orgId).collectAsState(emptyList())
    val materials = remember(allMaterials, taskId) { allMaterials.filter { it.taskId == taskId } }
    val rates by ratesDao.watchCurrent(jobId).collectAsState(initial = null)
    // Missing rates count as 0%, and negative percentages are clamped to 0.
    val taxPct = (rates?.salesTaxPct ?: 0.0).coerceAtLeast(0.0)
    val markupDefault = (rates?.materialMarkupPct ?: 0.0).coerceAtLeast(0.0)

    val allTimeEntries by timeEntryDao.listByJob(jobId, orgId).collectAsState(emptyList())
    val taskTimeEntries = remember(allTimeEntries, taskId) { allTimeEntries.filter { it.taskId == taskId } }
    // Only finished entries (endedAt set) count, so a running timer adds nothing. A finished entry
    // with a null duration adds 0.
    val totalDurationSec = remember(taskTimeEntries) { taskTimeEntries.filter { it.endedAt != null }.sumOf { it.durationSec ?: 0L } }

    val currency = remember { NumberFormat.getCurrencyInstance(Locale.getDefault()) }

    var itemToDelete by remember { mutableStateOf<JobPricingItemEntity?>(null) }
    var materialToRemove by remember { mutableStateOf<JobMaterialEntity?>(null) }

    val measureSync = remember(jobId) {
        TaskMeasurementSync(
            measurementDao = db.taskMeasurementDao(),
            surfaceDao = db.taskMeasurementSurfaceDao(),
            syncEngine = sync,
            jobId = jobId,
            db = db,
        )
    }

    // Null means the door measurement has not been read yet, which differs from an empty list
    // meaning it was read and none exists.
    var legacyMeasurements by remember { mutableStateOf<List<MeasureCaptureLegacy>?>(null) }
    var legacySurfaces by remember { mutableStateOf<List<SurfaceCaptureLegacy>>(emptyList()) }
    LaunchedEffect(taskId) {
        legacyMeasurements = listOfNotNull(measureSync.getDoorMeasurement(taskId))
        legacySurfaces = measureSync.getAreaSurfaces(taskId)
    }

    // The grand total is the sum of the three parts, which equals the sum of each line's own
    // total. For example, lines with totals 25.92 and 10 give 35.92.
    val totals = remember(materials, taxPct, markupDefault) {
        var subtotal = 0.0
        var tax = 0.0
        var markup = 0.0
        for (m in materials) {
            val li = materialLineCost(taxPct, markupDefault, m)
            subtotal += li.subtotal
            tax += li.tax
            markup += li.markup
        }
        LineTotals(
            subtotal,
            tax,
            markup,
            subtotal + tax + markup,
        )
    }

    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { _ ->
        TotalsPanel(
            salesTaxPct = taxPct,
            materialMarkupPct = markupDefault,
            taskTotalDurationSec = totalDurationSec,
            onEditTask = onEditTask,
            onAddMaterials = onAddMaterials,
            onOpenMaterial = onOpenMaterial,
            pricingItems = pricingItems,
            totals = totals,
            taskId = taskId,
            currencyFormat = currency,
            materials = materials,
            taskTimeEntries = taskTimeEntries,
            measurements = legacyMeasurements,
            surfaces = legacySurfaces,
            pendingDelete = itemToDelete,
            pendingMaterialRemove = materialToRemove,
            requestDelete = { itemToDelete = it },
            requestRemoveMaterial = { materialToRemove = it },
            cancelMaterialRemove = { materialToRemove = null },
        )
    }

    // The dialog stays shown while itemToDelete is non-null. After a delete the request is cleared
    // first, then onBack runs from the coroutine scope.
    itemToDelete?.let { item ->
        showDeleteDialog(
            accountId = jobId,
            rootTable = "job_pricing_items",
            rootId = item.id,
            displayName = item.name,
            deleter = deletePlanner,
            onDeleted = {
                itemToDelete = null
                scope.launch { onBack() }
            },
            onDismiss = {
                itemToDelete = null
            },
        )
    }

    materialToRemove?.let { mat ->
        ConfirmDialog(
            title = "Delete material?",
            body = "Remove “${mat.name}” from this task?",
            onConfirm = {
                scope.launch {
                    // The request is cleared only after deleteMaterialLive returns, so the dialog
                    // stays up while the delete runs.
                    deleteMaterialLive(materialDao, jobId, mat, sync)
                    materialToRemove = null
                }
            },
            onDismiss = { materialToRemove = null },
            confirmLabel = "Delete",
        )
    }
}

/* -------------------------
   Helpers
   ------------------------- */

fun materialLineCost(
    taxPct: Double,
    markupDefaultPct: Double,
    m: JobMaterialEntity,
): LineTotals {
    val qty = max(0.0, m.qty)
    // unitCost is preferred over unitPrice, and a line with neither is priced at 0.
    val base = max(0.0, m.unitCost ?: m.unitPrice ?: 0.0) * qty
    val tax = if (m.taxable) base * (taxPct / 100.0) else 0.0
    val afterTax = base + tax
    // A per-material markup overrides the rate default and is applied to the after-tax amount.
    // Example: qty 2 at 10, taxable at 8%, markup 20% gives base 20, tax 1.6, markup 4.32, total
    // 25.92.
    val markupPct = (m.markupPct ?: markupDefaultPct) / 100.0
    val markupAmt = afterTax * markupPct
    val total = afterTax + markupAmt
    return LineTotals(
        base,
        tax,
        markupAmt,
        total,
    )
}

fun formatHoursMinutes(totalSec: Long): String {
    // Leftover seconds are truncated, so 3725 seconds gives "1:02".
    val hours = totalSec / 3600
    val minutes = (totalSec % 3600) / 60
    return "%d:%02d".format(hours, minutes)
}

fun formatInches(inches: Double): String {
    // Infinite and NaN values both return a dash.
    if (!inches.isFinite() || inches.isNaN()) return "—"
    val sign = if (inches < 0) "-" else ""
    val absVal = abs(inches)
    var wholePart = floor(absVal).toInt()
    val frac = absVal - wholePart
    // The fraction is rounded to the nearest sixteenth. At 2.97 it rounds to 16/16, which the next
    // step carries into the whole part, giving 3".
    var num = round(frac * 16).toInt()
    val den = 16
    if (num == den) {
        wholePart += 1
        num = 0
    }
    // When there is neither a whole part nor a fraction, the sign is dropped, so -0.01 prints as
    // 0".
    if (num == 0) return "${if (wholePart == 0) "" else sign}${wholePart}\""
    // Greatest common divisor of numerator and denominator, to reduce the fraction
    var x = abs(num)
    var y = abs(den)
    // This is Euclid's loop, and x ends as the divisor. For 12/16 it gives 4, so the fraction
    // reduces to 3/4.
    while (y != 0) {
        val t = x % y
        x = y
        y = t
    }
    val g = if (x == 0) 1 else x
    var n2 = num / g
    var d2 = den / g
    // With a whole part the result uses mixed form, so -1.5 gives -1 1/2".
    return if (wholePart == 0) "$sign$n2/$d2\"" else "$sign$wholePart $n2/$d2\""
}

fun formatAmount(value: Double): String {
    // Whole values print with no decimals and others with two, so 12.0 gives "12" and 12.5 gives
    // "12.50".
    return if (value % 1.0 == 0.0) value.toInt().toString() else "%.2f".format(value)
}
