/*
 * Confirms OCR price captures and starts job approval from the UI layer. onApproveAndLock turns
 * the screen's entity lists into id lists and hands them to approveAndLockJob. confirmOcrCapture
 * works in a fixed order: it picks the cost, saves zone corrections, records the user's
 * corrections in the scan diagnostics, and marks the capture as confirmed in the database. It then
 * queues the capture for sync when syncing is on and finally navigates to the new-material screen.
 * Every value is read from Compose state at the moment of the call, so the state must already hold
 * the user's final edits.
 */
package app.ralvatra

import android.content.Context
import android.net.Uri
import android.util.Log
import app.sync.SyncEngine
import app.billing.JobRepository
import app.materials.ui.saveZoneCorrections
import app.preferences.AppPreferences
import app.diag.ScanDiagStore
import app.diag.DiagCorrections
import app.approval.EmailSendController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import java.io.File
import java.time.Instant
import room.AppDatabase
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.ocr.OcrCaptureDao
import room.ocr.OcrCaptureEntity
import room.ocr.OcrZoneCorrectionDao
import com.example.ellevel.data.sync.SbOcrCaptureRow
import app.kiosk.analytics.Breadcrumbs
import Y.s5_2

/**
 * Records a breadcrumb and then hands every argument through to approveAndLockJob unchanged,
 * except the three lists, which become lists of ids.
 */
suspend fun onApproveAndLock(

    jobId: String,

    jobPricing: ArrayList<JobPricingItemEntity>,

    jobMaterials: ArrayList<JobMaterialEntity>,

    materialItems: ArrayList<JobMaterialEntity>,

    selectedIds: MutableState<Set<String>>,

    jobRepository: JobRepository,

    context: Context,

    accountId: String,

    snackbar: s5_2,

    database: AppDatabase,

    onComplete: () -> Unit,

    navigator: (String) -> Unit,

    emailSendController: EmailSendController,

    approvalState: MutableState<*>,

    statusState: MutableState<*>,

    errorState: MutableState<*>,

    dialogState: MutableState<*>,

    lockState: MutableState<*>
) {

    Breadcrumbs.addBreadcrumb("user_action", "Tapped Approve & Lock: jobId=$jobId")
    // Material items are kept only if their id is in selectedIds. For example, items a, b, c with
    // selection {b, x} yield [b]; selected ids that match no item are dropped.
    approveAndLockJob(
        jobRepository,
        context,
        accountId,
        jobId,
        snackbar,
        database,
        onComplete,
        navigator,
        emailSendController,
        approvalState,
        statusState,
        errorState,
        dialogState,
        lockState,
        ArrayList(jobPricing.map { it.id }),
        ArrayList(jobMaterials.map { it.id }),
        ArrayList(materialItems.filter { it.id in selectedIds.value }.map { it.id }),
        false
    )

}

/**
 * Runs as a suspend function because the DAO calls, the preference read and saveZoneCorrections
 * run in sequence. Each step sees the results of the steps before it.
 */
suspend fun confirmOcrCapture(

    zoneCorrectionDao: OcrZoneCorrectionDao,

    accountId: String,

    database: AppDatabase,

    context: Context,

    captureId: String,

    captureDao: OcrCaptureDao,

    navigator: (String) -> Unit,

    branch: State<Boolean>,

    pricingFlow: State<List<String>>,

    fallbackPriceFlow: State<String>,

    correctedPriceFlow: State<String>,

    storeFlow: State<String>,

    nameFlow: State<String>,

    zoneTextFlow: State<String>,

    skuFlow: State<String>,

    unitFlow: State<String>,

    captureFlow: MutableState<OcrCaptureEntity?>
) {

    // The corrected price is used only when branch is false and there is at least one pricing
    // entry. When branch is true, or the pricing list is empty, the fallback price is used.
    val cost = if (!branch.value && pricingFlow.value.isNotEmpty()) {
        correctedPriceFlow.value
    } else {
        fallbackPriceFlow.value
    }
    saveZoneCorrections(
        zoneCorrectionDao,
        accountId,
        database,
        context,
        storeFlow.value,
        nameFlow.value.trim(),
        zoneTextFlow.value,
        cost
    )

    // Attach the user's corrections to the scan diagnostics (in memory or on disk)
    val correctedName = nameFlow.value.trim()
    val correctedSku = skuFlow.value.trim()
    val correctedUnit = unitFlow.value
    // The last in-memory scan with this captureId wins. If there is none, the first matching disk
    // scan is patched instead. If neither matches, no corrections are recorded.
    val scan = ScanDiagStore.scans.lastOrNull { it.captureId == captureId }
    if (scan == null) {
        val index = ScanDiagStore.diskScans.indexOfFirst { it.optString("captureId") == captureId }
        if (index >= 0) {
            val scanJson = ScanDiagStore.diskScans[index]
            val corrections = JSONObject()
            corrections.put("name", correctedName)
            corrections.put("price", cost)
            corrections.put("sku", correctedSku)
            corrections.put("unit", correctedUnit)
            scanJson.put("userCorrections", corrections)
            ScanDiagStore.diskScans[index] = scanJson
            try {
                // A failed file write is only logged. The in-memory diskScans entry has already
                // been changed, so memory and disk can differ afterwards.
                val dir = File(context.getExternalFilesDir(null), "ocr_reports/scans")
                val file = File(dir, "scan_$captureId.json")
                file.writeText(scanJson.toString(2))
            } catch (e: Exception) {
                Log.w("OCR_DIAG", "Failed to update corrections on disk: " + e.message)
            }
        }
    } else {
        scan.corrections = DiagCorrections(correctedName, cost, correctedSku, correctedUnit)
        ScanDiagStore.writeScan(context, scan)
    }

    // A blank name or SKU becomes null after trimming. The cost is checked for blankness but is
    // stored untrimmed, and the unit is passed through as it is, even when blank.
    val confirmedName = nameFlow.value.trim().let { if (it.isBlank()) null else it }
    val confirmedPrice = if (!cost.isBlank()) cost else null
    val confirmedSku = skuFlow.value.trim().let { if (!it.isBlank()) it else null }
    captureDao.updateConfirmed(
        captureId,
        confirmedName,
        confirmedPrice,
        confirmedSku,
        unitFlow.value,
        "CONFIRMED",
        Instant.now().toString()
    )

    // Queue the confirmed capture for upload only when syncing is switched on
    val syncEnabled = AppPreferences.dataStore(context).data.first()[AppPreferences.SYNC_ENABLED]
    // A missing preference reads as null and counts as off. first() takes the current stored value
    // only and does not keep listening.
    if (syncEnabled == true) {
        // The row is read back after updateConfirmed, so the upload carries the CONFIRMED status
        // and the confirmed fields. If the row is gone, nothing is queued.
        val entity = captureDao.getById(captureId)
        if (entity != null) {
            val syncEngine = SyncEngine(database) { }
            val row = SbOcrCaptureRow(
                entity.id,
                entity.accountId,
                entity.captureType,
                entity.imageUri,
                entity.rawText,
                entity.status,
                entity.storeChainText,
                entity.storeLocationText,
                entity.lat,
                entity.lon,
                entity.zip,
                entity.priceCandidatesJson,
                entity.unitCandidatesJson,
                entity.salePriceCandidatesJson,
                entity.regularPriceCandidatesJson,
                entity.promoLabelCandidatesJson,
                entity.promoEndDateCandidatesJson,
                entity.productName,
                entity.itemNumber,
                entity.modelNumber,
                entity.skuNumber,
                entity.barcodePayload,
                entity.confirmedName,
                entity.confirmedPrice,
                entity.confirmedSku,
                entity.confirmedUnit,
                entity.capturedAt,
                entity.createdAt,
                entity.updatedAt,
                entity.deletedAt
            )
            // Queues an upsert for the ocr_captures table, keyed by the capture id, with the row
            // encoded as JSON and stamped with the entity's updatedAt.
            syncEngine.enqueueUpsert(
                accountId,
                "ocr_captures",
                entity.id,
                syncEngine.json.encodeToString(SbOcrCaptureRow.serializer(), row),
                entity.updatedAt
            )
        }
    }

    // Open the new-material screen prefilled with the confirmed values
    val capture = captureFlow.value
    val name = nameFlow.value.trim()
    val sku = skuFlow.value.trim()
    val unit = unitFlow.value
    // The store values come from captureFlow, not from the re-read entity. A null capture gives
    // empty strings, and those parameters are then left out.
    val prefStore = capture?.storeChainText ?: ""
    val storeLoc = capture?.storeLocationText ?: ""
    // Each parameter is added only when it is not blank, and its value is URI-encoded. For
    // example, name "Oak 2x4" and cost "3.99" give name=Oak%202x4&cost=3.99.
    val params = buildList {
        if (!name.isBlank()) add("name=" + Uri.encode(name))
        if (!sku.isBlank()) add("sku=" + Uri.encode(sku))
        if (!unit.isBlank()) add("unit=" + Uri.encode(unit))
        if (!cost.isBlank()) add("cost=" + Uri.encode(cost))
        if (!prefStore.isBlank()) add("prefStore=" + Uri.encode(prefStore))
        if (!storeLoc.isBlank()) add("storeLoc=" + Uri.encode(storeLoc))
    }
    val query = params.joinToString("&")
    // When every value is blank, the bare route is used so that no dangling "?" is appended.
    val route = if (query.length == 0) "materials/common/new" else "materials/common/new?$query"
    navigator(route)

}
