/*
 * Holds the content of a dialog button, chosen by an integer kind: when called as a three-argument
 * function with a row scope, composer and change flags, it draws one text label. The companion
 * keeps one shared instance per kind under two sets of names.
 */
package app.backup2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class DialogButtonContent(
    val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    /** As a button's content lambda, which the holders (SettingKeys2, ToggleKeys) wrap. */
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) { Content(rowScope) }

    @Composable
    fun Content(rowScope: RowScope) {
        // Kinds 0, 1 and 2 draw "Save", "Cancel" and "Reset & Re-pull"; any other kind, such as 3
        // for otherCancelLabel, also draws "Cancel".
        when (kind) {
            0 -> {
                Text("Save")
            }
            1 -> {
                Text("Cancel")
            }
            2 -> {
                Text("Reset & Re-pull")
            }
            else -> {
                Text("Cancel")
            }
        }
    }

    companion object {
        val saveLabel = DialogButtonContent(0)
        val cancelLabel = DialogButtonContent(1)
        val resetLabel = DialogButtonContent(2)
        val otherCancelLabel = DialogButtonContent(3)

        /** The holders' names for the same labels. */
        @JvmField val SAVE = saveLabel
        @JvmField val CANCEL = cancelLabel
        @JvmField val RESET = resetLabel
        /**
         * The same kind-3 instance as otherCancelLabel: it shows the same text as CANCEL but is a
         * separate object.
         */
        @JvmField val DISMISS = otherCancelLabel
    }
}
