/*
 * Casts its argument to y0.d_2 and always calls m0 on it with a colour made by w0.t_2.b from 0.6,
 * then stops if bounds is null. Otherwise it grows bounds by inset on every side and passes that
 * rectangle to w0 twice, the second time with a value built from density. It then places a pointer
 * using origin, the size held in sizeState and the marker fields, and fills it with brushColor as
 * a closed path.
 */
package app.callbacks

import android.graphics.Path
import app.util.ClampKt

class TimelineMarkerDrawer(
    val bounds: v0.c_2?,
    val inset: Float,
    val strokeWidth: Float,
    val density: m1.c_2,
    val isDisabled: Boolean,
    val origin: Long,
    val markerHalfWidth: Float,
    val markerOffset: Float,
    val brushColor: Long,
    val sizeState: b0.Y_2,
) : Function1<Any?, Any?> {

    override fun invoke(from: Any?): Any? {
        val drawScope = from as y0.d_2
        y0.d_2.m0(drawScope, w0.t_2.b(0.6f, w0.t_2.b), 0L, 0L, 0.0f, 126)
        val rect = bounds
        if (rect != null) {
            val bottom = rect.d
            val left = rect.a
            val top = rect.b
            val insetPx = inset
            val outlineTop = top - insetPx
            // Two floats packed into one Long: x in the high 32 bits, y in the low 32 bits
            val outlineTopLeft = (outlineTop.toRawBits().toLong() and 0xffffffffL) or ((left - insetPx).toRawBits().toLong() shl 32)
            val width = rect.c - left
            val doubleInset = 2f * insetPx
            // The size keeps width plus twice inset in the high bits and height plus twice inset
            // in the low bits; for left 10, top 20, right 110, bottom 60 and inset 4 the top-left
            // is (6, 16) and the size (108, 48).
            val outlineSize = (doubleInset + width).toRawBits().toLong() shl 32.toInt() or ((bottom - top + doubleInset).toRawBits().toLong() and 0xffffffffL)
            val radius = strokeWidth
            // strokeWidth goes into both halves, so both axes get the same value.
            val cornerRadius = (radius.toRawBits().toLong() and 0xffffffffL) or (radius.toRawBits().toLong() shl 32)
            y0.d_2.w0(drawScope, w0.t_2.f, outlineTopLeft, outlineSize, cornerRadius, null, 112)
            y0.d_2.w0(
                drawScope,
                w0.t_2.c,
                outlineTopLeft,
                outlineSize,
                cornerRadius,
                y0.h(density.e0(2f), 0.0f, 0, 0, 30),
                224,
            )
            val sizeState = sizeState

            // Nothing beyond the outline is drawn while the packed size is 0, meaning both halves
            // are zero, or while isDisabled is set.
            if ((sizeState.value as m1.l_2).a.equals(0L)) {
                return Unit
            }

            if (isDisabled) {
                return Unit
            }

            val originPacked = origin
            // origin and the sizeState value are read as two 32-bit integers, x high and y low,
            // and converted to Float by value, not as float bits.
            val interpolatedY = (originPacked and 0xffffffffL).toInt().toFloat()
            val endY = ((sizeState.value as m1.l_2).a and 0xffffffffL).toInt().toFloat() + interpolatedY
            // When origin's y lies at or below bottom, the apex sits at bottom plus inset and the
            // base at origin's y; otherwise the apex is at outlineTop and the base at origin's y
            // plus the height from sizeState.
            val isEndDragging = interpolatedY >= bottom

            val finalY = if (isEndDragging) interpolatedY else endY
            val handleBottomY = if (isEndDragging) bottom + insetPx else outlineTop

            val halfWidth = markerHalfWidth
            val edgePadding = markerOffset + halfWidth
            val handleX = Float.fromBits((rect.c() shr 32).toInt())
            val newLeft = (originPacked shr 32).toInt() + edgePadding
            val newRight = (originPacked shr 32).toInt() + ((sizeState.value as m1.l_2).a shr 32).toInt() - edgePadding
            // The upper bound never drops below newLeft, so the range is never inverted; with
            // origin x 0, width 100, markerOffset 8 and markerHalfWidth 6 the x is clamped to [14,
            // 86].
            val constrainedHandleX = ClampKt.clamp(handleX, newLeft, if (newRight < newLeft) newLeft else newRight)

            // Drawn only if apex and base are more than 1 px apart; for bottom 60, inset 4 and
            // origin y 80 the gap is 80 − 64 = 16.
            if ((if (isEndDragging) finalY - handleBottomY else handleBottomY - finalY) > 1.0f) {
                val roundRectPath = w0.l_2.a()
                val rawPath: Path = roundRectPath.a
                // moveTo places the apex; the two e calls take the base corners markerHalfWidth
                // either side of the clamped x, and close ends the contour.
                rawPath.moveTo(constrainedHandleX, handleBottomY)
                roundRectPath.e(constrainedHandleX - halfWidth, finalY)
                roundRectPath.e(constrainedHandleX + halfWidth, finalY)
                rawPath.close()
                y0.d_2.z0(drawScope, roundRectPath, brushColor, null, 60)
            }
        }
        return Unit
    }
}
