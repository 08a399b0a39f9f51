/*
 * Implements a one-argument callback whose behaviour is picked by an integer branch fixed at
 * construction. It writes into three caller-owned MutableState slots. Each branch casts the option
 * to the type it expects, so an option of the wrong type throws ClassCastException. Branches 0 and
 * 1 take a Boolean. Branch 2 derives three values from a coordinates object. Branches 3 and 4 turn
 * a typed name into an entity id. Any other branch stores a price string.
 */
package app.changeorders.ui

import androidx.compose.runtime.MutableState
import room.materials.MaterialCategoryEntity
import room.pricing.PricingCategoryEntity

internal class SelectionCallback(
    private val branch: Int,
    private val valueState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val visibilityState: MutableState<Any?>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(option: Any?) {
        when (branch) {
            0 -> {
                val checked = option as Boolean
                valueState.value = checked
                // Checking only records the value, while unchecking also clears the selection and
                // visibility slots.
                if (checked) return
                selectionState.value = null
                visibilityState.value = null
                return
            }
            1 -> {
                val checked = option as Boolean
                valueState.value = checked
                // Only true resets the selection to false and clears visibility; false just
                // records the value.
                if (checked) {
                    selectionState.value = false
                    visibilityState.value = null
                }
                return
            }
            2 -> {
                val coordinates = option as N0.w_2
                val parentCoordinates = coordinates.i()
                val packedSize = if (parentCoordinates != null) app.util.O2_2.b(parentCoordinates.b()) else 0L
                valueState.value = m1.j_2(packedSize)
                selectionState.value = N0.z_2.e(coordinates)
                val bounds = selectionState.value as v0.c_2
                visibilityState.value = v0.b_2(bounds.c())
                return
            }
            3 -> {
                val selectedMaterialName = option as String
                val selectedMaterialCategory = valueState.value as List<MaterialCategoryEntity>
                // The first category whose name equals or contains the option, ignoring case,
                // wins, e.g. "tile" matches "Floor Tile". With no match, every state is left
                // unchanged.
                val matchingMaterial =
                    selectedMaterialCategory.firstOrNull { category ->
                        category.name.equals(selectedMaterialName, ignoreCase = true) ||
                            category.name.contains(selectedMaterialName, ignoreCase = true)
                    } ?: return
                selectionState.value = matchingMaterial.id
                visibilityState.value = null
                return
            }
            4 -> {
                val selectedPricingCategoryName = option as String
                val pricingCategories = valueState.value as List<PricingCategoryEntity>
                val matchedCategory =
                    pricingCategories.firstOrNull { category ->
                        category.name.equals(selectedPricingCategoryName, ignoreCase = true) ||
                            category.name.contains(selectedPricingCategoryName, ignoreCase = true)
                    } ?: return
                selectionState.value = matchedCategory.id
                visibilityState.value = null
                return
            }
            else -> {
                // Every branch number outside 0 to 4 runs this arm. The price text is stored as-is
                // and both flags become true.
                val price = option as String
                valueState.value = price
                selectionState.value = true
                visibilityState.value = true
                return
            }
        }
    }
}
