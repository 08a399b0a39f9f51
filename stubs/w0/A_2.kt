// Stands in for w0.A_2, R8's merged copy of ui-graphics top-level functions (ColorKt,
// GraphicsLayerModifierKt of androidx.compose.ui.graphics 1.8.2); colours are packed Longs.
package w0

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

object A_2 {
    /** Color(argb Int). */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb Long). */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    /** Color.toArgb() of a packed colour. */
    @JvmStatic fun x(color: Long): Int = Color(color.toULong()).toArgb()

    /** The luminance of a packed colour. */
    @JvmStatic fun s(color: Long): Float = Color(color.toULong()).luminance()

    /** Modifier.graphicsLayer(block). */
    @JvmStatic fun n(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)
}
