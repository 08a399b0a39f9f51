/*
 * Suspend helpers behind Compose screens read from the Room database, and some also use sync,
 * Supabase, backup or feedback services, then publish their results into MutableState holders
 * supplied by the caller instead of returning values. Some switch to Dispatchers.IO or Main with
 * withContext, while others run on whatever context the caller uses. Completion is reported
 * through callbacks such as onSignedIn, onImported, onSubmitted and onSaved. Busy flags like
 * authResolving and isImporting are reset in finally blocks, so they clear on every exit path.
 */
package app.timeclock.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.example.ellevel.MainActivity
import com.example.ellevel.data.sync.enqueueJobUpsert
import io.github.jan.supabase.SupabaseClient
import java.io.File
import java.time.Instant
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.customer.CustomerEntity
import room.jobs.JobDao
import room.jobs.JobEntity
import room.jobs.JobPricingItemEntity
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.materials.MaterialPriceDao
import room.ocr.OcrCaptureDao
import room.ocr.OcrCaptureEntity
import room.stores.StoreChainDao
import room.stores.StoreLocationDao
import room.taskmeasurement.TaskMeasurementDao
import room.taskmeasurement.TaskMeasurementEntity
import room.taskmeasurement.TaskMeasurementSurfaceDao
import app.auth.AuthRepository
import app.sync.SyncEngine
import app.backup.BackupImporter
import app.feedback.FeedbackRepository
import app.callbacks.ContextTask
import app.changeorders.ui.SavedToastLambda
import app.auth2.AccountRepairTask
import app.auth2.SessionEmailTask
import app.materials.ui.parseCandidateList
import app.ui4.decodeRecoveryKey
import app.ui4.restoreErrorMessage

/**
 * Finds up to 20 active jobs whose name contains the query (case-insensitive)
 * and pairs each one with its customer.
 */
private suspend fun searchJobs(
    db: AppDatabase,
    companyId: String,
    query: MutableState<String>,
    results: MutableState<List<Pair<JobEntity, CustomerEntity?>>>
) {
    // The name filter runs in memory over every active job. For example, the query "Kit" becomes
    // the needle "kit" and matches "Kitchen Remodel". An empty query matches every job, so the
    // first 20 are returned.
    val jobs = db.jobDao().listAllActive(companyId)
    val needle = query.value.lowercase(Locale.ROOT)
    results.value = jobs
        .filter { it.jobName.lowercase(Locale.ROOT).contains(needle) }
        .take(20)
        .map { job -> Pair(job, db.customerDao().getById(companyId, job.customerId)) }
}

/**
 * Resolves the current session into an email and an account id and runs account repair. It runs a
 * session email task only when the two values differ, then publishes both and calls onSignedIn.
 */
private suspend fun runAuthFlow(
    auth: AuthRepository,
    onSignedIn: (String) -> Unit,
    db: AppDatabase,
    supabase: SupabaseClient,
    sync: SyncEngine,
    ctx: Context,
    userEmail: MutableState<String?>,
    userId: MutableState<String?>,
    authResolving: MutableState<Boolean>
    ) {
        try {
            // An invite deep link is left to the login flow.
            val pendingLink = MainActivity.pendingDeepLink.value
            // A link counts as an invite if its fragment contains "type=invite" or its query
            // parameter "type" or "flow" equals "invite".
            val inviteFlowActive = pendingLink != null && (
                (pendingLink.fragment?.contains("type=invite") == true) ||
                pendingLink.getQueryParameter("type") == "invite" ||
                pendingLink.getQueryParameter("flow") == "invite"
            )
            if (inviteFlowActive) return
            // When there is no user, this returns without touching userEmail or userId; the
            // finally block still clears authResolving.
            val email = auth.getUserId() ?: return
            // The account id falls back to the email, so email != accountId holds only when
            // getAccountId returned a distinct value.
            var accountId = auth.getAccountId() ?: email

            // Waits on the IO dispatcher until the repair task finishes, before any state is
            // published.
            withContext(Dispatchers.IO, AccountRepairTask(db, accountId, email, supabase, sync))

            if (email != accountId) {
                withContext(Dispatchers.IO, SessionEmailTask(supabase, ctx, accountId))
            }
            // These states and onSignedIn are reached only if both tasks finish without throwing.
            // An exception skips them and propagates, but authResolving is still cleared.
            userEmail.value = email
            userId.value = accountId
            onSignedIn(accountId)
        } finally {
            authResolving.value = false
        }
    }

/**
 * Imports the selected encrypted backup file with the entered recovery key
 * and reports the import counts.
 */
private suspend fun importBackup(
    ctx: Context,
    db: AppDatabase,
    companyId: String,
    fileUri: MutableState<File?>,
    recoveryKey: MutableState<String>,
    isImporting: MutableState<Boolean>,
    tablesImported: MutableState<Int?>,
    fkViolations: MutableState<Int?>,
    preferenceRowsSkipped: MutableState<Int?>,
    onImported: () -> Unit,
    errorMessage: MutableState<String?>
    ) {
        // Sets the busy flag and clears any earlier error before work starts, so the screen never
        // shows a stale message during an import.
        isImporting.value = true
        errorMessage.value = null
        try {
            // A bad key from decodeRecoveryKey, or a null file hitting the !! on the next line,
            // throws into the catch below and becomes a user message.
            val keyBytes = decodeRecoveryKey(recoveryKey.value)
            val encFile = fileUri.value!!
            val result = withContext(Dispatchers.IO) {
                BackupImporter.importArchive(ctx, encFile, keyBytes, db, companyId)
            }
            tablesImported.value = result.tablesImported
            // Only the number of foreign-key violations is kept, not the violations themselves.
            fkViolations.value = result.fkViolations.size
            preferenceRowsSkipped.value = result.preferenceRowsSkipped

            // Clear the temporary files left by the import.
            BackupImporter.clearRestoreCache(ctx)

            onImported()
        } catch (e: Throwable) {
            // Any Throwable is turned into text. The count states keep their values from the
            // previous run, since they are assigned only on success.
            errorMessage.value = restoreErrorMessage(e)
        } finally {
            isImporting.value = false
        }
    }

/**
 * Takes one snapshot of each line Flow with first() and reads the current org rates, defaulting
 * each to 0.0 when none exist. It preselects every line and sets loaded last, so the screen sees
 * complete data.
 */
private suspend fun loadChangeOrderLines(
    db: AppDatabase,
    companyId: String,
    changeOrderId: String,
    taskLines: MutableState<List<ChangeOrderTaskLineEntity>>,
    materialLines: MutableState<List<ChangeOrderMaterialLineEntity>>,
    salesTaxPct: MutableState<Double>,
    materialMarkupPct: MutableState<Double>,
    selectedTaskLineIds: MutableState<Set<String>>,
    selectedMaterialLineIds: MutableState<Set<String>>,
    loaded: MutableState<Boolean>
) {
    taskLines.value = db.changeOrderTaskLineDao().listForChangeOrder(companyId, changeOrderId).first()
    materialLines.value = db.changeOrderMaterialLineDao().listForChangeOrder(companyId, changeOrderId).first()
    val rates = db.orgRatesDao().getCurrentOnce(companyId)
    salesTaxPct.value = rates?.salesTaxPct ?: 0.0
    materialMarkupPct.value = rates?.materialMarkupPct ?: 0.0
    // Every loaded line starts selected; no lines gives empty sets.
    selectedTaskLineIds.value = taskLines.value.map { it.id }.toSet()
    selectedMaterialLineIds.value = materialLines.value.map { it.id }.toSet()
    loaded.value = true
}

/**
 * Loads the measurements of the job's pricing items: door measurements keyed
 * by task, and the non-empty surface lists of every measurement keyed by task.
 */
private suspend fun loadTaskMeasurements(
    measurementDao: TaskMeasurementDao,
    companyId: String,
    pricingItems: MutableState<List<JobPricingItemEntity>>,
    doorMeasurements: MutableState<Map<String, TaskMeasurementEntity>>,
    surfaceDao: TaskMeasurementSurfaceDao,
    surfacesByTask: MutableState<Map<String, List<*>>>
) {
    // Measurements are matched to pricing items by the item id, which serves as the task id.
    val taskIds = pricingItems.value.map { it.id }.toSet()
    val measurements = measurementDao.listAllActive(companyId).filter { it.taskId in taskIds }
    // If one task has several DOOR measurements, associateBy keeps the last one.
    doorMeasurements.value = measurements.filter { it.type == "DOOR" }.associateBy { it.taskId }
    // This issues one surface query per matching measurement. When two measurements share a task,
    // the later non-empty list replaces the earlier one.
    val surfaces = LinkedHashMap<String, List<*>>()
    for (measurement in measurements) {
        val list = surfaceDao.listActiveByMeasurement(companyId, measurement.id)
        if (list.isNotEmpty()) {
            surfaces[measurement.taskId] = list
        }
    }
    surfacesByTask.value = surfaces
}

/**
 * Posts a feedback thread with the trimmed message and reply email. The screens are joined with ",
 * ", so ["Jobs", "Materials"] becomes "Jobs, Materials".
 */
private suspend fun sendFeedback(
    companyId: String,
    userId: String,
    selectedScreens: List<String>,
    deviceModel: String,
    osVersion: String,
    supportId: String,
    onSubmitted: (String) -> Unit,
    feedbackMessage: MutableState<String>,
    replyEmail: MutableState<String>,
    errorMessage: MutableState<String?>,
    isSending: MutableState<Boolean>
) {
    try {
        val chooser = FeedbackRepository.createThread(
            companyId,
            userId,
            feedbackMessage.value.trim(),
            selectedScreens.joinToString(", "),
            replyEmail.value.trim(),
            deviceModel,
            "1.0.0-beta.14",
            osVersion,
            supportId,
        )
        // The string returned by createThread goes to the caller. On success isSending is left as
        // is, and only the failure path resets it.
        onSubmitted(chooser)
    } catch (e: Throwable) {
        errorMessage.value = "Couldn't send. Check your connection and try again."
        isSending.value = false
    }
}

/**
 * Creates a job when jobId is null, or updates the stored one. It writes the job to Room, queues
 * it for sync and then runs the saved callback on Main.
 */
private suspend fun saveJob(
    jobId: String?,
    jobDao: JobDao,
    companyId: String,
    selectedCustomerId: String?,
    syncEngine: SyncEngine,
    ctx: Context,
    jobName: MutableState<String>,
    customerName: MutableState<String>,
    onSaved: (String) -> Unit
    ) {
        val now = Instant.now().toString()
        // A new job gets a random UUID; an edit keeps its id.
        val effectiveJobId = jobId ?: UUID.randomUUID().toString()
        
        // Fetch existing job if editing
        val existing = jobId?.let { jobDao.getByIdScoped(companyId, it) }

        // The current selection wins; when editing without one, the stored customer is kept.
        val customerId = selectedCustomerId ?: existing?.customerId
        // With neither a selection nor a stored customer, ContextTask runs on Main and nothing is
        // written.
        if (customerId == null) {
            // A customer is required.
            withContext(Dispatchers.Main, ContextTask(ctx))
            return
        }

        // Keep the original creation time when editing.
        val backfillCreatedAt = existing?.createdAt ?: now

        val updated = JobEntity(
            id = effectiveJobId,
            companyId = companyId,
            customerId = customerId,
            jobName = jobName.value,
            customerName = customerName.value.takeIf { it.isNotBlank() },
            status = existing?.status ?: "Bid in Progress",
            createdAt = backfillCreatedAt,
            updatedAt = now,
            deletedAt = existing?.deletedAt,
            lockedAt = existing?.lockedAt
        )

        // The local row is written before the sync entry is queued and before SavedToastLambda
        // receives the id.
        jobDao.upsert(updated)
        enqueueJobUpsert(syncEngine, companyId, updated)
        withContext(Dispatchers.Main, SavedToastLambda(ctx, onSaved, effectiveJobId))
    }

/**
 * Loads the material, its current prices across all locations, and the names of its preferred
 * chain and location. Each name is assigned only when the matching id exists, so earlier values
 * are not cleared.
 */
private suspend fun loadMaterialDetail(
    materialDao: MaterialDao,
    companyId: String,
    materialId: String,
    priceDao: MaterialPriceDao,
    material: MutableState<MaterialEntity?>,
    prices: MutableState<List<*>>,
    chainDao: StoreChainDao,
    chainName: MutableState<String?>,
    locationDao: StoreLocationDao,
    locationName: MutableState<String?>
) {
    material.value = materialDao.getById(companyId, materialId)
    prices.value = priceDao.currentForMaterialAllLocations(companyId, materialId)
    val chainId = material.value?.preferredChainId
    if (chainId != null) {
        chainName.value = chainDao.getById(chainId)?.name
    }
    // Stops here when the material is missing or has no preferred location.
    val locationId = material.value?.preferredLocationId ?: return
    locationName.value = locationDao.getById(locationId)?.displayName
}

/**
 * Fills the edit fields from an OCR capture once; sale prices come before
 * regular prices.
 */
private suspend fun prefillFromOcrCapture(
    ocrDao: OcrCaptureDao,
    captureId: String,
    capture: MutableState<OcrCaptureEntity?>,
    prefilled: MutableState<Boolean>,
    productName: MutableState<String>,
    sku: MutableState<String>,
    unit: MutableState<String>,
    priceCandidates: MutableState<List<String>>,
    price: MutableState<String>,
    originalName: MutableState<String>,
    originalPrice: MutableState<String>
) {
    // An unknown capture id leaves every state untouched.
    val entity = ocrDao.getById(captureId) ?: return
    capture.value = entity
    // The capture entity is refreshed on every call, but the fields are filled only once, so a
    // reload never overwrites the user's edits.
    if (prefilled.value) return
    productName.value = entity.productName ?: ""
    // The SKU falls back in turn to the item number, then the model number, then "".
    sku.value = entity.skuNumber ?: entity.itemNumber ?: entity.modelNumber ?: ""
    // Defaults to "EA" when there is no unit JSON or its list is empty.
    unit.value = entity.unitCandidatesJson?.let { parseCandidateList(it).firstOrNull() } ?: "EA"
    val salePrices = entity.salePriceCandidatesJson?.let { parseCandidateList(it) } ?: emptyList()
    val regularPrices = entity.priceCandidatesJson?.let { parseCandidateList(it) } ?: emptyList()
    // For example, sale ["9.98"] and regular ["12.48", "9.98"] give candidates ["9.98", "12.48"]
    // and a price of "9.98".
    priceCandidates.value = (salePrices + regularPrices).distinct()
    price.value = salePrices.firstOrNull() ?: regularPrices.firstOrNull() ?: ""
    // Records the prefilled name and price alongside the editable fields.
    originalName.value = entity.productName ?: ""
    originalPrice.value = price.value
    prefilled.value = true
}
