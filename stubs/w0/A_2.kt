// Stands in for w0.A_2, R8's merged copy of ui-graphics top-level functions (ColorKt of
// androidx.compose.ui.graphics 1.8.2) whose JVM names are mangled; colours are packed Longs.
package w0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

object A_2 {
    /** Color.toArgb() of a packed colour. */
    @JvmStatic fun x(color: Long): Int = Color(color.toULong()).toArgb()

    /** The luminance of a packed colour. */
    @JvmStatic fun s(color: Long): Float = Color(color.toULong()).luminance()
}
