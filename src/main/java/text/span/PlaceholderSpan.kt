/*
 * Reserves an invisible slot in text: draw paints nothing, and getSize returns zero width while
 * copying the paint's font metrics into the line metrics given. Reading ascent before any getSize
 * call reports through Diagnostics.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import diagnostics.Diagnostics
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {
  lateinit var fontMetrics: Paint.FontMetricsInt

  var width = 0
  var ascent = 0
    get() {
      if (!laidOut) {
        Diagnostics.reportNotLaidOut("PlaceholderSpan is not laid out yet.")
      }
      return field
    }
  var laidOut = false

  override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    //  PlaceholderSpan does not draw anything.
  }

  override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
    // Set before ascent is read below, so the getter's not-laid-out report does not fire during
    // this call.
    laidOut = true
    paint.textSize

    fontMetrics = paint.fontMetricsInt
    if (fontMetrics.descent <= fontMetrics.ascent) {
      Diagnostics.reportInvalid("Invalid fontMetrics: line height can not be negative.")
    }

    width = ceil(0f).toInt()
    ascent = ceil(0f).toInt()

    if (fm != null) {
      fm.ascent = fontMetrics.ascent
      fm.descent = fontMetrics.descent
      fm.leading = fontMetrics.leading

      // Make the line at least as tall as the placeholder.
      if (fm.ascent > -ascent) {
        // Reached only when the font ascent lies above -ascent: with ascent 0 and a paint ascent
        // of -20 the test -20 > 0 fails and fm.ascent stays -20.
        fm.ascent = -ascent
      }

      // Keep top and bottom covering the adjusted ascent and descent.
      fm.top = minOf(fontMetrics.top, fm.ascent)
      fm.bottom = maxOf(fontMetrics.bottom, fm.descent)
    }

    if (!laidOut) {
      Diagnostics.reportNotLaidOut("PlaceholderSpan is not laid out yet.")
    }

    return width
  }
}
