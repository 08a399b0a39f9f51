/*
 * Picks a fixed label by integer index and renders it as a Compose Text. Several indices share the
 * same label, index 9 is a body-styled empty-list message, and any index outside 0 through 11
 * shows "New Store".
 */
package app.actions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun StoreButtons(index: Int) {
    when (index) {
        0 -> Text("Save")
        1 -> Text("Cancel")
        2 -> Text("Save")
        3 -> Text("Cancel")
        4 -> Text("Edit")
        5 -> Text("Delete")
        6 -> Text("Edit")
        7 -> Text("Delete")
        8 -> Text("Add Location")
        9 -> Text("No locations yet. Tap \"Add Location\" to add one.", style = MaterialTheme.typography.bodyMedium)
        10 -> Text("Save")
        11 -> Text("Cancel")
        else -> {
            Text("New Store")
        }
    }
}
