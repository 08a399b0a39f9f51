package pdf

import android.content.Context
import android.net.Uri
import app.invoice3.DocRenderer
import app.invoice3.Document
import app.invoice3.EstimatePdf
import app.invoice3.InvoiceLine

// The document model and its PDF rendering under the names the deposit code uses.

typealias DocLine = InvoiceLine

typealias DocPayload = Document

object PdfGenerator {
    fun render(context: Context, doc: Document): Uri = EstimatePdf.exportPdfUri(context, doc)

    fun formatAddress(street: String?, city: String?, state: String?, zip: String?): String? =
        DocRenderer.buildAddress(street, city, state, zip)

    fun generatedAtLabel(): String = EstimatePdf.formatToday()

    fun formatDate(iso: String): String = EstimatePdf.formatDateOrNow(iso)
}
