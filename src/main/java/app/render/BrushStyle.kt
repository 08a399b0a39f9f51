package app.render

import app.graphics.BrushPaint
import app.graphics.ColorValue
import app.graphics.Fill

data class BrushStyle(
    val value: BrushPaint,
    override val alpha: Float
) : ForegroundStyle {
    // A brush style carries no solid color of its own.
    override val color: Long
        get() = ColorValue.UNSPECIFIED

    /**
     * The color stays unspecified, so the wrapped paint is the only source for drawing this style.
     */
    override val brush: Fill
        get() = value
}
