/*
 * Chooses the text of a button label inside a Compose row from the integer kind fixed at
 * construction. Calls go through invoke with the row scope, the composer and a flags word. The
 * flags word can skip the whole group. Otherwise one Text with the kind's label is emitted inside
 * the block passed to Y.d6_2.invokeOn.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

class ButtonLabelAction(
    private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {

    override operator fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows skipping. For
        // example, p3 = 16 gives 16 and can skip, while p3 = 17 gives 17 and always redraws.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Kinds 0 to 12 have explicit labels; 13 and any other value, negatives included, fall
        // through to "Stop".
        Y.d6_2.invokeOn(p2) { when (kind) {
            0 -> Text("Cancel")
            1 -> Text("Save")
            2 -> Text("OK")
            3 -> Text("Cancel")
            4 -> Text("Cancel")
            5 -> Text("Save")
            6 -> Text("OK")
            7 -> Text("Cancel")
            8 -> Text("OK")
            9 -> Text("Cancel")
            10 -> Text("Cancel")
            11 -> Text("Start")
            12 -> Text("Cancel")
            else -> Text("Stop")
        } }
    }

    /**
     * Holds fourteen shared instances for kinds 0 to 13. Equal labels still belong to separate
     * objects with different kinds.
     */
    companion object {
        val cancelButton = ButtonLabelAction(0)
        val saveButton = ButtonLabelAction(1)
        val okButton = ButtonLabelAction(2)
        val cancelButton2 = ButtonLabelAction(3)
        val cancelButton3 = ButtonLabelAction(4)
        val saveButton2 = ButtonLabelAction(5)
        val okButton2 = ButtonLabelAction(6)
        val cancelButton4 = ButtonLabelAction(7)
        val okButton3 = ButtonLabelAction(8)
        val cancelButton5 = ButtonLabelAction(9)
        val cancelButton6 = ButtonLabelAction(10)
        val startButton = ButtonLabelAction(11)
        val cancelButton7 = ButtonLabelAction(12)
        val stopButton = ButtonLabelAction(13)
    }
}
