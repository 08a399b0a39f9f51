// Stands in for Y.I5_2, R8's copy of the material3 Switch composable (androidx.compose.material3
// 1.3.2), called with an explicit composer; R8 dropped thumbContent (bit 3) and interactionSource
// (bit 6), which the default mask still counts.
package Y

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object I5_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: SwitchColors?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        d6_2.invokeOn(composer) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = if (default(2) || modifier == null) Modifier else modifier,
                enabled = default(4) || enabled,
                colors = if (default(5) || colors == null) SwitchDefaults.colors() else colors,
            )
        }
    }
}
