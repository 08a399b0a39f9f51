// Stands in for z.e_2, R8's merged copy of foundation-layout's padding, inset and Spacer functions
// (androidx.compose.foundation.layout 1.8.2). Dp arguments come in as numbers, Int or Float (the real
// functions' JVM names are mangled) and Spacer is called with an explicit composer.
package z

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

object e_2 {
    /** offset { .. }, the offset computed from the density. */
    @JvmStatic fun x(modifier: Modifier, offset: (Density) -> IntOffset): Modifier = modifier.offset(offset)

    /** imePadding(). */
    @JvmStatic fun u(modifier: Modifier): Modifier = modifier.imePadding()

    /** padding(all). */
    @JvmStatic fun B(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** padding(horizontal, vertical). */
    @JvmStatic fun C(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /** padding(horizontal, vertical); a bit set in [defaults] (0 horizontal, 1 vertical) means 0. */
    @JvmStatic fun D(modifier: Modifier, horizontal: Number, vertical: Number, defaults: Int): Modifier =
        modifier.padding(given(horizontal.toFloat(), defaults, 0).dp, given(vertical.toFloat(), defaults, 1).dp)

    /** padding(start, top, end, bottom). */
    @JvmStatic fun E(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)

    /** padding(start, top, end, bottom); a bit set in [defaults] (0 start ... 3 bottom) means 0. */
    @JvmStatic fun F(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, defaults: Int): Modifier =
        modifier.padding(
            given(start.toFloat(), defaults, 0).dp, given(top.toFloat(), defaults, 1).dp,
            given(end.toFloat(), defaults, 2).dp, given(bottom.toFloat(), defaults, 3).dp,
        )

    /** padding(paddingValues). */
    @JvmStatic fun A(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** PaddingValues(horizontal, vertical); a bit set in [defaults] means 0. */
    @JvmStatic fun e(horizontal: Number, vertical: Number, defaults: Int): PaddingValues =
        PaddingValues(given(horizontal.toFloat(), defaults, 0).dp, given(vertical.toFloat(), defaults, 1).dp)

    /** PaddingValues(start, top, end, bottom); a bit set in [defaults] means 0. */
    @JvmStatic fun g(start: Number, top: Number, end: Number, bottom: Number, defaults: Int): PaddingValues =
        PaddingValues(
            given(start.toFloat(), defaults, 0).dp, given(top.toFloat(), defaults, 1).dp,
            given(end.toFloat(), defaults, 2).dp, given(bottom.toFloat(), defaults, 3).dp,
        )

    /** windowInsetsPadding(insets). */
    @JvmStatic fun M(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** Modifier.windowInsetsBottomHeight(insets). */
    @JvmStatic fun K(insets: WindowInsets): Modifier = Modifier.windowInsetsBottomHeight(insets)

    /** Spacer(modifier). */
    @JvmStatic fun h(composer: Composer, modifier: Modifier) {
        Y.d6_2.invokeOn(composer) { Spacer(modifier) }
    }

    private fun given(value: Float, defaults: Int, bit: Int): Float = if (defaults and (1 shl bit) != 0) 0f else value
}
