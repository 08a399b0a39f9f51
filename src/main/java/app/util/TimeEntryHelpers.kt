/*
 * Provides a Compose form for entering time, plus helpers that read required values from a Bundle.
 * The form keeps its fields in saveable state and derives whether Save is enabled from the hours
 * text. It hands the raw field values to onSave. The Bundle helpers report a missing key through
 * KeyErrors.keyNotFound instead of returning a default.
 */
package app.util

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TimeEntryHelpers {
    @Composable
    fun TimeEntryContent(onCancel: () -> Unit, onSave: (String, String, String, Boolean) -> Unit) {
        // rememberSaveable keeps the type, hours text, note and billable flag across recreation;
        // the form starts as billable work of 1 hour.
        var entryType by rememberSaveable { mutableStateOf("work") }
        var hoursText by rememberSaveable { mutableStateOf("1") }
        var note by rememberSaveable { mutableStateOf("") }
        var billable by rememberSaveable { mutableStateOf(true) }

        // Saving is only allowed for a non-negative whole number of hours.
        val hours = hoursText.toIntOrNull()
        // For example, 3 or 0 enable Save. 1.5 and an empty field parse to null and -2 is
        // negative, so all three disable it.
        val canSave = hours != null && hours >= 0

        Column(
            modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Add Time", style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Picking a chip also resets billable: Work sets it true and Talk sets it false.
                // The checkbox can change it afterwards.
                FilterChip(
                    selected = entryType == "work",
                    onClick = {
                        entryType = "work"
                        billable = true
                    },
                    label = { Text("Work") },
                )
                FilterChip(
                    selected = entryType == "talk",
                    onClick = {
                        entryType = "talk"
                        billable = false
                    },
                    label = { Text("Talk") },
                )
            }
            OutlinedTextField(
                value = hoursText,
                onValueChange = { hoursText = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Hours") },
                singleLine = true,
            )
            OutlinedTextField(
                value = note,
                onValueChange = { note = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Note") },
            )
            Row {
                Checkbox(checked = billable, onCheckedChange = { billable = it })
                Spacer(Modifier.width(8.dp))
                Text("Billable")
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onCancel) { Text("Cancel") }
                Spacer(Modifier.width(8.dp))
                // onSave receives entryType, the unparsed hours text, the note as typed and the
                // billable flag, so the caller does its own parsing of hours.
                TextButton(onClick = { onSave(entryType, hoursText, note, billable) }, enabled = canSave) { Text("Save") }
            }
            Spacer(Modifier.height(8.dp))
        }
    }

    /**
     * A stored MIN_VALUE makes the second lookup return MIN_VALUE rather than MAX_VALUE, so it is
     * returned. A missing key, or one holding a non-int, returns each default in turn and goes to
     * keyNotFound.
     */
    fun getIntOrThrow(key: String, bundle: Bundle): Int {
        val value = bundle.getInt(key, Int.MIN_VALUE)
        // MIN_VALUE may be a stored value; a second lookup with another default tells a missing key apart.
        if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
            KeyErrors.keyNotFound(key)
        }
        return value
    }

    fun getBundleOrThrow(key: String, bundle: Bundle): Bundle {
        // A missing key gives null from getBundle and goes to keyNotFound.
        return bundle.getBundle(key) ?: KeyErrors.keyNotFound(key)
    }

    fun getBundleListOrThrow(key: String, bundle: Bundle): ArrayList<Bundle> {
        // From API 34 the class-checked overload is used; older versions fall back to the
        // deprecated untyped overload, with its warning suppressed.
        val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
            bundle.getParcelableArrayList(key, Bundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList(key)
        }
        return list ?: KeyErrors.keyNotFound(key)
    }

    /**
     * Bundle.get is deprecated, which is why the suppression covers the whole method.
     */
    @Suppress("DEPRECATION")
    fun isNullValue(key: String, bundle: Bundle): Boolean {
        // True only when the key exists and holds null. A missing key gives false, so this tells
        // an explicit null apart from absence.
        return bundle.containsKey(key) && bundle.get(key) == null
    }
}
