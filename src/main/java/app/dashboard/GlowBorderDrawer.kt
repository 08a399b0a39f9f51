/*
 * Draw callback that paints a tile's content and then a glowing rounded border over it. Both
 * strokes use 12dp corners and the same linear gradient from color to transparent. The first is
 * 3dp wide at topAlpha, the second 1dp wide at bottomAlpha.
 */
package app.dashboard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class GlowBorderDrawer(
    private val horizontalRadius: Float,
    private val verticalRadius: Float,
    private val topAlpha: Float,
    private val bottomAlpha: Float,
    private val color: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so that both border strokes land on top of it.
        drawScope.drawContent()
        // The gradient ends sit symmetric about the centre: with horizontalRadius 1 and
        // verticalRadius 1 the start is (width, height) and the end is (0, 0), while a radius of 0
        // puts both ends on the centre line of that axis.
        val f2 = horizontalRadius * 0.5f
        val f3 = drawScope.size.width * (f2 + 0.5f)
        val f4 = verticalRadius * 0.5f
        val f5 = drawScope.size.height * (f4 + 0.5f)
        val f6 = drawScope.size.width * (0.5f - f2)
        val f7 = drawScope.size.height * (0.5f - f4)
        val f = with(drawScope) { 12.dp.toPx() }
        // Outer stroke: gradient from the tinted color to transparent across the tile.
        drawScope.drawRoundRect(
            brush =
                Brush.linearGradient(
                    colors = listOf(color.copy(alpha = topAlpha), Color.Transparent),
                    start = Offset(f3, f5),
                    end = Offset(f6, f7),
                ),
            cornerRadius = CornerRadius(f, f),
            style = Stroke(width = with(drawScope) { 3.dp.toPx() }),
        )
        // Drawn after the wider stroke, so this thinner one sits on top of it.
        drawScope.drawRoundRect(
            brush =
                Brush.linearGradient(
                    colors = listOf(color.copy(alpha = bottomAlpha), Color.Transparent),
                    start = Offset(f3, f5),
                    end = Offset(f6, f7),
                ),
            cornerRadius = CornerRadius(f, f),
            style = Stroke(width = with(drawScope) { 1.dp.toPx() }),
        )
    }
}
