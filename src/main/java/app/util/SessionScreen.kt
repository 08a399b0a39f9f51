/*
 * Builds a start-timer form and a set of small Bundle writers. StartScreen keeps category,
 * description, billable and project as local state, passes them with timerType to onStart when
 * Start is tapped, and calls onCancel on Cancel. Description, billable and project use
 * rememberSaveable and survive recreation, while category uses remember and starts again at "work"
 * after it. Each Bundle helper wraps exactly one put call on the bundle it receives.
 */
package app.util

import android.content.Intent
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
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StartScreen(
    sessionId: String?,
    onCancel: () -> Unit,
    onStart: (category: String, timerType: String?, description: String, billable: Boolean, project: String) -> Unit,
) {
    // Category starts as "work", matching billable starting as true below.
    var category by remember { mutableStateOf("work") }
    val timerType by remember { mutableStateOf<String?>(null) }
    var description by rememberSaveable { mutableStateOf("") }
    var billable by rememberSaveable { mutableStateOf(true) }
    var project by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Start Timer", style = MaterialTheme.typography.titleLarge)

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selecting a chip also resets billable: Work sets it true and Talk sets it false,
            // overwriting any earlier manual checkbox change.
            FilterChip(
                selected = category == "work",
                onClick = {
                    category = "work"
                    billable = true
                },
                label = { Text("Work") },
            )
            FilterChip(
                selected = category == "talk",
                onClick = {
                    category = "talk"
                    billable = false
                },
                label = { Text("Talk") },
            )
        }

        OutlinedTextField(
            value = description,
            onValueChange = { description = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Description") },
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox can override the chip's default until a chip is tapped again.
            Checkbox(checked = billable, onCheckedChange = { billable = it })
            Spacer(Modifier.width(8.dp))
            Text("Billable")
        }

        OutlinedTextField(
            value = project,
            onValueChange = { project = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Project") },
            singleLine = true,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Button(onClick = onCancel) { Text("Cancel") }
            Spacer(Modifier.width(8.dp))
            // onStart receives the values as they stand at the click; description and project are
            // passed unchanged and may be empty.
            Button(onClick = { onStart(category, timerType, description, billable, project) }) { Text("Start") }
        }

        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Stores an explicit null under key, so the bundle contains the key while getString returns null
 * for it.
 */
fun putNullString(key: String, bundle: Bundle) {
    bundle.putString(key, null)
}

/**
 * Writes the intent under one fixed key; a null intent stores a null entry rather than removing
 * the key.
 */
fun putDeepLinkIntent(bundle: Bundle, intent: Intent?) {
    bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
}

/**
 * Puts the nested bundle under key, replacing any earlier value stored under the same key.
 */
fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
    bundle.putBundle(key, value)
}

fun putStringValue(bundle: Bundle, key: String, value: String) {
    bundle.putString(key, value)
}

/**
 * The key may be null; the list is stored as a string ArrayList under it.
 */
fun putStringListValue(bundle: Bundle, key: String?, list: List<String>) {
    // Reuse the list when it already is an ArrayList, as Bundle requires one
    bundle.putStringArrayList(key, list as? ArrayList<String> ?: ArrayList(list))
}
