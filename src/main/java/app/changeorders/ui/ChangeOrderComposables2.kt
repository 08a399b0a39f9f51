/*
 * Holds shared composable lambdas for the change-order screens: short labels with a RowScope
 * receiver, list rows with a LazyItemScope receiver, and one ColumnScope body for an empty-state
 * card. The receiver types match the content slots of Material3 buttons, LazyColumn items and
 * Card, so each value can be handed straight to one of those. Because they are vals in an object,
 * each lambda is built once and shared by every caller. cardItem renders noLinesCard, so editing
 * that body changes the card row too. resetFlag is the one plain function, and it clears a
 * MutableState that the caller owns.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.MutableState

object ChangeOrderComposables {

    /**
     * Label lambdas carry no click handling, because the enclosing button supplies onClick, so
     * vals with the same text differ only in name.
     */
    val editTextButton: @Composable RowScope.() -> Unit =
        { Text("Edit") }

    val deleteTextButton: @Composable RowScope.() -> Unit =
        { Text("Delete") }

    val saveTextButton: @Composable RowScope.() -> Unit =
        { Text("Save") }

    val cancelTextButton: @Composable RowScope.() -> Unit =
        { Text("Cancel") }

    val editOutlinedButton: @Composable RowScope.() -> Unit =
        { Text("Edit") }

    val editItemTextButton: @Composable RowScope.() -> Unit =
        { Text("Edit") }

    val saveButton: @Composable RowScope.() -> Unit =
        { Text("Save") }

    val cancelOutlinedButton: @Composable RowScope.() -> Unit =
        { Text("Cancel") }

    val reviewTextButton: @Composable RowScope.() -> Unit =
        { Text("Review") }

    val approveTextButton: @Composable RowScope.() -> Unit =
        { Text("Approve") }

    val viewChangeOrderButton: @Composable RowScope.() -> Unit =
        { Text("View Change Order") }

    val deleteOutlinedButton: @Composable RowScope.() -> Unit =
        { Text("Delete") }

    val approveAndLockButton: @Composable RowScope.() -> Unit =
        { Text("Approve & Lock") }

    val cancelItemTextButton: @Composable RowScope.() -> Unit =
        { Text("Cancel") }

    val saveFormButton: @Composable RowScope.() -> Unit =
        { Text("Save") }

    val cancelFormButton: @Composable RowScope.() -> Unit =
        { Text("Cancel") }

    val goBackButton: @Composable RowScope.() -> Unit =
        { Text("No, go back") }

    val cancelDialogButton: @Composable RowScope.() -> Unit =
        { Text("Cancel") }

    val updatePriceButton: @Composable RowScope.() -> Unit =
        { Text("Update price") }

    val saveTextButtonConfirm: @Composable RowScope.() -> Unit =
        { Text("Yes, add materials") }

    // LazyColumn item composables
    val selectAllHintItem: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                "Everything is selected. Untick anything the customer is not taking, and the total updates as you go. Declined lines stay on the change order and print on the approved copy marked not approved, so there is a record of what was offered.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

    /**
     * LazyItemScope lambdas like this one can be passed as the content of a LazyListScope item
     * call.
     */
    val materialsHeader: @Composable LazyItemScope.() -> Unit =
        { SectionHeader("Materials") }

    /**
     * The ColumnScope receiver fits Card's content slot, which is how cardItem uses it, and the
     * inner Column supplies the 12dp padding around both texts.
     */
    val noLinesCard: @Composable ColumnScope.() -> Unit =
        {
            Column(
                modifier = Modifier.padding(12.dp),
            ) {
                Text("No lines yet", style = MaterialTheme.typography.titleMedium)
                // Keeps a 6dp gap between the title and the explanatory line.
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    "Add tasks or materials to this change order, then come back here to preview totals.",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

    val dividerItem: @Composable LazyItemScope.() -> Unit =
        { Divider() }

    /**
     * The height follows the IME inset, so it is zero while the keyboard is hidden and equals the
     * keyboard height while it shows, letting the last rows scroll above the keyboard.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit =
        { Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime)) }

    /**
     * The icon has a null contentDescription because the adjacent Text already gives the button
     * its accessible label, and an 8dp spacer separates the two.
     */
    val addMaterialButton: @Composable RowScope.() -> Unit =
        {
            Icon(Icons.Filled.Add, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text("Add Material")
        }

    /**
     * fillMaxWidth stretches the card to the list's width, and its body is the shared noLinesCard
     * lambda.
     */
    val cardItem: @Composable LazyItemScope.() -> Unit =
        {
            Card(
                modifier = Modifier.fillMaxWidth(),
                content = noLinesCard,
            )
        }

    val deleteDialogButton: @Composable RowScope.() -> Unit =
        { Text("Delete") }

    val deleteItemOutlinedButton: @Composable RowScope.() -> Unit =
        { Text("Delete") }

    val cancelItemButton: @Composable RowScope.() -> Unit =
        { Text("Cancel") }

    /** Hands a busy flag back once a send has finished. */
    fun resetFlag(flag: MutableState<Boolean>) {
        // Writing the state makes any composable that reads flag.value recompose with the busy
        // flag cleared.
        flag.value = false
    }
}
