/*
 * Moves data between Compose form state and the local database. The save methods read MutableState
 * fields, build Room entities, upsert them locally and push them through the sync engine. The load
 * methods copy one stored change-order line back into form state, and a did-load flag limits each
 * to a single fill. saveCertification uploads a local photo before writing, so the record can
 * carry the uploaded URL. saveMaterial writes the material first, then an optional starting-stock
 * movement that refers to the new material id.
 */
package app.certification.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.approval.UnitNames
import com.example.ellevel.data.sync.RemoteSync
import com.example.ellevel.data.sync.SyncTransfer
import java.time.Instant
import java.util.UUID
import app.repository.StorageRepo
import room.AppDatabase
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import room.jobs.JobPricingItemEntity
import room.materials.InventoryMovementEntity
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.users.CertificationEntity
import app.sync.SyncEngine

class CertificationSaveJob {
    /**
     * Returns the certificate id passed in, after the local upsert and the sync push. Both
     * timestamp fields are set to the given now, whatever an existing record with this id held.
     */
    suspend fun saveCertification(
        context: Context,
        companyId: String,
        userId: String,
        certId: String,
        now: String,
        database: AppDatabase,
        syncEngine: SyncEngine,
        photoUrlState: MutableState<Uri?>,
        uploadFailedState: MutableState<Boolean>,
        nameState: MutableState<String>,
        issuedDateState: MutableState<String>,
        issuerState: MutableState<String>,
        validUntilState: MutableState<String>,
        documentUrlState: MutableState<String>,
        notesState: MutableState<String>,
    ): String {
        // With no photo selected this is null, and resolvedPhotoUrl stays null unless the
        // local-path branch runs.
        val photoUri = photoUrlState.value?.toString()
        var resolvedPhotoUrl: String? = photoUri
        // A local photo is uploaded first; on failure the local reference is kept and the failure flagged.
        if (StorageRepo.isLocalPath(photoUri)) {
            // The non-null assertion throws if isLocalPath ever reports true for a null path.
            val localFile = StorageRepo.resolveToLocalFile(context, photoUri!!)
            if (localFile == null) {
                uploadFailedState.value = true
            } else {
                val uploaded = StorageRepo.uploadCertAttachment(companyId, userId, certId, localFile)
                if (uploaded != null) {
                    // Pairs the uploaded URL with the local file it came from. Only then does the
                    // stored URL switch from the local reference to the uploaded one.
                    StorageRepo.seedCertCache(context, uploaded, localFile)
                    resolvedPhotoUrl = uploaded
                } else {
                    uploadFailedState.value = true
                }
            }
        }
        // Optional text fields are trimmed, and blank ones become null. For example, an issuer of
        // "   " is stored as null and " ACME " as "ACME".
        val issuedDate = issuedDateState.value.trim()
        val issuer = issuerState.value.trim()
        val notes = notesState.value.trim()
        // The name is trimmed but never nulled, so a blank name is stored as "". The valid-until
        // and document URL values go in exactly as typed, untrimmed and possibly blank.
        val entity = CertificationEntity(
            certId,
            companyId,
            userId,
            nameState.value.trim(),
            if (!issuedDate.isBlank()) issuedDate else null,
            if (!issuer.isBlank()) issuer else null,
            validUntilState.value,
            documentUrlState.value,
            if (!notes.isBlank()) notes else null,
            resolvedPhotoUrl,
            now,
            now,
            null,
        )
        // The local write comes before the remote push. The push still runs when the upload
        // failed, so it carries whatever photo reference was resolved.
        database.certificationDao().upsert(entity)
        RemoteSync.pushCertification(syncEngine, companyId, entity)
        return entity.id
    }

    /**
     * Fills the material form from a change-order line at most once. Nothing changes when the flag
     * is already set or the line is null. The flag is set before the store lookup suspends, so a
     * second call made meanwhile returns early.
     */
    suspend fun loadChangeOrderMaterial(
        material: ChangeOrderMaterialLineEntity?,
        database: AppDatabase,
        didLoadState: MutableState<Boolean>,
        markupEnabledState: MutableState<Boolean>,
        nameState: MutableState<String>,
        unitState: MutableState<String>,
        unitCostState: MutableState<String>,
        markupPctState: MutableState<String>,
        qtyState: MutableState<String>,
        taxableState: MutableState<Boolean>,
        scopeTextState: MutableState<String>,
        optionGroupIdState: MutableState<String?>,
        optionLabelState: MutableState<String?>,
        materialCommonIdState: MutableState<String?>,
        chainIdState: MutableState<String?>,
        storeLocationIdState: MutableState<String?>,
        priceFallbackLevelState: MutableState<String?>,
    ) {
        if (didLoadState.value || material == null) {
            return
        }
        didLoadState.value = true
        // Markup is switched off on every load, even when the line has a markup percentage. That
        // percentage is still copied into its own field.
        markupEnabledState.value = false
        nameState.value = material.name
        unitState.value = UnitNames.canonicalUnit(material.unit)
        // Nullable numbers become "" for empty text fields. A cost of 4.5 shows as "4.5".
        unitCostState.value = material.unitCost?.toString() ?: ""
        markupPctState.value = material.markupPct?.toString() ?: ""
        qtyState.value = material.qty.toString()
        taxableState.value = material.taxable
        scopeTextState.value = material.scopeTextSnapshot ?: ""
        optionGroupIdState.value = material.optionGroupId
        optionLabelState.value = material.optionLabel
        materialCommonIdState.value = material.materialCommonId
        // Chain and store state change only when the line names a store. If the lookup finds no
        // such store, both become null. If the line has no store, the previous values stay.
        if (material.storeLocationId != null) {
            val store = database.storeLocationDao().getById(material.storeLocationId)
            chainIdState.value = store?.chainId
            storeLocationIdState.value = store?.id
        }
        priceFallbackLevelState.value = material.priceFallbackLevel
    }

    /**
     * Uses the same once-only guard as the material loader. It also works out whether the task is
     * linked to a catalog pricing item in the given company.
     */
    suspend fun loadChangeOrderTask(
        task: ChangeOrderTaskLineEntity?,
        database: AppDatabase,
        companyId: String,
        didLoadState: MutableState<Boolean>,
        nameState: MutableState<String>,
        unitState: MutableState<String>,
        unitPriceState: MutableState<String>,
        qtyState: MutableState<String>,
        taxableState: MutableState<Boolean>,
        scopeTextState: MutableState<String>,
        notesState: MutableState<String>,
        roomNameState: MutableState<String?>,
        optionGroupIdState: MutableState<String?>,
        optionLabelState: MutableState<String?>,
        linkedToPricingState: MutableState<Boolean>,
        categoryIdState: MutableState<String?>,
        pricingItemIdState: MutableState<String?>,
    ) {
        if (didLoadState.value || task == null) {
            return
        }
        didLoadState.value = true
        nameState.value = task.name
        unitState.value = UnitNames.canonicalUnit(task.unit)
        // Price and quantity are always present here and become plain text. A quantity of 2.0
        // shows as "2.0".
        unitPriceState.value = task.unitPrice.toString()
        qtyState.value = task.qty.toString()
        taxableState.value = task.taxable
        scopeTextState.value = task.scopeTextSnapshot ?: ""
        notesState.value = task.instanceNotes ?: ""
        roomNameState.value = task.roomName
        optionGroupIdState.value = task.optionGroupId
        optionLabelState.value = task.optionLabel
        // A line without a pricing item id is marked unlinked. The method returns early, leaving
        // the category and pricing-item state untouched.
        val pricingItemId = task.pricingItemId
        if (pricingItemId == null) {
            linkedToPricingState.value = false
            return
        }
        // The link counts only if the item still exists under this company. A missing item marks
        // the line unlinked and again leaves category and item state unchanged.
        val pricingItem = database.pricingItemDao().getById(companyId, pricingItemId)
        if (pricingItem != null) {
            linkedToPricingState.value = true
            categoryIdState.value = pricingItem.categoryId
            pricingItemIdState.value = pricingItem.id
        } else {
            linkedToPricingState.value = false
        }
    }

    /**
     * Follows the task loader step for step, but starts from a job pricing item. Its own
     * pricingItemId is resolved against the company catalog in the same way.
     */
    suspend fun loadChangeOrderJobPricing(
        item: JobPricingItemEntity?,
        database: AppDatabase,
        companyId: String,
        didLoadState: MutableState<Boolean>,
        nameState: MutableState<String>,
        unitState: MutableState<String>,
        unitPriceState: MutableState<String>,
        qtyState: MutableState<String>,
        taxableState: MutableState<Boolean>,
        scopeTextState: MutableState<String>,
        notesState: MutableState<String>,
        roomNameState: MutableState<String?>,
        optionGroupIdState: MutableState<String?>,
        optionLabelState: MutableState<String?>,
        linkedToPricingState: MutableState<Boolean>,
        categoryIdState: MutableState<String?>,
        pricingItemIdState: MutableState<String?>,
    ) {
        if (didLoadState.value || item == null) {
            return
        }
        didLoadState.value = true
        nameState.value = item.name
        unitState.value = UnitNames.canonicalUnit(item.unit)
        unitPriceState.value = item.unitPrice.toString()
        qtyState.value = item.qty.toString()
        taxableState.value = item.taxable
        scopeTextState.value = item.scopeTextSnapshot ?: ""
        notesState.value = item.instanceNotes ?: ""
        roomNameState.value = item.roomName
        optionGroupIdState.value = item.optionGroupId
        optionLabelState.value = item.optionLabel
        val pricingItemId = item.pricingItemId
        if (pricingItemId == null) {
            linkedToPricingState.value = false
            return
        }
        val pricingItem = database.pricingItemDao().getById(companyId, pricingItemId)
        if (pricingItem != null) {
            linkedToPricingState.value = true
            categoryIdState.value = pricingItem.categoryId
            pricingItemIdState.value = pricingItem.id
        } else {
            linkedToPricingState.value = false
        }
    }

    /**
     * Always creates a new material with a fresh random id, so calling it twice stores two
     * materials. onSaved receives the new id after the Toast is shown.
     */
    suspend fun saveMaterial(
        context: Context,
        companyId: String,
        materialDao: MaterialDao,
        database: AppDatabase,
        syncEngine: SyncEngine,
        onSaved: (String) -> Unit,
        nameState: MutableState<String>,
        skuState: MutableState<String>,
        unitState: MutableState<String>,
        unitCostState: MutableState<String>,
        vendorState: MutableState<String>,
        notesState: MutableState<String>,
        addStartingStockState: MutableState<Boolean>,
        startingQtyState: MutableState<String>,
        storeLocationIdState: MutableState<String>,
    ) {
        val now = Instant.now().toString()
        val materialId = UUID.randomUUID().toString()
        val sku = skuState.value
        val unit = unitState.value
        val vendor = vendorState.value
        val notes = notesState.value
        // SKU, vendor and notes are checked for blank but stored untrimmed, so " A1 " keeps its
        // spaces. A blank unit defaults to "ea". The unit cost is trimmed and parsed, so "12,50"
        // or "" gives null.
        val material = MaterialEntity(
            materialId,
            companyId,
            nameState.value.trim(),
            if (sku.isBlank()) null else sku,
            null,
            if (unit.isBlank()) "ea" else unit,
            unitCostState.value.trim().toDoubleOrNull(),
            null,
            null,
            taxable = false,
            isCommon = true,
            trackInventory = true,
            reorderPoint = null,
            reorderQty = null,
            preferredStore = if (vendor.isBlank()) null else vendor,
            storeLocation = null,
            notes = if (notes.isBlank()) null else notes,
            deletedAt = null,
            createdAt = now,
            updatedAt = now,
            archivedAt = null,
        )
        // The material is written and pushed before any stock movement, so the movement's
        // materialId refers to an existing record.
        materialDao.upsert(material)
        SyncTransfer.pushMaterial(syncEngine, companyId, material)
        // A starting stock is recorded only when the option is on and the quantity parses to a
        // positive number. "5" adds a receive movement of 5.0, while "0", "-2" or "abc" add
        // nothing. The material is still saved in every case.
        if (addStartingStockState.value) {
            val startingQty = startingQtyState.value.toDoubleOrNull()
            if (startingQty != null && startingQty > 0.0) {
                val movementNow = Instant.now().toString()
                val movementId = UUID.randomUUID().toString()
                val storeLocationId = storeLocationIdState.value
                // The movement is typed "receive" with a fixed note. A blank store selection is
                // stored as no store.
                val movement = InventoryMovementEntity(
                    movementId,
                    companyId,
                    materialId,
                    null,
                    null,
                    if (storeLocationId.isBlank()) null else storeLocationId,
                    "receive",
                    startingQty,
                    "Starting quantity",
                    movementNow,
                    movementNow,
                    null,
                )
                database.inventoryMovementDao().upsert(movement)
                SyncTransfer.pushInventoryMovement(syncEngine, companyId, movement)
            }
        }
        // Runs whether or not a stock movement was written. onSaved receives the id generated
        // above.
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        onSaved(materialId)
    }
}
