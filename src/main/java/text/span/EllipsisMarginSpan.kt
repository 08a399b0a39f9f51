package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.ui4.EllipsisMetrics

/**
 * Shifts the final line of the layout by the offsets from [EllipsisMetrics] when that line is
 * ellipsized.
 */
class EllipsisMarginSpan : LeadingMarginSpan {
  /**
   * Runs per line, but acts only on the final line when it is ellipsized.
   */
  override fun drawLeadingMargin(c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout?) {
    val layout = l ?: return
    val paint = p ?: return
    val line = layout.getLineForOffset(start)
    if (line != layout.lineCount - 1) return  // only for final line
    if (layout.getEllipsisCount(line) <= 0) return
    // Shift by the sum of both offsets of the ellipsized line.
    val paraLeft = EllipsisMetrics.lineStartX(layout, line, paint)
    val ellipsisStart = EllipsisMetrics.ellipsisWidth(layout, line, paint)
    val startX = paraLeft + ellipsisStart
    // A zero shift leaves the canvas untouched.
    if (startX == 0f) return
    c!!.translate(startX, 0f)
  }

  /**
   * No margin is reserved, so line widths stay unchanged and the shift exists only at draw time.
   */
  override fun getLeadingMargin(first: Boolean): Int = 0
}
