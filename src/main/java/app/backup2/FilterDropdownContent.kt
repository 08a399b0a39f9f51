/*
 * Renders one of two read-only exposed dropdown pickers, chosen by mode, that save the user's pick
 * to a preference. Mode 1 matches option keys as numbers, and every other mode matches them as
 * strings. The caller owns the expanded flag and the selected value. The box toggles the flag, and
 * a click writes the option's key through writePreference on the given scope and then closes the
 * menu. The field's text is the label of the option whose key equals the selected value, or a
 * fixed fallback label when none does.
 */
package app.backup2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.prefs.PreferenceKey
import app.prefs.writePreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each option pairs a stored key with its display label, and key names the preference that a click
 * writes.
 */
class FilterDropdownContent(
    private
    val mode: Int,
    private
    val expanded: MutableState<Boolean>,
    private
    val options: List<Pair<Any?, String>>,
    private
    val selected: State<Any?>,
    private
    val scope: CoroutineScope,
    private
    val context: Context,
    private
    val key: PreferenceKey?
) {
    /**
     * The casts below need keys and selection to fit the mode: non-null Numbers for mode 1,
     * Strings otherwise, or a ClassCastException or NullPointerException is thrown during
     * composition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only 1 picks the numeric branch, so 0, 2 or any other value falls through to the text
        // branch.
        when (mode) {

            1 -> {
                // Options keyed by number
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { expanded.value = it },
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    // Both sides go through toInt, so a Long key 3L matches an Int selection 3,
                    // while 3.7 and 3 both become 3 and also match; with no match the field shows
                    // the fallback.
                    val cur = options.firstOrNull {
                        (it.first as Number).toInt() == (selected.value as Number).toInt()
                    }?.second ?: "Sunday"
                    // An empty onValueChange with readOnly keeps the text fixed, and menuAnchor
                    // ties the menu's placement and toggling to this field.
                    OutlinedTextField(
                        value = cur,
                        onValueChange = { },
                        readOnly = true,
                        label = { Text("Week starts on") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                        modifier = Modifier.menuAnchor().fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        for (opt in options) {
                            // Converting once per item lets the click lambda capture a plain Int.
                            // The launch returns at once, so expanded is cleared before the write
                            // finishes.
                            val value = (opt.first as Number).toInt()
                            DropdownMenuItem(
                                text = { Text(opt.second) },
                                onClick = {
                                    scope.launch { writePreference(context, key, value) }
                                    expanded.value = false
                                }
                            )
                        }
                    }
                }
            }

            else -> {
                // Options keyed by text
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { expanded.value = it },
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    // Equality against a nullable String lets a null key match a null selection.
                    val cur = options.firstOrNull { it.first == selected.value as String? }?.second ?: "Month"
                    OutlinedTextField(
                        value = cur,
                        onValueChange = { },
                        readOnly = true,
                        label = { Text("Period") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                        modifier = Modifier.menuAnchor().fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        for (opt in options) {
                            // This cast has no null allowance, so a text-mode option with a null
                            // key throws here even though the match above accepts it.
                            val value = opt.first as String
                            DropdownMenuItem(
                                text = { Text(opt.second) },
                                onClick = {
                                    scope.launch { writePreference(context, key, value) }
                                    expanded.value = false
                                }
                            )
                        }
                    }
                }
            }
        }
    }

}
