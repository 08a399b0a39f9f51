/*
 * Draws one of two decorations into a DrawScope, chosen by constructor parameter order: color then
 * alpha gives a full-size fade, alpha then color gives a line. The color arrives as a packed Long
 * and is rebuilt with Color(ULong) on each draw.
 */
package app.navigation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class GradientDrawer : (DrawScope) -> Unit {
    private val variant: Int
    private val alpha: Float
    private val color: Long

    constructor(alpha: Float, color: Long) {
        variant = 1
        this.alpha = alpha
        this.color = color
    }

    constructor(color: Long, alpha: Float) {
        variant = 0
        this.color = color
        this.alpha = alpha
    }

    // Variant 0 draws a vertical fade; otherwise a horizontal line whose thickness is alpha in dp.
    override fun invoke(scope: DrawScope) {
        with(scope) {
            if (variant == 0) {
                // The gradient spans the full height, transparent at top and bottom, and peaks in
                // the middle at the given color with alpha replacing its own alpha.
                drawRect(
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color(color.toULong()).copy(alpha = alpha),
                                Color.Transparent,
                            ),
                        ),
                )
            } else {
                // Centring the stroke at half its own thickness puts it flush against the top
                // edge: alpha 2 at density 3 gives a 6 px stroke centred at y 3, which covers y 0
                // to 6.
                val strokeWidth = alpha.dp.toPx()
                drawLine(
                    color = Color(color.toULong()),
                    start = Offset(0f, alpha.dp.toPx() / 2f),
                    end = Offset(size.width, alpha.dp.toPx() / 2f),
                    strokeWidth = strokeWidth,
                )
            }
        }
    }
}
