/*
 * Provides suspend blocks that receive a CoroutineScope without using it and update Compose state
 * for dimension, material and pricing selection. The primary constructor stores eight loosely
 * typed slots whose meaning depends on branch. The secondary constructors repack typed arguments
 * for branch 3 (dimension reporting) and branch 1 (material lines), while branches 0 and 2 need
 * the primary one. Every branch casts its slots back, so a slot of the wrong type throws
 * ClassCastException.
 */
package app.changeorders.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import measure.DimensionSelection
import measure.DimensionValues
import measure.IncrementSettings
import measure.MeasureIncrement
import room.estimates.RalvaTraMaterialLineEntity
import room.pricing.PricingItemEntity

// Runs one of several state updates, chosen by [branch]; the last four slots hold
// states, lists, maps or values depending on the branch.
internal class SelectionContinuation(
    private val source: Any?,
    private val selectedIdState: MutableState<Any?>,
    private val selectedLabelState: MutableState<Any?>,
    private val quantityState: Any?,
    private val costState: Any?,
    private val scopeState: Any?,
    private val priceState: Any?,
    private val branch: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Puts onChange in source and the four dimensions in the quantity, cost, scope and price
     * slots; branch 3 runs the else arm.
     */
    constructor(
        onChange: (DimensionValues) -> Unit,
        firstDimension: Double?,
        secondDimension: Double?,
        thirdDimension: Double?,
        fourthDimension: Double?,
        selectedIdState: MutableState<Any?>,
        selectedLabelState: MutableState<Any?>,
    ) : this(onChange, selectedIdState, selectedLabelState, firstDimension, secondDimension, thirdDimension, fourthDimension, 3)

    /**
     * Puts materialLines in the scope slot and usedQuantities in the price slot.
     */
    constructor(
        materialId: String?,
        materialLines: List<RalvaTraMaterialLineEntity>,
        selectedIdState: MutableState<Any?>,
        selectedLabelState: MutableState<Any?>,
        usedQuantities: Map<String, Double>,
        quantityState: MutableState<Any?>,
        costState: MutableState<Any?>,
    ) : this(materialId, selectedIdState, selectedLabelState, quantityState, costState, materialLines, usedQuantities, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (branch) {
            0 -> {
                val categoryId = source as String
                if (categoryId == "none") return
                val normalized = categoryId
                // A first selection or reselecting the current id keeps existing entries. Only a
                // switch to a different id resets the dimensions, cost list, scope and increment
                // settings below.
                if (selectedIdState.value == null || selectedIdState.value == categoryId) {
                    selectedIdState.value = categoryId
                    return
                }
                selectedIdState.value = normalized
                selectedLabelState.value = DimensionSelection(null, null, null)
                (quantityState as MutableState<Any?>).value = DimensionValues(null, null, null, null, null, null)
                (costState as MutableState<Any?>).value = emptyList<Any?>()
                (scopeState as MutableState<Any?>).value = null
                (priceState as MutableState<Any?>).value =
                    IncrementSettings(emptyList<Any?>(), MeasureIncrement.HALF_FOOT, null)
                return
            }
            1 -> {
                val materialId = source as String?
                if (materialId == null) {
                    return
                }
                // These two writes happen before the lookup, so they stick even when no line
                // matches.
                selectedIdState.value = true
                selectedLabelState.value = materialId
                val materialLine = scopeState as List<RalvaTraMaterialLineEntity>
                val match = materialLine.firstOrNull { it: RalvaTraMaterialLineEntity -> it.id == materialId }
                if (match == null) return
                val used = (priceState as Map<Any?, Double?>)[match.id] ?: 0.0
                // The remaining quantity is clamped at zero and stored as text. For example, qty
                // 10 with 4 used gives "6.0", and with 12 used gives "0.0". An id missing from the
                // map counts as 0 used.
                val remaining = match.qty - used
                (quantityState as MutableState<Any?>).value = (if (remaining < 0.0) 0.0 else remaining).toString()
                // The unit cost is filled in only while the field is blank, so a typed value is
                // kept. For example, a subtotal of 125 over qty 10 gives "12.50", and qty 0 gives
                // "0.00" instead of dividing.
                if (((costState as MutableState<Any?>).value as String).isBlank()) {
                    val baseUnitCost = if (match.qty > 0.0) match.baseSubtotal / match.qty else 0.0
                    costState.value = String.format("%.2f", baseUnitCost)
                }
                return
            }
            2 -> {
                val canLoadPricing = selectedIdState.value as Boolean
                val selectedQty = selectedLabelState.value
                // With the flag set and a value waiting, the flag is cleared and the value is
                // moved into the quantity slot, and this call ends there.
                if ((canLoadPricing && selectedQty != null)) {
                    selectedIdState.value = false
                    (quantityState as MutableState<Any?>).value = selectedQty
                    return
                }
                if ((costState as MutableState<Any?>).value as Boolean) {
                    // The label id is used only if it differs from the id last recorded in the
                    // quantity slot, so one pricing item is not applied twice.
                    val selectedCostId =
                        (selectedLabelState.value as String?)?.takeIf { it != (quantityState as MutableState<Any?>).value }
                    if (selectedCostId != null) {
                        val pricingItem = source as List<PricingItemEntity>
                        val selectedPricingItem = pricingItem.firstOrNull { it: PricingItemEntity -> it.id == selectedCostId }
                        // An unknown id changes nothing. Otherwise the scope text (empty when
                        // null), the unit price as text and the applied id are written.
                        if (selectedPricingItem == null) return
                        (scopeState as MutableState<Any?>).value = selectedPricingItem.scopeText.orEmpty()
                        (priceState as MutableState<Any?>).value = selectedPricingItem.unitPrice.toString()
                        (quantityState as MutableState<Any?>).value = selectedCostId
                        return
                    }
                }
                return
            }
            else -> {
                // Reports the four stored dimensions and the two state strings as one
                // DimensionValues.
                val onChange = source as (DimensionValues) -> Unit
                onChange.invoke(
                    DimensionValues(
                        quantityState as Double?,
                        costState as Double?,
                        scopeState as Double?,
                        priceState as Double?,
                        selectedIdState.value as String?,
                        selectedLabelState.value as String?,
                    )
                )
                return
            }
        }
    }
}
