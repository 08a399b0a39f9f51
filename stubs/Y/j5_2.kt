// Stands in for Y.j5_2, R8's copy of the material3 Slider composable (androidx.compose.material3 1.3.2),
// called with an explicit composer and no default mask: value, onValueChange, modifier, enabled,
// valueRange, onValueChangeFinished, colors.
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object j5_2 {
    @JvmStatic
    fun a(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier?, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>, onValueChangeFinished: (() -> Unit)?, colors: SliderColors?,
        composer: Composer, changed: Int,
    ) {
        d6_2.invokeOn(composer) {
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier ?: Modifier,
                enabled = enabled,
                valueRange = valueRange,
                onValueChangeFinished = onValueChangeFinished,
                colors = colors ?: SliderDefaults.colors(),
            )
        }
    }
}
