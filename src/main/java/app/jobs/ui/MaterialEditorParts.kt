package app.jobs.ui

import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import java.util.UUID
import room.AppDatabase
import room.jobs.JobMaterialEntity
import room.stores.StoreLocationEntity
import room.stores.StoreLocationDao

/** The material editor's store lookups: a store location by its name or by id. */
class StoreLookup(private val dao: StoreLocationDao) {
    suspend fun findByName(accountId: String, name: String): StoreLocationEntity? = dao.findByDisplayName(accountId, name)
    suspend fun findById(id: String): StoreLocationEntity? = dao.getById(id)
}

fun AppDatabase.storeDao() = StoreLookup(storeLocationDao())

/** A store location's name, as the editor shows it. */
val StoreLocationEntity.name: String get() = displayName

/**
 * Saves a material line of a job from the material editor: a new line when [id] is null, else the
 * line [id] with the form's values. Catalogue lines keep their material's id; the line is priced
 * at [unitPrice] (its cost, and its price, which the editor fills its Price from when the line is
 * edited), marked up by [markupPct] or, without one, the account's [orgRate].
 * The line is written and queued for sync; its id is returned. [jobId] is the account and [phase]
 * the job, as the editor names them; [optionIds] puts the line in the first option group given.
 */
suspend fun SyncEngine.upsertJobMaterial(
    jobId: String?,
    materialId: String?,
    categoryId: String?,
    phase: String?,
    quantity: Int,
    orgRate: Double?,
    pricesIncVat: Boolean,
    source: String,
    id: String?,
    name: String,
    unit: String,
    unitPrice: Double?,
    vatPct: Double?,
    markupPct: Double?,
    wastePct: Double?,
    productCode: String,
    notes: String,
    storeId: String?,
    optionIds: List<String>,
    taskId: String? = null,
): String {
    val accountId = requireNotNull(jobId)
    val dao = database.jobMaterialDao()
    val now = clock()
    val catalogueName = materialId?.let { database.materialDao().getById(accountId, it)?.name }
    val existing = id?.let { dao.getById(accountId, it) }
    val base = existing ?: JobMaterialEntity(
        id = UUID.randomUUID().toString(), accountId = accountId, jobId = requireNotNull(phase), taskId = taskId,
        materialId = materialId, name = name, unit = unit, unitCost = null, unitPrice = null, markupPct = null,
        taxable = true, qty = 0.0, useOnHand = false, reservedQty = 0.0, consumedQty = 0.0, lineTotal = null, notes = null,
        storeLocationId = null, priceFallbackLevel = null, createdAt = now, updatedAt = now, deletedAt = null, phase = source,
    )
    val line = base.copy(
        materialId = materialId,
        name = catalogueName ?: name.trim(),
        unit = unit.trim(),
        unitCost = unitPrice,
        unitPrice = unitPrice,
        markupPct = markupPct ?: orgRate,
        qty = quantity.toDouble(),
        notes = notes.trim().ifBlank { null },
        storeLocationId = storeId,
        wasteFactorPct = wastePct,
        optionGroupId = optionIds.firstOrNull() ?: base.optionGroupId,
        updatedAt = now,
    )
    dao.upsert(line)
    SyncOps.enqueueJobMaterialUpsert(this, accountId, line)
    return line.id
}
