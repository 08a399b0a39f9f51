/*
 * Adapts a flow of preference snapshots into typed values for a downstream collector. Each emitted
 * item is cast to Preferences and the entry under key is read, with caseIndex picking the expected
 * type and the default used when the key is absent. Every call forwards exactly one value
 * downstream.
 */
package app.navigation

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// Maps a preferences snapshot to the value stored under [key], with a per-case default.
class ValueMappingCollector(
    val downstream: FlowCollector<Any?>,
    val key: Preferences.Key<*>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * If a stored value's type differs from the one this case expects, the cast throws instead of
     * falling back to the default.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
        // Cases 0, 3, 4, 5, 6 and 13 share this shape, where a missing flag reads as true.
        val raw = (value as Preferences)[key] as Boolean?
        downstream.emit(raw ?: true)
    }
            1 -> {
        val raw = (value as Preferences)[key] as Float?
        downstream.emit(raw ?: 0.5f)
    }
            2 -> {
                val raw = (value as Preferences)[key] as String?
                // Stored as a JSON array of strings; unreadable data falls back to an empty list
                val list: List<Any?> = if (raw != null) {
                    // A stored ["a","b"] yields that two-item list, while text that is not a JSON
                    // string array fails to decode and yields an empty list.
                    val decode = runCatching {
                        Json.decodeFromString(ListSerializer(String.serializer()), raw)
                    }
                    decode.getOrNull() ?: emptyList()
                } else emptyList()
                downstream.emit(list)
            }
            3 -> {
        val raw = (value as Preferences)[key] as Boolean?
        downstream.emit(raw ?: true)
    }
            4 -> {
        val raw = (value as Preferences)[key] as Boolean?
        downstream.emit(raw ?: true)
    }
            5 -> {
        val raw = (value as Preferences)[key] as Boolean?
        downstream.emit(raw ?: true)
    }
            6 -> {
        val raw = (value as Preferences)[key] as Boolean?
        downstream.emit(raw ?: true)
    }
            // Cases 7 to 9 apply no cast or default, so a missing key emits null.
            7 -> downstream.emit((value as Preferences)[key])
            8 -> downstream.emit((value as Preferences)[key])
            9 -> downstream.emit((value as Preferences)[key])
            10 -> {
        val raw = (value as Preferences)[key] as Int?
        downstream.emit(raw ?: 0)
    }
            11 -> {
        val raw = (value as Preferences)[key] as String?
        downstream.emit(raw ?: "month")
    }
            12 -> {
        // This is the only Boolean case whose missing flag reads as false.
        val raw = (value as Preferences)[key] as Boolean?
        downstream.emit(raw ?: false)
    }
            13 -> {
        val raw = (value as Preferences)[key] as Boolean?
        downstream.emit(raw ?: true)
    }
            else -> {
        // Any index outside 0 to 13 behaves like case 1, reading a Float with default 0.5.
        val raw = (value as Preferences)[key] as Float?
        downstream.emit(raw ?: 0.5f)
    }
        }
    }
}
