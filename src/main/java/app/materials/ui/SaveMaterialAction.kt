package app.materials.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer.pushMaterial as syncMaterial
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import room.materials.MaterialDao
import room.materials.MaterialEntity
import room.materials.setStorePriceAtLocation

/**
 * A fresh UUID is drawn on every call, so each invocation inserts a separate material rather than
 * updating one.
 */
class SaveMaterialAction(
    val materialKey: String,
    val dao: MaterialDao,
    val syncer: SyncEngine,
    val context: Context,
    val onSaved: (String) -> Unit,
    val nameState: MutableState<String>,
    val categoryState: MutableState<String?>,
    val quantityState: MutableState<String>,
    val priceState: MutableState<String>,
    val storeState: MutableState<String>,
    val parState: MutableState<String>,
    val wasteState: MutableState<String>,
    val supplierState: MutableState<String>,
    val skuState: MutableState<String>,
    val notesState: MutableState<Boolean>,
    val discountState: MutableState<Boolean>,
    val locationState: MutableState<String>,
    val activeState: MutableState<String>,
    val taxableState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds a new materials entity from the input fields, persists it to the database and syncs it.
     * When a store and a price are given, the price is saved as the store price at that location
     * instead of on the entity. Notifies the user and triggers the callback with the new id.
     *
     * @param scope The [CoroutineScope] the action runs in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val timestamp = Instant.now().toString()
        val uniqueId = UUID.randomUUID().toString()
        // The value parsed here may be null. In that case no store price is saved and min stays
        // null.
        val finalName = parseDecimalInput(nameState.value)
        val storeName = categoryState.value
        // This is 1 only when both the category value and the parsed number are non-null. That
        // guarantees the !! calls below cannot throw.
        val validStore  = if (storeName != null  && finalName != null) 1 else 0
        val quantitystring = quantityState.value.trim().toString()
        // Blank input is stored as null rather than as an empty string.
        val unit = if (priceState.value.isBlank()) null else priceState.value
        val storeValue = storeState.value
        // Blank input defaults to "Each" on the entity.
        val category = if (parState.value.isBlank())
                           "Each"
                       else {
                           parState.value
                       }
        // The price is kept on the entity only when it is not saved as a store price
        val min = if (validStore != 0) {
                          null
                      } else {
                          finalName
                      }
        val unitPrice = wasteState.value.trim().toString().toDoubleOrNull()
        // Negative values clamp to 0.0, while unparseable text stays null. For example, "-3"
        // becomes 0.0 and "abc" becomes null.
        val sanitizePrice = unitPrice?.let { if (it < 0.0) 0.0 else it }
        val waste = supplierState.value.trim().toString()
        val sanitizeWaste  = if (waste.isBlank()) null else waste
        val discount  = skuState.value.trim().toString().toDoubleOrNull()
        // Only strictly positive values are kept. For example, "0" becomes null and "2.5" stays
        // 2.5.
        val validDiscount = if (discount != null && discount > 0.0) discount else null
        val entity =
            MaterialEntity(
                uniqueId,
                materialKey,
                quantitystring,
                unit,
                storeValue,
                category,
                min,
                null,
                null,
                sanitizePrice,
                sanitizeWaste,
                validDiscount,
                notesState.value,
                true,
                discountState.value,
                null,
                null,
                if (locationState.value.isBlank()) null else locationState.value,
                if (activeState.value.isBlank()) null else activeState.value,
                taxableState.value,
                categoryState.value,
                null,
                timestamp,
                timestamp,
                null,
                null
            )
        // The row is written before syncing and before the store price, which refers to it by
        // uniqueId.
        dao.upsert(entity)
        syncMaterial(syncer, materialKey, entity)
        if (validStore != 0) {
            // The price is per the material's unit, "Each" when parState is blank.
            setStorePriceAtLocation(
                context,
                materialKey,
                uniqueId,
                storeName!!,
                finalName!!,
                category,
                syncer
            )
        }
        // An exception in any earlier step skips both the toast and the callback.
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        onSaved(uniqueId)
    }
}

/** A typed amount as a number: surrounding blanks and a leading "$" are ignored; other text gives null. */
internal fun parseDecimalInput(text: String): Double? = text.trim().removePrefix("$").trim().toDoubleOrNull()
