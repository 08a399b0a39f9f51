// Stands in for t.n_2, R8's merged copy of foundation modifiers and composables
// (androidx.compose.foundation 1.8.2: background, clickable, verticalScroll, rememberScrollState, Image).
// Colours come in as packed Longs, and rememberScrollState and Image are called with an explicit composer.
package t

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object n_2 {
    /** background(color, shape). */
    @JvmStatic fun f(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** clickable(enabled, onClickLabel, onClick); bit 0 of [defaults] leaves enabled true, bit 1 the label null. */
    @JvmStatic fun j(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = defaults and 1 != 0 || enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )

    /** verticalScroll(state, enabled). */
    @JvmStatic fun q(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)

    /** rememberScrollState(). */
    @JvmStatic fun p(composer: Composer): ScrollState {
        lateinit var state: ScrollState
        Y.d6_2.invokeOn(composer) { state = rememberScrollState() }
        return state
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha); bits 3-6 of [defaults] leave alignment, contentScale, alpha and colorFilter at their defaults. */
    @JvmStatic fun c(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        Y.d6_2.invokeOn(composer) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                alignment = if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
                contentScale = if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                alpha = if (defaults and 32 != 0) 1f else alpha,
            )
        }
    }
}
