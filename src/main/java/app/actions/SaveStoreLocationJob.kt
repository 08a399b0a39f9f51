/*
 * Saves a store location from form states and then pushes it to sync. When sync is enabled and a
 * location is already loaded, the loaded entity is copied with the new field values and a fresh
 * timestamp and stored through updateLocation. Otherwise ensureLocation is called with the chain
 * id. On either path, the resulting entity goes to pushStoreLocationRow, and onComplete runs last.
 */
package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import com.example.ellevel.data.sync.pushStoreLocationRow
import room.stores.StoreLocationEntity
import room.stores.StoreRepository

class SaveStoreLocationJob(
    private val syncEnabled: Boolean,
    private val context: Context,
    private val dataStore: SyncEngine,
    private val locationId: String,
    private val chainId: String?,
    private val onComplete: () -> Unit,
    private val locationState: MutableState<StoreLocationEntity?>,
    private val nameState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val zipState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val hoursState: MutableState<String>,
    private val regionState: MutableState<String>,
    private val extraState: MutableState<String>
) {
    suspend fun execute() {
        // True only when sync is on and a location is loaded. If either is missing, the create
        // path runs, even when a location exists.
        val isLocal = syncEnabled && locationState.value != null
        val pendingReview: StoreLocationEntity

        if (!isLocal) {
            // Without a chain there is nothing to create or push.
            val selectedChainId = chainId ?: locationState.value?.chainId ?: return
            // Only the name is trimmed. Other fields keep their spacing, so " 12345 " is stored as
            // it is, while "   " becomes null.
            val newName = nameState.value.trim()
            val zip = zipState.value
            val normalizedZip = if (!zip.isBlank()) zip else null
            val phone = phoneState.value
            val normalizedPhone = if (!phone.isBlank()) phone else null
            val hours = hoursState.value
            val normalizedHours = if (!hours.isBlank()) hours else null
            val region = regionState.value
            val normalizedRegion = if (!region.isBlank()) region else null
            val address = addressState.value
            val normalizedAddress = if (!address.isBlank()) address else null
            val extra = extraState.value
            val normalizedExtra = if (!extra.isBlank()) extra else null
            // Hours goes into the state column, region into city and extra into storeNumber; the
            // update branch below uses the same mapping.
            val nextLocation = StoreRepository.ensureLocation(
                context,
                locationId,
                selectedChainId,
                newName,
                zip = normalizedZip,
                phone = normalizedPhone,
                state = normalizedHours,
                city = normalizedRegion,
                address = normalizedAddress,
                storeNumber = normalizedExtra
            )
            pendingReview = nextLocation
        } else {
            // The non-null assertion holds because isLocal was computed from this same value.
            val existingLocation = locationState.value!!
            val newName = nameState.value.trim()
            val address = addressState.value
            val normalizedAddress = if (!address.isBlank()) address else null
            val zip = zipState.value
            val normalizedZip = if (!zip.isBlank()) zip else null
            val phone = phoneState.value
            val normalizedPhone = if (!phone.isBlank()) phone else null
            val hours = hoursState.value
            val normalizedHours = if (!hours.isBlank()) hours else null
            val region = regionState.value
            val normalizedRegion = if (!region.isBlank()) region else null
            val extra = extraState.value
            val normalizedExtra = if (!extra.isBlank()) extra else null
            // updatedAt is set to the current instant in Instant's ISO-8601 text form; the create
            // path passes no timestamp here.
            val location = existingLocation.copy(
                displayName = newName,
                zip = normalizedZip,
                phone = normalizedPhone,
                state = normalizedHours,
                city = normalizedRegion,
                address = normalizedAddress,
                storeNumber = normalizedExtra,
                updatedAt = java.time.Instant.now().toString()
            )
            pendingReview = location
            StoreRepository.updateLocation(context, location)
        }

        // The row is pushed under locationId rather than an id read from the entity; onComplete
        // runs only if this call returns without throwing.
        pushStoreLocationRow(dataStore, locationId, pendingReview)
        onComplete()
    }
}
