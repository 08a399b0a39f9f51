/*
 * Saves edits to a material when invoked, reading the loaded entity and the form's MutableState
 * holders. Nothing happens unless an entity is loaded and the name text is non-blank. The work
 * runs in a coroutine on the given scope in a fixed order: an optional per-location store price
 * first, then the local DAO write, then the sync push, then a "Saved" toast and the onSaved
 * callback with the material's id. Each holder is cast to the type the copy expects, so a holder
 * of another type throws inside the coroutine.
 */
package app.materials.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer.pushMaterial as push
import java.time.Instant.now
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.materials.setStorePriceAtLocation
import app.materials.ui.parseDecimalInput as parseCost

internal class MaterialSaveLauncher(
    private val scope: CoroutineScope,
    private val kId: MutableState<Any?>,
    private val kName: MutableState<Any?>,
    private val ctx: Context,
    private val materialId: String,
    private val store: SyncEngine,
    private val materialDao: MaterialDao,
    private val onSaved: (String) -> Unit,
    private val kDescription: MutableState<Any?>,
    private val kQuantity: MutableState<Any?>,
    private val kBarcode: MutableState<Any?>,
    private val kCategory: MutableState<Any?>,
    private val kUnit: MutableState<Any?>,
    private val kCost: MutableState<Any?>,
    private val kLocation: MutableState<Any?>,
    private val kWeightKg: MutableState<Any?>,
    private val kLengthM: MutableState<Any?>,
    private val kLowStock: MutableState<Any?>,
    private val kIsActive: MutableState<Any?>,
    private val kBrand: MutableState<Any?>,
    private val kSku: MutableState<Any?>,
) : () -> Unit {

    override fun invoke() {
        // With no entity in kId the call returns with no save and no toast.
        val entity = kId.value as MaterialEntity?
        if (entity != null) {
            // A blank or whitespace-only name also skips the save, again with no feedback.
            if (!(kName.value as String).isBlank()) {
                scope.launch {
                    // One timestamp is taken per save, as Instant's ISO-8601 text, and becomes
                    // updatedAt.
                    val kLocM = now().toString()
                    val cost = parseCost(kDescription.value as String)
                    // The kQuantity text is used both as the price location here and as
                    // preferredLocationId in the copy below.
                    val price = kQuantity.value as String?
                    // A price with a location is stored per location instead of as the unit cost.
                    val priceStored = price != null && cost != null
                    // The !! below cannot fail because priceStored needs both values non-null.
                    // Once stored per location, defaultUnitCost is set to null.
                    if (priceStored) {
                        // The unit argument follows the same blank-to-"Each" rule as the copy
                        // below, so the stored price and the entity agree on the unit.
                        setStorePriceAtLocation(ctx, materialId, entity.id, price!!, cost!!, (kBarcode.value as String).ifBlank { "Each" }, store)
                    }
                    // Blank text becomes null, except unit, which defaults to "Each". A waste percent
                    // below zero becomes 0.0, so "-2" gives 0.0. A coverage of zero or less becomes null.
                    // Text that does not parse gives null.
                    val updated = entity.copy(
                        name = (kName.value as String).trim(),
                        preferredStore = (kCategory.value as String).ifBlank { null },
                        unit = (kBarcode.value as String).ifBlank { "Each" },
                        defaultUnitCost = if (priceStored) null else cost,
                        storeLocation = (kUnit.value as String).ifBlank { null },
                        sku = (kCost.value as String).ifBlank { null },
                        preferredChainId = kLocation.value as String?,
                        preferredLocationId = kQuantity.value as String?,
                        taxable = kWeightKg.value as Boolean,
                        wasteFactorPct = (kLengthM.value as String).trim().toDoubleOrNull()?.let { if (it < 0.0) 0.0 else it },
                        purchaseUnit = (kLowStock.value as String).trim().ifBlank { null },
                        coveragePerPurchaseUnit = (kIsActive.value as String).trim().toDoubleOrNull()?.takeIf { it > 0.0 },
                        trackInventory = kBrand.value as Boolean,
                        categoryId = kSku.value as String?,
                        updatedAt = kLocM,
                    )
                    // The entity is written locally before it is pushed, so the push sends the
                    // same updated copy that the DAO now holds.
                    materialDao.upsert(updated)
                    push(store, materialId, updated)
                    Toast.makeText(ctx, "Saved", Toast.LENGTH_SHORT).show()
                    // copy leaves id unchanged, so onSaved receives the loaded entity's id.
                    onSaved(updated.id)
                }
            }
        }
    }
}
