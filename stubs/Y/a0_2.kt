// Stands in for Y.a0_2, R8's copy of the material3 Checkbox composable (androidx.compose.material3
// 1.3.2), called with an explicit composer; R8 dropped interactionSource (bit 5 of the mask).
package Y

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a0_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: CheckboxColors?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        d6_2.invokeOn(composer) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = if (default(2) || modifier == null) Modifier else modifier,
                enabled = default(3) || enabled,
                colors = if (default(4) || colors == null) CheckboxDefaults.colors() else colors,
            )
        }
    }
}
