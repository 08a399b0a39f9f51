/*
 * Holds fixed-text label lambdas for action buttons and one lazy-list item for an empty filter
 * result. Each button label is a RowScope extension, so it fits the content slot of a Row-based
 * button. Each label draws a single Text. cancelButton and otherCancelButton show the same text.
 * Only approveAndLockButton, otherCancelButton and emptyFilterMessageWrapper lack @JvmField, so
 * Java code reaches those through getters rather than fields.
 */
package app.ralvatra

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content of the action buttons, and the list item shown when the filter matches nothing. */
object ActionButtonContent {
    // Button
    val approveAndLockButton: @Composable RowScope.() -> Unit = { Text("Approve & Lock") }

    // TextButton
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    // TextButton
    val otherCancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    // Button
    @JvmField
    val completeButton: @Composable RowScope.() -> Unit = { Text("Complete") }

    // TextButton
    @JvmField
    val unskipButton: @Composable RowScope.() -> Unit = { Text("Un-skip") }

    // OutlinedButton
    @JvmField
    val markCompleteButton: @Composable RowScope.() -> Unit = { Text("Mark Complete") }

    // OutlinedButton
    @JvmField
    val addPurchaseButton: @Composable RowScope.() -> Unit = { Text("Add Purchase") }

    // TextButton
    @JvmField
    val skipButton: @Composable RowScope.() -> Unit = { Text("Skip") }

    // TextButton
    @JvmField
    val uncompleteButton: @Composable RowScope.() -> Unit = { Text("Un-complete") }

    /**
     * The LazyItemScope receiver means this can only run as the content of a lazy-list item. Style
     * and colour are read each time it composes, not stored in the object, so they follow whatever
     * values are current where the item is placed.
     */
    val emptyFilterMessageWrapper: @Composable LazyItemScope.() -> Unit = {
        val style = Y.N6_2.a.current.bodyMedium
        val color = Y.A0_2.a.current.onSurfaceVariant
        Text(
            "No items match this filter.",
            modifier = Modifier.padding(vertical = 24.dp),
            color = color,
            style = style,
        )
    }
}
