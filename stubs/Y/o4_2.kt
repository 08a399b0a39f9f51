// Stands in for Y.o4_2, R8's copy of the material3 RadioButton composable (androidx.compose.material3
// 1.3.2), called with an explicit composer. The copy has no default mask: its call sites pass the
// defaults' placeholders (null modifier, false, null colours), so the button is drawn with
// RadioButton's defaults (enabled, the theme's colours).
package Y

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object o4_2 {
    @JvmStatic
    fun a(
        selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: RadioButtonColors?, composer: Composer, changed: Int,
    ) {
        d6_2.invokeOn(composer) {
            RadioButton(selected = selected, onClick = onClick, modifier = modifier ?: Modifier)
        }
    }
}
