package app.jobs.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import room.materials.MaterialPricingRepository

/**
 * Looks up a store price for the material once the lookup is enabled and a
 * chain is selected, then fills in the price and the level it came from.
 */
internal suspend fun lookUpMaterialPrice(
    context: Context,
    selectedMaterialId: String,
    priceLookupEnabled: MutableState<Boolean>,
    selectedChainId: MutableState<String?>,
    selectedStoreId: MutableState<String?>,
    selectedPrice: MutableState<String>,
    selectedLevel: MutableState<String?>,
) {
    // When the lookup is off or no chain is chosen, this returns without touching state, so the
    // earlier price and level stay.
    if (!priceLookupEnabled.value) return
    if (selectedChainId.value == null) return
    val sel = MaterialPricingRepository.pickPrice(
        context,
        selectedMaterialId,
        selectedChainId.value!!,
        selectedStoreId.value,
        null,
        null,
    )
    if (sel != null) {
        selectedPrice.value = sel.price.pricePerPackage.toString()
        selectedLevel.value = sel.level.name
    } else {
        // With no match, the level is cleared but the price already in the field is kept.
        selectedLevel.value = null
    }
}
