package app.invoice3

import android.content.Context

/** Reads a document's job name from its saved JSON, as [InvoiceRenderer.jobName]. */
object DocJobNameReader {
    fun readJobName(ctx: Context, id: DocId): String? = InvoiceRenderer.jobName(ctx, id)
}
