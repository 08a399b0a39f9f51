// Stands in for the statics of w0.t_2, R8's androidx.compose.ui.graphics.Color (ui-graphics
// 1.8.2) with its companion merged in. As a type, w0.t_2 is Color itself (see NAMES.md); these
// are the companion colours and the value-class members that Java cannot name, on packed Longs.
package w0

import androidx.compose.ui.graphics.Color

object t_2 {
    /** Color.Black. */
    @JvmField val b: Long = Color.Black.value.toLong()
    /** Color.White. */
    @JvmField val c: Long = Color.White.value.toLong()
    /** Color.Transparent. */
    @JvmField val f: Long = Color.Transparent.value.toLong()
    /** Color.Unspecified. */
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    /** color.copy(alpha = alpha). */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color equality on packed values. */
    @JvmStatic fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
