package app.invoice3

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument

class PdfPageWriter(
  private val pdf: PdfDocument,
  private val footer: String?,
  private val landscape: Boolean,
) {
  var pageNumber = 0
  var page: PdfDocument.Page = InvoiceRenderer.startWatermarkedPage(pdf, pageNumber, landscape)
  val canvas: Canvas get() = page.canvas
  var cursorY: Float = 54f

  /**
   * Ends the current page and starts a new one. After swapping [page] to the new
   * page object, invokes [headerCallback] with the new page's number and canvas so headers can be
   * drawn on every page. Use [finishLastPage] for the final page.
   */
  fun startNewPage(headerCallback: (Int, Canvas) -> Unit) {
    // The footer must be drawn before finishPage, because the page canvas can't be used after the
    // page is finished.
    InvoiceRenderer.drawFooter(canvas, pageNumber, footer)
    pdf.finishPage(page)
    // The number is incremented only after finishing, so each footer shows its own page's number.
    pageNumber++
    page = InvoiceRenderer.startWatermarkedPage(pdf, pageNumber, landscape)
    // Content resumes at the top margin; a header the callback draws sits above it.
    cursorY = 54f
    headerCallback(pageNumber, canvas)
  }

  fun ensureSpace(needed: Float, headerCallback: (Int, Canvas) -> Unit) {
    // Content that would end below y=727 moves to a new page. Ending exactly at 727 still fits.
    if (cursorY + needed > 727f) {
      startNewPage(headerCallback)
    }
  }

  /** Draws the footer for the current page and completes it. Must be the last page op. */
  fun finishLastPage() {
    InvoiceRenderer.drawFooter(canvas, pageNumber, footer)
    pdf.finishPage(page)
  }
}
