// Stands in for Y.l4, R8's copy of the material3 progress indicators (androidx.compose.material3
// 1.3.2), called with an explicit composer, colours packed as Longs and sizes in dp (their JVM names
// are mangled). Where a call gives no default mask, 0 stands for the default.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package Y

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * Each member ignores its `changed` flags, unlike material3's compiled indicators, which use them
 * to decide whether they may skip.
 */
object l4 {
    /** Indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap); gapSize (bit 5) is not in 1.3.2. */
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Number, trackColor: Long, strokeCap: Int, gapSize: Number,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        d6_2.invokeOn(composer) {
            CircularProgressIndicator(
                modifier = if (default(0) || modifier == null) Modifier else modifier,
                color = if (default(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (default(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.toFloat().dp,
                trackColor = if (default(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (default(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else cap(strokeCap),
            )
        }
    }

    /** Determinate LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    @JvmStatic
    fun b(
        progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Number,
        drawStopIndicator: Any?, composer: Composer, changed: Int,
    ) {
        d6_2.invokeOn(composer) {
            // `drawStopIndicator` is ignored in this stub, so the determinate bar always draws
            // material3's default stop indicator, whatever the caller passes.
            LinearProgressIndicator(
                progress = progress,
                modifier = modifier ?: Modifier,
                color = if (color == 0L) ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
                trackColor = if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
                strokeCap = if (strokeCap == 0) ProgressIndicatorDefaults.LinearStrokeCap else cap(strokeCap),
                gapSize = if (gapSize.toFloat() == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.toFloat().dp,
            )
        }
    }

    /** Indeterminate LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize). */
    @JvmStatic
    fun c(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Number, composer: Composer, changed: Int) {
        d6_2.invokeOn(composer) {
            LinearProgressIndicator(
                modifier = modifier ?: Modifier,
                color = if (color == 0L) ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
                trackColor = if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
                strokeCap = if (strokeCap == 0) ProgressIndicatorDefaults.LinearStrokeCap else cap(strokeCap),
                gapSize = if (gapSize.toFloat() == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.toFloat().dp,
            )
        }
    }

    // StrokeCap values: Butt 0, Round 1, Square 2.
    private fun cap(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}
