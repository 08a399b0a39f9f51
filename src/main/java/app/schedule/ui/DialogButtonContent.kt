/*
 * Shows a fixed text label picked by an integer index, so a caller holds a preset instance and
 * calls it like a function inside a composable to emit that label. The companion object supplies
 * named presets, and invoke maps each index to its string. Index 11 is the only label that gets
 * its own style and color, read at composition time from N6_2.a.current and A0_2.a.current.
 */
package app.schedule.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import Y.A0_2
import Y.N6_2
import Y.*

// Text content for buttons and list items, chosen by index.
class DialogButtonContent(val index: Int) {
    // Many presets share a label: indices 2, 4, 6, 8 and 10 all render "Cancel", and indices 3, 5,
    // 7 and 9 all render "OK", so the name only tells callers apart.
    companion object {
        val deleteButton  = DialogButtonContent(0)
        val saveButton    = DialogButtonContent(1)
        val cancelButton  = DialogButtonContent(2)
        val okButton      = DialogButtonContent(3)
        val cancelButton2 = DialogButtonContent(4)
        val okButton2     = DialogButtonContent(5)
        val cancelButton3 = DialogButtonContent(6)
        val okButton3     = DialogButtonContent(7)
        val cancelButton4 = DialogButtonContent(8)
        val okButton4     = DialogButtonContent(9)
        val cancelButton5 = DialogButtonContent(10)
        val noCrewLabel   = DialogButtonContent(11)
        val viewTimelineButton = DialogButtonContent(12)
        val editButton    = DialogButtonContent(13)
        val deleteOutlinedButton = DialogButtonContent(14)
        val deleteButton2 = DialogButtonContent(15)
        /**
         * Index 16 has no branch of its own in invoke and reaches the else branch, which renders
         * "Cancel".
         */
        val cancelButton6 = DialogButtonContent(16)
    }

    @Composable
    operator fun invoke() {
        // Any index outside 0 to 15, including negative values from a directly built instance,
        // falls through to "Cancel" instead of failing.
        when (index) {
            0  -> Text("Delete")
            1  -> Text("Save")
            2  -> Text("Cancel")
            3  -> Text("OK")
            4  -> Text("Cancel")
            5  -> Text("OK")
            6  -> Text("Cancel")
            7  -> Text("OK")
            8  -> Text("Cancel")
            9  -> Text("OK")
            10 -> Text("Cancel")
            11 -> Text("No crew assigned yet",
                style = N6_2.a.current.bodySmall,
                color = A0_2.a.current.onSurfaceVariant)
            12 -> Text("View Timeline")
            13 -> Text("Edit")
            14 -> Text("Delete")
            15 -> Text("Delete")
            else -> Text("Cancel")
        }
    }
}
