// Stands in for Y.D3_2, R8's copy of the material3 Surface composable (androidx.compose.material3
// 1.3.2) with the shape and shadow left at their defaults, called with an explicit composer and
// colours as packed Longs (Surface's JVM name is mangled).
package Y

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object D3_2 {
    /** Surface(modifier, color, contentColor, tonalElevation, border, content); a 0 contentColor means contentColorFor(color). */
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, contentColor: Long, tonalElevation: Float, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        d6_2.invokeOn(composer) {
            val surfaceColor = Color(color.toULong())
            Surface(
                modifier = modifier ?: Modifier,
                color = surfaceColor,
                contentColor = if (contentColor == 0L) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = tonalElevation.dp,
                border = border,
                content = { body(currentComposer, 0) },
            )
        }
    }

}
