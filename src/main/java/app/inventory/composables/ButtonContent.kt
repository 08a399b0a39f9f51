/*
 * Supplies the content lambdas for the app's buttons as one class, with the text chosen by a fixed
 * index. Compose calls invoke with the button's RowScope, the composer and a change mask. The
 * index selects one case of a when, and that when runs inside the block given to Y.d6_2.invokeOn.
 * Each case checks whether it can skip before it emits anything. The companion object keeps one
 * shared instance for each index from 0 to 16.
 */
package app.inventory.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

/**
 * Content of the app's buttons, chosen by [index]: a text label, or for index 11 an add icon,
 * a spacer and a label.
 */
class ButtonContent(private val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The index is fixed when the object is built, so each instance always draws the same content.
     * Several indices share a label: 0 and 3 both give "Save", 1 and 7 give "Add stock", and 4 and
     * 8 give "Remove stock".
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) { when (index) {
        // The infix and binds tighter than ==, so the mask is tested first. With changed = 0x10
        // the masked value is 0x10, so the case jumps to the group end when the composer is
        // skipping. With changed = 0x11 the masked value is 0x11, so the text is drawn.
        0 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Save") }
        1 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Add stock") }
        2 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Cancel") }
        3 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Save") }
        4 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Remove stock") }
        5 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Edit material") }
        6 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Untrack item") }
        7 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Add stock") }
        8 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Remove stock") }
        9 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Delete") }
        10 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Cancel") }
        // Only this case emits more than one child, placed in row order: an add icon with no
        // content description, an 8 dp gap, then the label.
        11 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else {
            Icon(Icons.Filled.Add, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text("Add")
        } }
        12 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Track") }
        13 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Create New Item") }
        14 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Material") }
        15 -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Untrack") }
        else -> { if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else Text("Cancel") }
    } }

    companion object {
        @JvmField val SaveButtonContent = ButtonContent(0)
        @JvmField val AddStockButtonContent = ButtonContent(1)
        @JvmField val CancelTextButtonContent = ButtonContent(2)
        @JvmField val SaveTextButtonContent = ButtonContent(3)
        @JvmField val RemoveStockOutlinedButtonContent = ButtonContent(4)
        @JvmField val EditMaterialTextButtonContent = ButtonContent(5)
        @JvmField val UntrackItemTextButtonContent = ButtonContent(6)
        @JvmField val AddStockButtonAltContent = ButtonContent(7)
        @JvmField val RemoveStockOutlinedButtonAltContent = ButtonContent(8)
        @JvmField val DeleteTextButtonContent = ButtonContent(9)
        @JvmField val CancelTextButtonAltContent = ButtonContent(10)
        @JvmField val AddFilledTonalButtonContent = ButtonContent(11)
        @JvmField val TrackTextButtonContent = ButtonContent(12)
        @JvmField val CreateNewItemOutlinedButtonContent = ButtonContent(13)
        @JvmField val MaterialTextButtonContent = ButtonContent(14)
        @JvmField val UntrackTextButtonContent = ButtonContent(15)
        /**
         * Index 16 has no case of its own, so it falls to else and shows "Cancel", as would any
         * index outside 0 to 15.
         */
        @JvmField val CancelTextButtonDefaultContent = ButtonContent(16)
    }
}
