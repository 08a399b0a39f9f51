// Stands in for z.e_2, R8's merged copy of foundation-layout's padding, inset and Spacer functions
// (androidx.compose.foundation.layout 1.8.2). Dp arguments come in as raw floats (the real
// functions' JVM names are mangled) and Spacer is called with an explicit composer.
package z

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object e_2 {
    /** padding(all). */
    @JvmStatic fun B(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical). */
    @JvmStatic fun C(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical); a bit set in [defaults] (0 horizontal, 1 vertical) means 0. */
    @JvmStatic fun D(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(given(horizontal, defaults, 0).dp, given(vertical, defaults, 1).dp)

    /** padding(start, top, end, bottom). */
    @JvmStatic fun E(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom); a bit set in [defaults] (0 start ... 3 bottom) means 0. */
    @JvmStatic fun F(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            given(start, defaults, 0).dp, given(top, defaults, 1).dp,
            given(end, defaults, 2).dp, given(bottom, defaults, 3).dp,
        )

    /** padding(paddingValues). */
    @JvmStatic fun A(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** PaddingValues(horizontal, vertical); a bit set in [defaults] means 0. */
    @JvmStatic fun e(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(given(horizontal, defaults, 0).dp, given(vertical, defaults, 1).dp)

    /** PaddingValues(start, top, end, bottom); a bit set in [defaults] means 0. */
    @JvmStatic fun g(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingValues =
        PaddingValues(
            given(start, defaults, 0).dp, given(top, defaults, 1).dp,
            given(end, defaults, 2).dp, given(bottom, defaults, 3).dp,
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
