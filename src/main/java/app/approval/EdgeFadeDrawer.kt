package app.approval

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * `drawWithContent` body that draws the content and then fades it out over
 * the first and/or last [fadeWidth] px of its width.
 */
internal class EdgeFadeDrawer(
    private val fadeWidth: Float,
    private val fadeLeft: Boolean,
    private val fadeRight: Boolean
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val size = scope.size
        // Content must be drawn first: DstIn keeps existing pixels scaled by the gradient's alpha.
        scope.drawContent()

        // The gradients act as alpha masks over the already drawn content.
        if (fadeLeft) {
            // Beyond endX the gradient stays opaque, so only the first fadeWidth px fade.
            scope.drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(Color.Transparent, Color.Black),
                    startX = 0f,
                    endX = fadeWidth
                ),
                blendMode = BlendMode.DstIn
            )
        }
        if (fadeRight) {
            // When fadeWidth exceeds half the width, both masks overlap and their alphas multiply.
            scope.drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(Color.Black, Color.Transparent),
                    startX = size.width - fadeWidth,
                    endX = size.width
                ),
                blendMode = BlendMode.DstIn
            )
        }
    }
}
