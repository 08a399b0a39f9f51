/*
 * Draws the header block of a document page onto an Android Canvas, composes a company address,
 * reads document and line fields, and finds or builds a document's PDF. drawDocument keeps two
 * independent cursors: y moves down the left column (title, date, customer, address, job,
 * replacement notice) and rightY moves down the right column, where organisation details are
 * right-aligned; the logo is drawn at a fixed spot and moves neither cursor. The field accessors
 * branch on kind and cast their untyped argument either to Document / InvoiceLine or to the
 * snapshot entities. resolvePdfUri turns a snapshot entity into a Document, then reuses a cached
 * PDF or exports a new one.
 */
package app.invoice3

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import androidx.core.content.FileProvider
import app.repository.StorageRepo
import app.util.formatDigitsAsPhone
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity
import java.io.File
import java.io.FileInputStream

/**
 * Draws document headers and reads document and line fields.
 * [kind] selects whether [Document] / [InvoiceLine] or the snapshot entities are read.
 */
class DocRenderer(
    val kind: Int
) : LineAccessor, PaymentSource, ReceiptSource<Any> {

    /**
     * INSTANCE uses kind 1, which matches none of the 3, 5 or 7 branches below, so every accessor
     * on it reads DocSnapshotEntity or DocSnapshotLineEntity.
     */
    companion object {
        /** Shared instance that reads the snapshot entities. */
        val INSTANCE = DocRenderer(1)

        /**
         * Creates a [DocId] at revision 0.
         */
        fun createDocId(docType: String, docNumber: String): DocId = DocId(0, docType, docNumber)

        /**
         * Composes a two-line company address from address components.
         * Line one: address1 (if not blank). Line two: city, state, zip (if any not blank).
         * Returns null when both lines produce blank results.
         */
        fun buildAddress(
            address1: String?,
            city: String?,
            state: String?,
            zip: String?
        ): String? {
            // Local helper that maps null, empty and whitespace-only strings to null, so blank
            // parts are dropped instead of leaving stray separators.
            fun String?.trimOrNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

            // Second line is "city, state zip", and each separator is added only when text already
            // precedes it. For example, a null city with state "CA" and zip "94110" gives "CA
            // 94110".
            val line2Parts = buildString {
                city.trimOrNull()?.let { append(it) }
                state.trimOrNull()?.let {
                    // Inside buildString, isNotEmpty() checks the StringBuilder being filled, not
                    // the state value.
                    if (isNotEmpty()) append(", ")
                    append(it)
                }
                zip.trimOrNull()?.let {
                    if (isNotEmpty()) append(" ")
                    append(it)
                }
            }.takeIf { it.isNotEmpty() }

            // listOfNotNull leaves out a missing line, so an address with only address1 comes out
            // as one line with no trailing newline.
            val address = listOfNotNull(
                address1.trimOrNull(),
                line2Parts
            )
            val result = address.joinToString("\n")
            // When both lines are missing the join is empty and null is returned, so the caller
            // draws no address.
            return result.takeIf { it.isNotEmpty() }
        }

        /**
         * Draws a [Document] onto the given [Canvas] starting at y = 54.
         * Renders the document header block (doc ID, customer, org blocks, logo) and,
         * when [withTableHeader] is true, the table column-header row.
         * Returns the y-position where the content below the header begins.
         */
        fun drawDocument(
            context: Context,
            canvas: Canvas,
            doc: Document,
            titlePaint: Paint,
            textPaint: Paint,
            withTableHeader: Boolean
        ): Float {
            // Both columns start on the same baseline at y = 54.
            var y = 54f
            var rightY = y

            // Despite its name, this holds doc.replacedBy, the record of a newer revision; when it
            // is non-null a replacement notice is drawn and the gap after the job line shrinks
            // from 25 to 18.
            val revision = doc.replacedBy

            // Doc identifier and date
            val docId = DocId(doc.revision, doc.docType, doc.docNumber)
            canvas.drawText(InvoiceRenderer.toTitle(docId), 54f, y, textPaint)
            y += 16f
            // The date is drawn 16 below the title, on the same left margin of 54.
            canvas.drawText("Date: " + doc.createdAtLocal, 54f, y, textPaint)

            // Left column — customer info + job name
            y += 20f
            doc.customerName?.let {
                canvas.drawText(it, 54f, y, textPaint)
                y += 14f
            }
            // The customer address is split on newlines and blank lines are skipped; the extra 21
            // of spacing is added only when at least one line was drawn.
            doc.customerAddress?.let { addr ->
                val lines = addr.split("\n").filter { it.isNotBlank() }
                if (lines.isNotEmpty()) {
                    for (line in lines) {
                        canvas.drawText(line, 54f, y, textPaint)
                        y += 14f
                    }
                    y += 21f
                }
            }
            doc.jobName?.let {
                canvas.drawText("Job: $it", 54f, y, textPaint)
                y += if (revision != null) 18f else 25f
            }

            // Replacement notice when this doc has been superseded
            revision?.let { replaced ->
                val boldPaint = Paint(textPaint).apply {
                    // Paint(textPaint) copies the paint, so enlarging it by 2 and making it bold
                    // leaves the shared textPaint unchanged for later text.
                    textSize = textPaint.textSize + 2f
                    isFakeBoldText = true
                }
                // The notice text depends on which fields are present. A revision of 3 with a date
                // appends ", " and the date to "Replaced by Rev 3". A revision of 3 without a date
                // gives just "Replaced by Rev 3". With no revision number the generic wording is
                // used.
                val text = when {
                    replaced.revision != null && replaced.dateLocal != null ->
                        "Replaced by Rev ${replaced.revision}, ${replaced.dateLocal}"
                    replaced.revision != null ->
                        "Replaced by Rev ${replaced.revision}"
                    else ->
                        "Replaced by a newer revision"
                }
                canvas.drawText(text, 54f, y, boldPaint)
                y += 25f
            }

            // Right column — org info
            doc.orgProfile?.let { org ->
                val businessNameWidth = titlePaint.measureText(org.businessName)
                // Every right-column line is drawn at x = 558 minus its measured width, so all of
                // them end at 558.
                canvas.drawText(org.businessName, 558f - businessNameWidth, rightY, titlePaint)
                rightY += 20f
                doc.userName?.let {
                    val userNameWidth = textPaint.measureText(it)
                    canvas.drawText(it, 558f - userNameWidth, rightY, textPaint)
                    rightY += 14f
                }
                // The same buildAddress output is split back into lines, and each line is measured
                // and right-aligned on its own.
                buildAddress(
                    org.address1,
                    org.city,
                    org.state,
                    org.zip
                )?.split("\n")?.forEach { line ->
                    val w = textPaint.measureText(line)
                    canvas.drawText(line, 558f - w, rightY, textPaint)
                    rightY += 14f
                }
                org.phone?.let {
                    val phoneStr = "Phone: ${it.formatDigitsAsPhone()}"
                    val phoneWidth = textPaint.measureText(phoneStr)
                    canvas.drawText(phoneStr, 558f - phoneWidth, rightY, textPaint)
                    rightY += 14f
                }
                org.website?.let {
                    val webWidth = textPaint.measureText(it)
                    canvas.drawText(it, 558f - webWidth, rightY, textPaint)
                    rightY += 14f
                }
                //draw logo if available
                org.logoUri?.let { logoUri ->
                    try {
                        android.util.Log.d("DocRenderer", "Attempting to load logoUri: $logoUri")
                        val logoBitmap = when {
                            logoUri.startsWith("https://") || logoUri.startsWith("http://") -> {
                                val cachedFile = StorageRepo.cacheLogo(
                                    context,
                                    logoUri
                                )
                                cachedFile?.let {
                                    BitmapFactory.decodeFile(it.absolutePath)
                                }
                            }

                            logoUri.startsWith("file://") -> {
                                val javaUri = java.net.URI(logoUri)
                                val stream = FileInputStream(File(javaUri))
                                val bitmap = BitmapFactory.decodeStream(stream)
                                stream.close()
                                bitmap
                            }

                            else -> {
                                val stream = context.contentResolver.openInputStream(Uri.parse(logoUri))
                                val bitmap = BitmapFactory.decodeStream(stream)
                                // openInputStream can return null, hence the safe-call close.
                                stream?.close()
                                bitmap
                            }
                        }
                        // An image that fails to decode is only logged; the header is still drawn
                        // without a logo.
                        if (logoBitmap == null) {
                            android.util.Log.e(
                                "DocRenderer",
                                "Failed to decode logo bitmap from URI: $logoUri"
                            )
                        } else {
                            android.util.Log.d(
                                "DocRenderer",
                                "Logo bitmap loaded successfully: ${logoBitmap.width}x${logoBitmap.height}"
                            )
                            // The logo is scaled to a width of 50 and keeps its aspect ratio; a
                            // 200×100 image becomes 50×25, placed at x 281–331 from y 54 down.
                            val logoWidth = 50f
                            val logoHeight = logoBitmap.height * logoWidth / logoBitmap.width
                            val logoRect = RectF(
                                281f,
                                54f,
                                281f + logoWidth,
                                54f + logoHeight
                            )
                            canvas.drawBitmap(logoBitmap, null, logoRect, null)
                        }
                    } catch (e: Exception) {
                        // Any exception while loading the logo is logged and swallowed, so a bad
                        // logo URI never stops the header from rendering.
                        android.util.Log.e(
                            "DocRenderer",
                            "Exception loading logo: $logoUri",
                            e
                        )
                    }
                }
            }

            // The header ends 20 below whichever column reaches lower. For example, y = 150 and
            // rightY = 122 gives 170.
            val headerBottom = maxOf(y, rightY) + 20f
            // Without a table header, callers start their content right at headerBottom.
            if (!withTableHeader) return headerBottom

            // Table header row
            canvas.drawText("Qty", 54f, headerBottom, textPaint)
            // Column x positions must match the rows drawn under them. Unit Price is right-aligned
            // at 458, and Line Total at 558, the same right edge as the org column.
            canvas.drawText("Item", 94f, headerBottom, textPaint)
            canvas.drawText("Unit", 294f, headerBottom, textPaint)
            InvoiceRenderer.drawRightAligned(canvas, "Unit Price", 458f, headerBottom, textPaint)
            InvoiceRenderer.drawRightAligned(canvas, "Line Total", 558f, headerBottom, textPaint)

            // Content below starts 16 under the column-header baseline.
            return headerBottom + 16f
        }
    }

    /**
     * Kinds 5 and 7 read Document; any other kind casts to DocSnapshotEntity, and passing the
     * wrong type throws ClassCastException.
     */
    override fun balanceDue(doc: Any): Double? = when (kind) {
        5, 7 -> (doc as Document).balanceDue
        else -> (doc as DocSnapshotEntity).balanceDue
    }

    override fun docType(doc: Any): String = when (kind) {
        5, 7 -> (doc as Document).docType
        else -> (doc as DocSnapshotEntity).docType
    }

    /**
     * Only kind 7 reads Document here; every other kind reads the snapshot entity.
     */
    override fun invoiceRef(doc: Any): String? = when (kind) {
        7 -> (doc as Document).invoiceRef
        else -> (doc as DocSnapshotEntity).invoiceRef
    }

    /**
     * Only kind 5 reads Document here; every other kind reads the snapshot entity.
     */
    override fun contractAnchorKind(doc: Any): String? = when (kind) {
        5 -> (doc as Document).contractAnchorKind
        else -> (doc as DocSnapshotEntity).contractAnchorKind
    }

    override fun eventCheckNumber(doc: Any): String? = when (kind) {
        7 -> (doc as Document).eventCheckNumber
        else -> (doc as DocSnapshotEntity).eventCheckNumber
    }

    override fun eventMethod(doc: Any): String? = when (kind) {
        7 -> (doc as Document).eventMethod
        else -> (doc as DocSnapshotEntity).eventMethod
    }

    override fun estimateRef(doc: Any): String? = when (kind) {
        7 -> (doc as Document).estimateRef
        else -> (doc as DocSnapshotEntity).estimateRef
    }

    override fun estimateRefDate(doc: Any): String? = when (kind) {
        7 -> (doc as Document).estimateRefDate
        else -> (doc as DocSnapshotEntity).estimateRefDate
    }

    override fun workNotPerformed(doc: Any): Double? = when (kind) {
        5 -> (doc as Document).workNotPerformed
        else -> (doc as DocSnapshotEntity).workNotPerformed
    }

    override fun priorReceived(doc: Any): Double? = when (kind) {
        5 -> (doc as Document).priorReceived
        else -> (doc as DocSnapshotEntity).priorReceived
    }

    override fun invoiceStatusNote(doc: Any): String? = when (kind) {
        7 -> (doc as Document).invoiceStatusNote
        else -> (doc as DocSnapshotEntity).invoiceStatusNote
    }

    /**
     * Line accessors read InvoiceLine only for kind 3 and DocSnapshotLineEntity otherwise.
     */
    override fun roomName(line: Any): String? = when (kind) {
        3 -> (line as InvoiceLine).roomName
        else -> (line as DocSnapshotLineEntity).roomName
    }

    override fun total(doc: Any): Double = when (kind) {
        5 -> (doc as Document).total
        else -> (doc as DocSnapshotEntity).total
    }

    override fun approvedJobTotal(doc: Any): Double? = when (kind) {
        5 -> (doc as Document).approvedJobTotal
        else -> (doc as DocSnapshotEntity).approvedJobTotal
    }

    override fun lineType(line: Any): String? = when (kind) {
        3 -> (line as InvoiceLine).lineType
        else -> (line as DocSnapshotLineEntity).lineType
    }

    override fun depositRequested(doc: Any): Double? = when (kind) {
        5 -> (doc as Document).depositRequested
        else -> (doc as DocSnapshotEntity).depositRequested
    }

    override fun jobName(doc: Any): String? = when (kind) {
        7 -> (doc as Document).jobName
        else -> (doc as DocSnapshotEntity).jobName
    }

    override fun depositReceivedToDate(doc: Any): Double? = when (kind) {
        5 -> (doc as Document).depositReceivedToDate
        else -> (doc as DocSnapshotEntity).depositReceivedToDate
    }

    override fun parentTaskId(line: Any): String? = when (kind) {
        3 -> (line as InvoiceLine).parentTaskId
        else -> (line as DocSnapshotLineEntity).parentTaskId
    }

    override fun groupKey(line: Any): String? = when (kind) {
        3 -> (line as InvoiceLine).groupKey
        else -> (line as DocSnapshotLineEntity).groupKey
    }

    /**
     * Not part of the implemented interfaces; as in the other kind-7 accessors, only kind 7 reads
     * Document.
     */
    fun eventNote(doc: Any): String? = when (kind) {
        7 -> (doc as Document).eventNote
        else -> (doc as DocSnapshotEntity).eventNote
    }

    /**
     * Resolves the PDF content:// URI for a document entity.
     * Builds a Document snapshot from the entity, then returns the URI of the cached PDF
     * when it exists and is not empty, otherwise exports the PDF.
     */
    suspend fun resolvePdfUri(
        context: Context,
        docEntity: DocSnapshotEntity,
        lines: List<DocSnapshotLineEntity>
    ): Uri {
        // Every call first rebuilds the Document from the entity and its lines, which is what
        // picks the cache file.
        val doc = SnapshotMapper.buildSnapshot(context, docEntity, lines)
        val file = EstimatePdf.cacheFileFor(context, doc)
        // The cached PDF is reused only if it is a regular file with a non-zero length. A missing
        // or empty file triggers a fresh export.
        return if (file.isFile && file.length() > 0) {
            // The authority passed here has to equal the one the app declares for its
            // FileProvider, or getUriForFile throws.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        } else {
            EstimatePdf.exportPdfUri(context, doc)
        }
    }
}
