/*
 * Checks the entered display name and, if it is present, launches a coroutine that saves the store
 * location through SaveStoreLocationJob. Every form state is handed to the job, so it reads the
 * field values when it runs.
 */
package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.stores.StoreLocationEntity

/**
 * Implements () -> Unit, so an instance can be passed anywhere a plain callback is expected, such
 * as a button handler.
 */
class SaveStoreLocationAction(
    private val scope: CoroutineScope,
    private val nameState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val syncEnabled: Boolean,
    private val context: Context,
    private val dataStore: SyncEngine,
    private val locationId: String,
    private val chainId: String?,
    private val onComplete: () -> Unit,
    private val locationState: MutableState<StoreLocationEntity?>,
    private val addressState: MutableState<String>,
    private val zipState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val hoursState: MutableState<String>,
    private val regionState: MutableState<String>,
    private val extraState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        if (nameState.value.isBlank()) {
            // Whitespace-only names count as blank, so "   " stops here and no job is launched;
            // errorState is written only on this path.
            errorState.value = "Display name is required"
        } else {
            scope.launch {
                // A new job is built on each invocation, inside the launched coroutine.
                app.actions.SaveStoreLocationJob(
                    syncEnabled,
                    context,
                    dataStore,
                    locationId,
                    chainId,
                    onComplete,
                    locationState,
                    nameState,
                    addressState,
                    zipState,
                    phoneState,
                    hoursState,
                    regionState,
                    extraState
                ).execute()
            }
        }
    }
}
