/*
 * Turns the pricing-line editor's form state into a JobPricingItemEntity, stores it through the
 * DAO, and enqueues the same entity for sync. For area and door measure types it also writes the
 * matching measurement records under the line's id. An existing entity keeps its id and creation
 * time. Otherwise the id and createdAt from an earlier save are written back into idState and
 * createdAtState, so saving again updates the same row instead of creating a new one. save
 * suspends and must run in a coroutine, and savingState is reset to false on every exit, including
 * failures.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.approval.AreaMeasurement
import app.approval.DoorMeasure
import app.approval.LinearMeasurement
import app.approval.UnitNames
import app.repository.TaskMeasurementSync
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import room.AppDatabase
import room.jobs.JobPricingItemDao
import room.jobs.JobPricingItemEntity
import room.pricing.PricingItemEntity
import java.time.Instant
import java.util.UUID

/**
 * Holds the screen's MutableState objects by reference, reads them only when save runs, and writes
 * back the id, creation time, selected id and saving flag.
 */
internal class PricingItemSaver(
    private val existingEntity: JobPricingItemEntity?,
    private val pricingItems: List<PricingItemEntity>,
    private val measureType: String,
    private val jobId: String,
    private val taskId: String,
    private val pricingItemDao: JobPricingItemDao,
    private val syncClient: SyncEngine,
    private val database: AppDatabase,
    private val onSaved: (String?) -> Unit,
    private val shapeType: String?,
    private val idState: MutableState<String?>,
    private val isMeasuredState: MutableState<Boolean>,
    private val pricingItemIdState: MutableState<String?>,
    private val nameState: MutableState<String>,
    private val unitState: MutableState<String>,
    private val unitPriceState: MutableState<String>,
    private val surfaceListState: MutableState<List<AreaMeasurement>>,
    private val areaState: MutableState<AreaMeasurement>,
    private val linearMeasureState: MutableState<LinearMeasurement>,
    private val doorState: MutableState<DoorMeasure>,
    private val quantityState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val taxableState: MutableState<Boolean>,
    private val notesState: MutableState<String>,
    private val tagState: MutableState<String>,
    private val createdAtState: MutableState<String?>,
    private val sourceState: MutableState<String?>,
    private val sourceIdState: MutableState<String?>,
    private val selectedIdState: MutableState<String?>,
    private val savingState: MutableState<Boolean>
) {
    suspend fun save() {
        // The saving flag is cleared whether the save completes or fails.
        try {
            val now = Instant.now().toString()
            // Priority is the existing entity's id, then an id written back by an earlier save,
            // then a new UUID.
            val id = existingEntity?.id ?: idState.value ?: UUID.randomUUID().toString()

            // A catalog item is only looked up in measured mode. If pricingItemIdState matches no
            // item, the typed form fields are used instead.
            val selectedPricingItem = if (isMeasuredState.value) {
                pricingItems.firstOrNull { it.id == pricingItemIdState.value }
            } else null

            // The catalog name wins over the typed name, and the typed name is trimmed.
            val resolvedName = selectedPricingItem?.name
                ?: nameState.value.trim()
            val resolvedUnit = selectedPricingItem?.unit ?: unitState.value
            val normalizedUnit = UnitNames.canonicalUnit(resolvedUnit)
            // Unlike name and unit, a typed price wins over the catalog price whenever it parses.
            // A blank or non-numeric entry falls back to the catalog price, then to 0.0.
            val resolvedUnitPrice = unitPriceState.value.toDoubleOrNull()
                ?: selectedPricingItem?.unitPrice
                ?: 0.0
            // When no catalog item is selected, the line keeps any catalog link it already had.
            val resolvedPricingItemId = selectedPricingItem?.id ?: existingEntity?.pricingItemId

            val shapeKey: String?
            val dimensionsSummary: String?
            val quantity: Double

            // Measured quantities apply only in measured mode. An unmeasured line of any type
            // takes the else branch and uses the typed quantity.
            when {
                measureType == "area_2d" && isMeasuredState.value -> {
                    val totalArea = CommonUtils.totalArea(surfaceListState, areaState)
                    // A missing total area prices the line at quantity 0.
                    quantity = totalArea ?: 0.0
                    shapeKey = "area_2d"
                    dimensionsSummary = CommonUtils.describeSurfaces(
                        surfaceListState.value,
                        areaState.value,
                        quantity
                    )
                }
                measureType == "linear_ft" && isMeasuredState.value -> {
                    quantity = linearMeasureState.value.totalFeet ?: 0.0
                    shapeKey = "linear_ft"
                    dimensionsSummary = "Total: ${CommonUtils.formatDecimal(quantity)} LF"
                }
                (measureType == "door_slab_basic" || measureType == "door_unit_basic") && isMeasuredState.value -> {
                    shapeKey = measureType
                    dimensionsSummary = CommonUtils.describeDimensions(doorState.value, measureType)
                    // Door types count units from the quantity field, defaulting to 1.0 when it is
                    // blank or not a number.
                    quantity = quantityState.value.toDoubleOrNull() ?: 1.0
                }
                else -> {
                    shapeKey = null
                    dimensionsSummary = null
                    quantity = quantityState.value.toDoubleOrNull() ?: 1.0
                }
            }

            val resolvedDescription = descriptionState.value
            val resolvedTaxable = taxableState.value
            // Blank notes and tag are stored as null rather than as empty text.
            val resolvedNotes = if (notesState.value.isBlank()) null else notesState.value
            val resolvedTag = if (tagState.value.isBlank()) null else tagState.value
            // No tax or markup is applied here: for example, 120.5 sq ft at 2.0 gives a lineTotal
            // of 241.0.
            val computedTotal = quantity * resolvedUnitPrice
            // An existing creation time is kept across edits, and only updatedAt moves to now.
            val createdAt = existingEntity?.createdAt ?: createdAtState.value ?: now
            val sourceType = sourceState.value
            val sourceId = sourceIdState.value

            // jobId is the account and taskId the job the line belongs to; the tag is its room.
            val entity = (existingEntity ?: JobPricingItemEntity(
                id = id, accountId = jobId, jobId = taskId, name = resolvedName, unit = normalizedUnit,
                unitPrice = resolvedUnitPrice, taxable = resolvedTaxable, qty = quantity, createdAt = createdAt, updatedAt = now,
            )).copy(
                id = id,
                pricingItemId = resolvedPricingItemId,
                scopeTextSnapshot = resolvedDescription,
                name = resolvedName,
                unit = normalizedUnit,
                unitPrice = resolvedUnitPrice,
                taxable = resolvedTaxable,
                instanceNotes = resolvedNotes,
                roomName = resolvedTag,
                measurementProfile = shapeKey,
                measurementSummary = dimensionsSummary,
                qty = quantity,
                lineTotal = computedTotal,
                createdAt = createdAt,
                updatedAt = now,
                deletedAt = null,
            )

            // The local write happens before the enqueue, so the queued upsert carries the same
            // entity that was stored.
            pricingItemDao.upsert(entity)
            SyncOps.enqueueJobPricingItemUpsert(syncClient, jobId, entity)

            idState.value = id
            createdAtState.value = entity.createdAt

            // Surfaces are stored under the line id. With an empty surface list, the single area
            // measurement is synced as the only surface.
            if (measureType == "area_2d" && isMeasuredState.value) {
                val syncHelper = TaskMeasurementSync(
                    database.taskMeasurementDao(),
                    database.taskMeasurementSurfaceDao(),
                    syncClient,
                    jobId,
                    database
                )
                syncHelper.syncSurfaces(id, surfaceListState.value.ifEmpty { listOf(areaState.value) })
            }
            // Unlike the area branch, this runs for both door types whether or not the line is in
            // measured mode.
            if (measureType == "door_slab_basic" || measureType == "door_unit_basic") {
                val syncHelper = TaskMeasurementSync(
                    database.taskMeasurementDao(),
                    database.taskMeasurementSurfaceDao(),
                    syncClient,
                    jobId,
                    database
                )
                val measure = doorState.value
                syncHelper.upsertDoorMeasurement(id, measure.length, measure.height, measure.depth, measure.jamb, measure.hand, measure.swing)
            }

            // The caller is notified only after all writes succeed. The new id becomes the
            // selection only when shapeType is null.
            onSaved(id)
            if (shapeType == null) {
                selectedIdState.value = id
            }
        } finally {
            savingState.value = false
        }
    }
}
