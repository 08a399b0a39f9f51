// Stands in for z.H0_2, R8's merged copy of foundation-layout's size modifiers
// (androidx.compose.foundation.layout.SizeKt 1.8.2). Sizes come in as dp numbers (built callers pass Int or Float); the real
// functions take the Dp value class, so their JVM names are mangled.
package z

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object H0_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction). */
    @JvmStatic fun d(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxWidth(fraction.toFloat())

    /** size(size). */
    @JvmStatic fun n(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /** size(width, height). */
    @JvmStatic fun o(modifier: Modifier, width: Number, height: Number): Modifier = modifier.size(width.toFloat().dp, height.toFloat().dp)

    /** height(height). */
    @JvmStatic fun f(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    /** width(width). */
    @JvmStatic fun r(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)

    /** defaultMinSize(minWidth, minHeight); bit 0 of [defaults] leaves minWidth unset, bit 1 minHeight. */
    @JvmStatic fun b(modifier: Modifier, minWidth: Number, minHeight: Number, defaults: Int): Modifier =
        modifier.defaultMinSize(dp(minWidth.toFloat(), defaults, 0), dp(minHeight.toFloat(), defaults, 1))

    /** widthIn(min, max); bit 0 of [defaults] leaves min unset, bit 1 max. */
    @JvmStatic fun h(modifier: Modifier, min: Number, max: Number, defaults: Int): Modifier =
        modifier.widthIn(dp(min.toFloat(), defaults, 0), dp(max.toFloat(), defaults, 1))

    /** sizeIn(minWidth, minHeight, maxWidth) with maxHeight unset; bits 0-2 of [defaults] as in sizeIn. */
    @JvmStatic fun q(modifier: Modifier, minWidth: Number, minHeight: Number, maxWidth: Number, defaults: Int): Modifier =
        modifier.sizeIn(dp(minWidth.toFloat(), defaults, 0), dp(minHeight.toFloat(), defaults, 1), dp(maxWidth.toFloat(), defaults, 2))

    private fun dp(value: Float, defaults: Int, bit: Int): Dp =
        if (defaults and (1 shl bit) != 0) Dp.Unspecified else value.toFloat().dp
}
