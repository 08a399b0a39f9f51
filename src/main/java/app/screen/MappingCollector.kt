/*
 * Maps each DataStore Preferences emission to one theme value for the downstream collector. Mode 0
 * sends the value stored under themeModeKey, or 0 if it is absent; any other mode sends the value
 * under themeFamilyKey, or "Blueprint" if it is absent.
 */
package app.screen

import androidx.datastore.preferences.core.Preferences
import com.example.ellevel.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val activity: MainActivity,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException for any value that is not Preferences.
                val mappedValue = (value as Preferences)[activity.themeModeKey] ?: 0
                downstream.emit(mappedValue)
            }

            else -> {
                val mappedValue =
                    (value as Preferences)[activity.themeFamilyKey] ?: "Blueprint"
                downstream.emit(mappedValue)
            }
        }
    }
}
