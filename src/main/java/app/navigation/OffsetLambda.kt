/*
 * Builds a purely vertical IntOffset for the given density; variant 0 takes the Float as pixels
 * and rounds it, so 2.6 gives y 3.
 */
package app.navigation

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class OffsetLambda(private val variant: Int, private val offset: Float) :
    (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        when (variant) {
            0 -> IntOffset(0, offset.roundToInt())
            // The offset is given in dp and converted to pixels.
            else -> IntOffset(0, with(density) { offset.dp.roundToPx() })
        }
}
