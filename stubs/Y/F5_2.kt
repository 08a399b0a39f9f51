// Stands in for Y.F5_2, R8's copy of material3's Surface (androidx.compose.material3 1.3.2) with all
// its parameters, called with an explicit composer; colours come as packed Longs and the default mask
// last (Surface's JVM name is mangled).
package Y

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object F5_2 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        d6_2.invokeOn(composer) {
            val surfaceColor = if (default(2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(
                modifier = if (default(0) || modifier == null) Modifier else modifier,
                shape = if (default(1) || shape == null) RectangleShape else shape,
                color = surfaceColor,
                contentColor = if (default(3)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (default(4)) 0.dp else tonalElevation.dp,
                shadowElevation = if (default(5)) 0.dp else shadowElevation.dp,
                border = if (default(6)) null else border,
                content = { body(currentComposer, 0) },
            )
        }
    }
}
