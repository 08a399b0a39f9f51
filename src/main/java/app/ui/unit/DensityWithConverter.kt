/*
 * A Density whose sp conversions go through a FontScaleConverter; toPx accepts only sp units and
 * otherwise throws IllegalStateException.
 */
package app.ui.unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter
) : Density {
    override fun Float.toSp(): TextUnit = converter.convert(this).sp
    override fun TextUnit.toPx(): Float {
        check(isSp) { "Only Sp can convert to Px" }
        return converter.revert(this.value)
    }
}
