/*
 * Checks a price form and starts its save. invoke parses the cost-per-unit text and checks the
 * canSave flag on the calling thread. Only when both pass does it launch handleNavigation on the
 * scope with the parsed cost, the price entity, the callbacks and the remaining form state
 * holders.
 */
package app.materials.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.materials.MaterialPriceDao
import room.materials.MaterialPriceEntity

internal class PriceSaveAction(
    private val canSave: Boolean, private val ctx: Context, private val scope: CoroutineScope, private val costPerUnit: MutableState<Any?>,
    private val priceId: String, private val store: SyncEngine, private val priceDao: MaterialPriceDao, private val materialId: String,
    private val price: MaterialPriceEntity, private val onDone: (Any?, Any?) -> Any?, private val onClose: () -> Unit,
    private val packageQuantity: MutableState<Any?>, private val packageUnit: MutableState<Any?>, private val currency: MutableState<Any?>,
    private val supplierId: MutableState<Any?>, private val activityId: MutableState<Any?>, private val confidence: MutableState<Any?>,
    private val pricedAt: MutableState<Any?>, private val sourceUrl: MutableState<Any?>, private val receiptImagePath: MutableState<Any?>,
) : () -> Unit {

    override fun invoke() {
        var ppu = MaterialPriceUi.packageUnits
        val cost = (costPerUnit.value as String).toDoubleOrNull()
        // Either failure shows the same toast and launches nothing.
        if (cost == null || !canSave) {
            Toast.makeText(ctx, "Select a location and enter a valid price", Toast.LENGTH_SHORT).show()
            return
        }
        // The MutableState holders themselves are passed on, not snapshots of their values.
        scope.launch { handleNavigation(ctx, priceId, store, priceDao, materialId, price, cost, onDone, onClose, packageQuantity, packageUnit, currency, supplierId, activityId, confidence, pricedAt, sourceUrl, receiptImagePath) }
    }
}
