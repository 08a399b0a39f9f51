/*
 * Supplies the label content for row buttons, one shared instance per variant from the companion.
 * Variants 2 and 3 both show "Save", and 4 and 5 (along with any higher value) both show "Cancel",
 * so the separate constants differ only by variant number.
 */
package app.pricing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Text content of the edit, delete, save and cancel buttons, chosen by [variant]. */
class ButtonContentLambda(@JvmField val variant: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> buttonText("Edit", composer, changed)
            1 -> buttonText("Delete", composer, changed)
            2 -> buttonText("Save", composer, changed)
            3 -> buttonText("Save", composer, changed)
            4 -> buttonText("Cancel", composer, changed)
            else -> buttonText("Cancel", composer, changed)
        }
    }

    // Skips the group when nothing changed, otherwise emits the label with default text styling
    private fun buttonText(text: String, composer: Composer, changed: Int) {
        // The masked value equals 16 only when bit `0x10` is set and bit `0x01` is clear. For
        // example, `changed` = 16 skips if the composer is skipping, while 17 or 0 always emits
        // the text.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Y.d6_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                6, 0, 262142,
            )
        }
    }

    /**
     * Callers reuse these six fixed instances rather than allocating a new lambda for each button.
     */
    companion object {
        @JvmField
        val EDIT_TEXT_BUTTON = ButtonContentLambda(0)

        @JvmField
        val DELETE_OUTLINED_BUTTON = ButtonContentLambda(1)

        @JvmField
        val SAVE_BUTTON = ButtonContentLambda(2)

        @JvmField
        val SAVE_TEXT_BUTTON = ButtonContentLambda(3)

        @JvmField
        val CANCEL_TEXT_BUTTON = ButtonContentLambda(4)

        @JvmField
        val CANCEL_OUTLINED_BUTTON = ButtonContentLambda(5)
    }
}
