/*
 * Fills the price and level fields for the material picked in a job. It prefers a selection from
 * MaterialPricingRepository.pickPrice and falls back to the material's stored default unit cost.
 * The caller owns every field as Compose state: load reads the picker, material and unit states
 * and writes the price and level states.
 */
package app.changeorders.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import room.AppDatabase
import room.materials.MaterialPricingRepository

class MaterialPriceLoader(
    private val context: Context,
    private val jobId: String,
    private val database: AppDatabase,
    private val pickerEnabled: MutableState<Boolean>,
    private val selectedMaterialId: MutableState<String?>,
    private val selectedUnit: MutableState<String?>,
    private val priceState: MutableState<String>,
    private val levelState: MutableState<String?>
) {

    suspend fun load() {
        // When the picker is off or no material is chosen, load returns without touching the price
        // or level, so any earlier values stay.
        if (!pickerEnabled.value || selectedMaterialId.value == null) {
            return
        }

        val materialId = selectedMaterialId.value!!
        val selection = MaterialPricingRepository.pickPrice(
            context = context,
            jobId = jobId,
            materialId = materialId,
            preferredUnit = selectedUnit.value,
            companyDefaultId = null,
            manufacturerId = null
        )

        if (selection != null) {
            // The price is written as Double.toString text, so 12.5 becomes "12.5". The level is
            // stored as its name.
            priceState.value = selection.price.pricePerPackage.toString()
            levelState.value = selection.level.name
        } else {
            // No priced selection: fall back to the material's default unit cost
            val mat = database.materialDao().getById(jobId, materialId)
            // A missing material row or a null default cost gives an empty price. Level is cleared
            // because no pricing level applies.
            priceState.value = mat?.defaultUnitCost?.toString().orEmpty()
            levelState.value = null
        }
    }
}
