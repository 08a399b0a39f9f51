// Stands in for text.TextStyle2, the decompiler's name for Compose's TextStyle (androidx.compose.ui
// text 1.8.2) where built Java code calls its copy: copy's JVM name is mangled (its colour and sizes
// are value classes), so Java cannot name it. R8 kept the arguments up to the ninth; `defaults` has
// one bit per TextStyle.copy parameter left at its default. The callers (RoomScreens' headings) give
// the font weight alone (bit 2 clear), the only argument handed on.
package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextStyle2 {
    /** TextStyle.copy(fontWeight = fontWeight) when bit 2 of [defaults] is clear. */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?,
        letterSpacing: Long, baselineShift: Any?, lineHeight: Long, textIndent: Any?, defaults: Int,
    ): TextStyle = if (defaults and 4 == 0) style.copy(fontWeight = fontWeight) else style
}
