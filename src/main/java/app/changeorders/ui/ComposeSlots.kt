/*
 * Holds fixed composable content for lazy-list items and button rows, built once when the object
 * initializes. Callers pass these values as content parameters instead of writing inline lambdas,
 * so every screen using one shows the same text and styling.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Stateless composable content shared as singletons, so no fresh lambda is
// allocated on each composition.
internal object ComposeSlots {
    val materialsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Materials",
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }
    /**
     * The RowScope receiver matches the content slot of Material3 buttons, so these values can be
     * passed there directly.
     */
    @JvmField
    val approveLockButton: @Composable RowScope.() -> Unit = { Text("Approve & Lock") }
    @JvmField
    val cancelTextButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField
    val editTextButton: @Composable RowScope.() -> Unit = { Text("Edit") }
    /**
     * Same label as deleteTextButton but a separate value, so editing one leaves the other
     * unchanged.
     */
    @JvmField
    val deleteOutlinedButton: @Composable RowScope.() -> Unit = { Text("Delete") }
    @JvmField
    val addMaterialsButton: @Composable RowScope.() -> Unit = { Text("Add Materials") }
    /**
     * Larger heading variant with no padding, distinct from materialsHeader.
     */
    @JvmField
    val materialsListItem: @Composable LazyItemScope.() -> Unit = {
        Text("Materials", style = MaterialTheme.typography.titleLarge)
    }

    // Trailing list item that keeps the last rows clear of the keyboard.
    @JvmField
    val dataItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
    }
    /**
     * The icon has no content description because the "Add Task" text already names the action for
     * accessibility; the 8.dp spacer separates icon and label.
     */
    @JvmField
    val addTaskButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Add, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Add Task")
    }
    @JvmField
    val deleteTextButton: @Composable RowScope.() -> Unit = { Text("Delete") }
    @JvmField
    val cancelFormButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField
    val addChangeOrderButton: @Composable RowScope.() -> Unit = { Text("Add Change Order") }
}
