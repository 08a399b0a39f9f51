/*
 * Applies a DrawStyle to the TextPaint of spanned text. FillStyle sets fill mode, while a
 * DensityValue switches the paint to stroke mode and copies its width, miter, join and cap. As an
 * UpdateAppearance span, it changes how glyphs are drawn, not how text is laid out.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawing.DensityValue
import drawing.DrawStyle
import drawing.FillStyle

class PaintStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left alone.
        paint?.run {
            // Inside run, this refers to the paint, so the span's own style is reached through
            // this@PaintStyleSpan.
            when (val drawStyle = this@PaintStyleSpan.style) {
                FillStyle -> {
                    this.style = android.graphics.Paint.Style.FILL
                }

                is DensityValue -> {
                    this.style = android.graphics.Paint.Style.STROKE
                    this.strokeWidth = drawStyle.strokeWidth
                    this.strokeMiter = drawStyle.strokeMiter
                    // Join codes 0, 1 and 2 map to miter, round and bevel. Any other code, such as
                    // 5, falls back to MITER.
                    this.strokeJoin = when (drawStyle.strokeJoin) {
                        0 -> android.graphics.Paint.Join.MITER
                        1 -> android.graphics.Paint.Join.ROUND
                        2 -> android.graphics.Paint.Join.BEVEL
                        else -> android.graphics.Paint.Join.MITER
                    }

                    // Cap codes 0, 1 and 2 map to butt, round and square. Any other code falls
                    // back to BUTT.
                    this.strokeCap = when (drawStyle.strokeCap) {
                        0 -> android.graphics.Paint.Cap.BUTT
                        1 -> android.graphics.Paint.Cap.ROUND
                        2 -> android.graphics.Paint.Cap.SQUARE
                        else -> android.graphics.Paint.Cap.BUTT
                    }

                    // Clears any path effect already on the paint, so the stroke draws solid.
                    this.pathEffect = null
                }
            }
        }
    }
}
