package ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The top edge of the bottom bar (app.util.showBottomBar's header): a divider, light on the dark
 * theme and dark on the light one.
 */
fun bottomBarHeader(isDark: Boolean, composer: Composer, changed: Int) {
    Y.d6_2.invokeOn(composer) {
        HorizontalDivider(color = (if (isDark) Color.White else Color.Black).copy(alpha = 0.12f))
    }
}
