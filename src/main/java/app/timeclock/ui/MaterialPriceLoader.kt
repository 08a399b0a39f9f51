/*
 * Loads a material's current price for a location into Compose state holders shared with the
 * caller. loadEntry acts only when resumeState holds an entry, and runs an ActionCoroutine built
 * from that entry and the shared states as the block on Dispatchers.IO. loadPrice queries the
 * price DAO directly.
 */
package app.timeclock.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.materials.MaterialPriceEntity
import room.timeclock.TimeClockEntryEntity

class MaterialPriceLoader(
    private val resumeState: MutableState<TimeClockEntryEntity?>,
    private val database: AppDatabase,
    private val label: String,
    private val locationState: MutableState<String?>,
    private val materialCodeState: MutableState<String?>,
    private val priceState: MutableState<MaterialPriceEntity?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun loadEntry() {
        resumeState.value?.let { entry ->
            withContext(
                Dispatchers.IO,
                ActionCoroutine(
                    entry,
                    database,
                    label, locationState,
                    materialCodeState,
                    priceState,
                    loadingState
                )
            )
        }
    }

    suspend fun loadPrice() {
        // With no location the price is set to null without a query. With a location,
        // materialCodeState must be non-null, or the !! throws a NullPointerException.
        priceState.value = locationState.value?.let { value ->
            database.materialPriceDao().currentForLocation(
                label,
                materialCodeState.value!!,
                value
            )
        }
        loadingState.value = true
    }
}
