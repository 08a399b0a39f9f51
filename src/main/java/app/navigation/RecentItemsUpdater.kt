/*
 * Rewrites a stored JSON string list so that itemToRemove heads it.
 */
package app.navigation

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import preference.FilterResult
import preference.PreferenceKey

class RecentItemsUpdater(
    val key: PreferenceKey,
    val itemToRemove: String,
) : suspend (FilterResult) -> Unit {
    // Moves the item to the front of the stored list, keeping at most 8 entries.
    override suspend fun invoke(prefs: FilterResult) {
        val stored = prefs.get(key) as String?
        val existing: List<String> = if (stored != null) {
            // A missing or malformed value gives an empty list, so the key ends up holding only
            // itemToRemove.
            runCatching { Json.decodeFromString<List<String>>(stored) }.getOrNull() ?: emptyList()
        } else {
            emptyList()
        }
        // E.g. ["b","a","c"] with "a" becomes ["a","b","c"].
        val updated = (listOf(itemToRemove) + existing.filterNot { it == itemToRemove }).take(8)
        prefs.set(key, Json.encodeToString(updated))
    }
}
