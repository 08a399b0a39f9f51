/*
 * Records one manual stock movement for a material within an estimate, then refreshes the on-hand
 * display. Invoking the instance runs four steps in order, all in the caller's coroutine: it
 * builds the movement row, upserts it through the DAO, pushes it through SyncTransfer, and then
 * recomputes on-hand from the DAO. Both Compose states are written only at the end, so they change
 * only after the write and the push have returned.
 */
package app.inventory.composables

import androidx.compose.runtime.MutableState
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import room.materials.InventoryMovementDao
import room.materials.InventoryMovementEntity
import app.sync.SyncEngine

/**
 * Title: InventoryAdjustment
 * File: InventoryAdjustment.kt
 * Purpose: Records a manual inventory movement, syncs it and refreshes the on-hand quantity.
 */
internal class InventoryAdjustment(
    private val receive: Boolean,
    private val quantity: Double,
    private val materialId: String,
    private val estimateId: String,
    private val note: String,
    private val reference: String,
    private val movementDao: InventoryMovementDao,
    private val syncClient: SyncEngine,
    private val onHandState: MutableState<Double?>,
    private val inStockState: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val movement = buildMovement()
        movementDao.upsert(movement)
        com.example.ellevel.data.sync.SyncTransfer.pushInventoryMovement(syncClient, materialId, movement)
        val updatedOnHand = movementDao.computeOnHand(materialId, estimateId)
        onHandState.value = updatedOnHand
        // A null on-hand total counts as 0, so a total of 2.5 gives true, while 0.0, -1.0 or null
        // give false.
        inStockState.value = (updatedOnHand ?: 0.0) > 0
    }

    private fun buildMovement(): InventoryMovementEntity {
        // One timestamp string is passed to both timestamp arguments, so the two values match
        // exactly.
        val nowIso = java.time.Instant.now().toString()
        // A receive stores the quantity as given, and any other adjustment negates it, so a
        // quantity of 3.0 is stored as -3.0. Blank note or reference text is stored as null.
        val movementQty = if (receive) quantity else -quantity
        val type = if (receive) "receive" else "adjust"
        return InventoryMovementEntity(
            UUID.randomUUID().toString(),
            materialId,
            estimateId,
            null,
            null,
            note.ifBlank { null },
            type,
            movementQty,
            reference.ifBlank { null },
            nowIso,
            nowIso,
            null
        )
    }
}
