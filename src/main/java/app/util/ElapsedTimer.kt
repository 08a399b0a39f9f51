/*
 * Shows a stop-timer form and looks up a SavedStateRegistryOwner stored as a view tag. ElapsedRow
 * turns an ISO-8601 start instant into an hours:minutes label, collects a note and a billable
 * flag, and passes both to onStop. findHostController and setHostController share the tag
 * R.id.session_log_host_tag, so a controller set on a view is found from that view or from any
 * view that reaches it through viewTreeParent.
 */
package app.util

import android.view.View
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
import androidx.savedstate.SavedStateRegistryOwner
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.roundToLong

@Composable
fun ElapsedRow(
    startedAtIso: String,
    category: String,
    onCancel: () -> Unit,
    onStop: (note: String, billable: Boolean) -> Unit,
) {
    var note by rememberSaveable { mutableStateOf("") }
    // Billable starts checked only for the category "work"; every other category starts unchecked,
    // and the checkbox can change it afterwards.
    var billable by rememberSaveable { mutableStateOf(category == "work") }
    // Elapsed seconds are computed once per startedAtIso and are not refreshed while the form
    // stays open; a start in the future gives 0, and a string Instant.parse cannot read throws.
    val elapsedSeconds = remember(startedAtIso) {
        ChronoUnit.SECONDS.between(Instant.parse(startedAtIso), Instant.now()).coerceAtLeast(0L)
    }
    // Elapsed time rounded to whole minutes, shown as hours:minutes
    val totalMinutes = (elapsedSeconds / 60.0).roundToLong()
    // For example, 3,630 seconds gives 60.5 minutes, which roundToLong makes 61, shown as "1:01";
    // minutes are padded to two digits, hours are not.
    val label = String.format("%d:%02d", totalMinutes / 60, totalMinutes % 60)

    // Any category other than "work" is labelled "Talk".
    val categoryLabel = if (category == "work") "Work" else "Talk"

    Column(
        modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Stop Timer", style = MaterialTheme.typography.titleLarge)
        Text("Elapsed: $label ($categoryLabel)")

        OutlinedTextField(
            value = note,
            onValueChange = { note = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Note") },
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = billable, onCheckedChange = { billable = it })
            Spacer(Modifier.width(8.dp))
            Text("Billable")
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Button(onClick = onCancel) { Text("Cancel") }
            Spacer(Modifier.width(8.dp))
            Button(onClick = { onStop(note, billable) }) { Text("Stop") }
        }

        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Checks the given view first, then each ancestor; a tag that is not a SavedStateRegistryOwner is
 * skipped, and the walk returns null once the parent is null or not a View.
 */
fun findHostController(view: android.view.View): SavedStateRegistryOwner? {
    var current: android.view.View? = view
    while (current != null) {
        val owner = current.getTag(R.id.session_log_host_tag) as? SavedStateRegistryOwner
        if (owner != null) return owner
        current = viewTreeParent(current) as? View
    }

    return null
}

fun setHostController(view: android.view.View, controller: SavedStateRegistryOwner?) {
    // Passing null clears the tag, so later lookups pass over this view and continue to its
    // ancestors.
    view.setTag(R.id.session_log_host_tag, controller)
}
