/*
 * Provides a Modifier extension that wraps the receiver with e_2.u and passes the result, the
 * given state and true to n_2.q. It also provides a menu icon that is built once and cached, made
 * of three filled horizontal bars in a 24 by 24 viewport.
 */
package app.ui4

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import t.n_2
import t.w0_2
import z.e_2

public fun Modifier.applyScrollState(state: w0_2): Modifier =
    n_2.q(e_2.u(this), state, true)

var cachedMenuIcon: ImageVector? = null

val menuIcon: ImageVector
    get() {
        // Returns the cached instance when present; otherwise it builds, stores and returns a new
        // one.
        val cached = cachedMenuIcon
        if (cached != null) return cached
        val built = ImageVector.Builder(
            name = "Filled.Menu",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)),
                 stroke = null,
                 fillAlpha = 1.0f,
                 strokeAlpha = 1.0f,
                 pathFillType = PathFillType.NonZero) {
                // Each subpath is an 18 by 2 bar from x 3 to 21, covering y 16 to 18, then 11 to
                // 13, then 6 to 8.
                moveTo(3.0f, 18.0f)
                horizontalLineToRelative(18.0f)
                verticalLineToRelative(-2.0f)
                lineTo(3.0f, 16.0f)
                verticalLineToRelative(2.0f)
                close()
                moveTo(3.0f, 13.0f)
                horizontalLineToRelative(18.0f)
                verticalLineToRelative(-2.0f)
                lineTo(3.0f, 11.0f)
                verticalLineToRelative(2.0f)
                close()
                // This bar starts at its top-left corner instead of the bottom-left but traces the
                // corners in the same direction, so it fills the same way.
                moveTo(3.0f, 6.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(18.0f)
                lineTo(21.0f, 6.0f)
                lineTo(3.0f, 6.0f)
                close()
            }
        }.build()
        cachedMenuIcon = built
        return built
    }
