/*
 * Renders a Document as an Android PdfDocument in one of three layouts, chosen by docType:
 * optional pricing (ESTO, COO), receipts (DEP, RCT), and the estimate/invoice table for every
 * other type. Each layout creates its paints and a PdfPageWriter, and lets
 * DocRenderer.drawDocument draw the header and return the starting y. It then moves the writer's
 * shared cursorY down section by section, calling ensureSpace before each block so that blocks
 * that don't fit move to a new page, and ends with finishLastPage. The estimate layout sorts lines
 * into labor, room buckets and materials, keeps the end of the table on the same page as the
 * summary box, and adds a scope-of-work section. renderPdfBytes and exportPdfUri wrap
 * buildDocument, write the result to memory or to a cache file, and close it.
 */
package app.invoice3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.core.content.FileProvider
import app.help.DatabaseFlags
import app.invoice3.InvoiceRenderer.toCurrencyLabel
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap

object EstimatePdf {
    /**
     * Shared layout object, passed to every LineGrouper call in the estimate path.
     */
    val layout = DocRenderer(3)

    // Doc types whose PDF ends with a scope-of-work section.
    val SCOPE_DOC_TYPES = setOf("EST", "ESTA", "CO", "COA", "INV")

    /**
     * Builds the PDF for [doc]; the layout is chosen by the document type.
     */
    fun buildDocument(context: Context, doc: Document): PdfDocument {
        // Any type not named here, such as EST, CO or INV, falls through to the estimate layout.
        return when (doc.docType) {
            "ESTO", "COO" -> renderOptionalDocument(context, doc)
            "DEP", "RCT" -> renderReceiptDocument(context, doc)
            else -> renderEstimateDocument(context, doc)
        }
    }

    fun formatToday(): String {
        // Uses the system clock and the device's default zone, so the printed date follows the
        // device setting.
        val now = ZonedDateTime.now()
        return formatDate(now)
    }

    /**
     * Formats an ISO instant in the device's zone. Falls back to today when the value is
     * missing or cannot be parsed.
     */
    fun formatDateOrNow(recordedAtLocal: String?): String {
        // runCatching absorbs the parse exception, so any value that is not a full ISO instant
        // (for example a local date-time without a zone marker) gives the current time instead of
        // failing the render.
        val zoned = recordedAtLocal?.let {
            runCatching { Instant.parse(it).atZone(ZoneId.systemDefault()) }.getOrNull()
        } ?: ZonedDateTime.now()
        return formatDate(zoned)
    }

    /**
     * Produces the full month name in the default locale, the day without zero padding, a comma,
     * then the year. The order of the parts stays fixed whatever the locale.
     */
    fun formatDate(zoned: ZonedDateTime): String =
        "${zoned.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${zoned.dayOfMonth}, ${zoned.year}"

    /**
     * Billing rows from InvoiceRenderer come first, then the total rows. Null amounts are always
     * dropped. Zero amounts are dropped for every label except Balance Due. Example: labor 0.0,
     * materials 120, total 120, deposit 0, balance 120 gives Materials, Job Total and Balance Due
     * only.
     */
    fun buildSummaryRows(doc: Document): List<SummaryRow> {
        val profile = doc.orgProfile
        val labor = doc.laborSubtotal
        // A null org profile counts as false and gets the compact two-row form.
        val base = if (profile?.showEstimateBreakdown == true) {
            listOf(
                "Labor" to labor,
                "Materials (Base)" to doc.materialsBaseSubtotal,
                "Sales Tax" to doc.materialsTax,
                "Markup" to doc.materialsMarkup
            )
        } else {
            listOf(
                "Labor" to labor,
                "Materials" to doc.materialsSubtotal
            )
        }

        val invoice = doc.docType == "INV"
        val totalLabel = if (invoice) "This Invoice" else "Job Total"
        val totals = base + listOf(
            totalLabel to doc.total,
            "Deposit Applied" to doc.depositApplied,
            "Balance Due" to doc.balanceDue
        )

        // Built before the totals so that it comes first in the returned list. The order matters
        // because the renderer prints the last row in bold.
        val billing = InvoiceRenderer.buildBillingRows(doc.approvedJobTotal, doc.workNotPerformed, doc.contractAnchorKind)
        // Zero amounts are left out, except the balance due which always prints.
        val totalRows = totals
            .mapNotNull { (label, amount) ->
                if (amount == null) null
                else when (label) {
                    "Balance Due" -> SummaryRow(label, amount, amount.toCurrencyLabel(), false, false)
                    else -> if (amount != 0.0) {
                        SummaryRow(label, amount, amount.toCurrencyLabel(), false, false)
                    } else null
                }
            }
        return billing + totalRows
    }

    /**
     * Must match the drawing loop in renderEstimateDocument. Each row takes 14, each ruleAbove row
     * takes 3 + 14 = 17 more, and 12 covers the 4 added before the rows and the 8 after them.
     * Example: three rows with one rule give 42 + 17 + 12 = 71.
     */
    fun measureSummaryHeight(doc: Document): Float {
        val rows = buildSummaryRows(doc)
        val rowsHeight = rows.size * 14f
        val rulesHeight = rows.count { it.ruleAbove } * 17f
        return rulesHeight + rowsHeight + 12f
    }

    /**
     * The whole PDF is buffered in memory. The PdfDocument is closed here, so only the bytes
     * outlive this call.
     */
    fun renderPdfBytes(context: Context, doc: Document): ByteArray {
        val document = buildDocument(context, doc)
        val output = ByteArrayOutputStream()
        document.writeTo(output)
        document.close()
        return output.toByteArray()
    }

    /**
     * Writes over any earlier file at the same cache path. FileProvider needs a provider declared
     * under this authority whose paths cover the cache directory; otherwise getUriForFile throws.
     */
    fun exportPdfUri(context: Context, doc: Document): Uri {
        val file = cacheFileFor(context, doc)
        val document = buildDocument(context, doc)
        // use closes the file stream. The document is closed on the next line, after the write.
        file.outputStream().use { out -> document.writeTo(out) }
        document.close()
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    /**
     * Estimate and invoice layout: header, a line-item table (grouped by room when several labor
     * types exist), materials, the summary box, then the scope of work. All sections draw through
     * the single writer w, so the order of the blocks below is the order on the page.
     */
    private fun renderEstimateDocument(context: Context, doc: Document): PdfDocument {
        val lines = doc.lines
        val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 18f
        }
        val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 12f
        }

        val mainHeaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 12f
        }
        val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 11f
        }
        val boldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 11f
        }
        val mainHeaderBg = Paint().apply { color = 0xFFF3F4F6.toInt() }
        val subHeaderBg = Paint().apply { color = 0xFFE5E7EB.toInt() }

        val document = PdfDocument()
        val docId = DocId(doc.revision, doc.docType, doc.docNumber)
        // A non-zero revision passes the id's display name to the writer; revision 0 passes null.
        // The third argument is whether the document has been replaced.
        val superseded = if (doc.revision != 0) docId.displayName() else null
        val w = PdfPageWriter(document, superseded, doc.replacedBy != null)
        // The returned y is where the table starts. withTableHeader asks drawDocument to draw the
        // column headings on the first page.
        w.cursorY = DocRenderer.drawDocument(context, w.canvas, doc, titlePaint, bodyPaint, withTableHeader = true)
        // Runs when a line item pushes the table onto a new page.
        val newPage: (Int, Canvas) -> Unit = { _, canvas ->
            InvoiceRenderer.drawColumnHeaders(canvas, bodyPaint)
        }

        // Child task lines are indented under their parent unless the labor gets flattened below.
        var indentChildren = true
        // Decides whether lines are chosen through LineGrouper or split at a materials header row.
        val hasTaskRoomData = LineGrouper.hasTaskOrMaterial(lines, layout)

        // Each list gets a synthetic header row only when it is non-empty, so an empty section
        // prints no banner.
        val (parentItems, materialItems) = if (hasTaskRoomData) {
            val labor = LineGrouper.selectTaskLines(lines, layout)
            val materials = LineGrouper.selectUnassignedMaterial(lines, layout)
            (if (labor.isEmpty()) emptyList<InvoiceLine>() else listOf(createHeaderItem("Labor")) + labor) to
                (if (materials.isEmpty()) emptyList<InvoiceLine>() else listOf(createHeaderItem("Materials")) + materials)
        } else {
            // Split at the first "Material" header: everything before it is labor.
            val materialsGroupIndex = lines.indexOfFirst { it.lineType == "header" && it.name.contains("Material", ignoreCase = true) }
            // Example: [header "Labor", task A, header "Materials", material B] gives index 2, so
            // labor is [0, 2) and materials is [2, 4), header row included. With no such header,
            // every line is labor.
            if (materialsGroupIndex >= 0) {
                lines.subList(0, materialsGroupIndex) to lines.subList(materialsGroupIndex, lines.size)
            } else {
                lines to emptyList<InvoiceLine>()
            }
        }

        // When this is true, the parents are drawn in room buckets below; otherwise they are drawn
        // as one flat list.
        val bucketingActive = LineGrouper.hasMultipleLaborTypes(doc.docType, parentItems, layout)
        // Without room buckets, room-assigned labor is flattened into plain task and material lists.
        val (renderedParents, renderedMaterials) = if (hasTaskRoomData && !bucketingActive) {
            indentChildren = false
            val flattenedTasks = lines.filter { it.lineType == "task" }
            val flattenedMaterials = lines.filter { it.lineType == "material" }
            (if (flattenedTasks.isEmpty()) emptyList<InvoiceLine>() else listOf(createHeaderItem("Labor")) + flattenedTasks) to
                (if (flattenedMaterials.isEmpty()) emptyList<InvoiceLine>() else listOf(createHeaderItem("Materials")) + flattenedMaterials)
        } else {
            parentItems to materialItems
        }

        // Summary box plus the spacing above it, reserved when deciding page breaks.
        val summaryHeight = measureSummaryHeight(doc) + 10f

        if (bucketingActive) {
            val buckets = LineGrouper.buildBuckets(renderedParents, layout)
            buckets.forEachIndexed { bucketIndex, bucket ->
                // Keep the last bucket on the same page as the summary when no materials follow.
                if (bucketIndex == buckets.lastIndex && renderedMaterials.isEmpty()) {
                    // 36 is the bucket header's cursor advance (4 before, 32 after). The 28 below
                    // is the room subtotal row's 14 + 14.
                    var itemsHeight = 36f
                    bucket.lines.forEach { line ->
                        itemsHeight += measureLineItemHeight(indentChildren, bodyPaint, line as InvoiceLine)
                    }
                    // Example: cursor 500, items 36 + 3 × 14 = 78, summary 71 + 10 = 81. That
                    // gives 500 + 78 + 28 + 81 = 687, which is not above 727, so the bucket stays.
                    // At cursor 560 the sum is 747, which starts a new page. No break is forced
                    // while the cursor is still at 59 or less.
                    if (w.cursorY > 59f && itemsHeight + 28f + summaryHeight + w.cursorY > 727f) {
                        w.startNewPage(newPage)
                    }
                }
                val room = bucket.display
                val roomLines = bucket.lines.map { it as InvoiceLine }
                w.ensureSpace(21f + 20f, newPage)
                // Bucket header: bold text on a light background
                w.cursorY += 4f
                // The background spans 20 points down from the cursor, and the text baseline sits
                // 14 below its top.
                w.canvas.drawRect(54f, w.cursorY, 558f, w.cursorY + 20f, mainHeaderBg)
                w.canvas.drawText(room, 60f, w.cursorY + 14f, mainHeaderPaint)
                w.cursorY += 32f

                roomLines.forEach { item ->
                    drawLineItem(w, newPage, headerPaint, indentChildren, doc, bodyPaint, item)
                }

                // Per-room subtotals are left off invoices.
                if (doc.docType != "INV") {
                    // Only lines marked not_approved are excluded, so lines with no approval state
                    // still count. Example: 100, 50 (not_approved) and 25 give 125.
                    val approvedLines = roomLines.filter { it.approvalState != "not_approved" }
                    var bucketTotal = 0.0
                    approvedLines.forEach { bucketTotal += it.lineTotal }
                    // Reserves 26 although the row then advances the cursor by 28.
                    w.ensureSpace(26f, newPage)
                    w.canvas.drawRect(54f, w.cursorY, 558f, w.cursorY + 20f, subHeaderBg)
                    w.canvas.drawText("Room Subtotal", 60f, w.cursorY + 14f, boldPaint)
                    InvoiceRenderer.drawRightAligned(w.canvas, "$" + InvoiceRenderer.invoiceMoney(bucketTotal), 558f, w.cursorY + 14f, boldPaint)
                    w.cursorY += 14f + 14f
                }
            }
        } else {
            // No room buckets: flat list
            renderedParents.forEach { item ->
                drawLineItem(w, newPage, headerPaint, indentChildren, doc, bodyPaint, item)
            }
        }

        // RENDER MATERIALS (flat list), kept on the same page as the summary when it fits
        if (renderedMaterials.isNotEmpty()) {
            // Header rows are measured at 34, the same height drawLineItem advances for them (6 +
            // 14 + 14).
            var matItemsHeight = 0f
            renderedMaterials.forEach { item ->
                matItemsHeight += measureLineItemHeight(indentChildren, bodyPaint, item)
            }
            // Same keep-with-summary test as the last bucket, but with no header or subtotal
            // allowance.
            if (w.cursorY > 59f && matItemsHeight + summaryHeight + w.cursorY > 727f) {
                w.startNewPage(newPage)
            }

            renderedMaterials.forEach { item ->
                drawLineItem(w, newPage, headerPaint, indentChildren, doc, bodyPaint, item)
            }
        }

        // SUMMARY BOX
        w.cursorY += 10f
        // No-op callback, so a page started for the summary gets no column headings.
        w.ensureSpace(measureSummaryHeight(doc)) { _, _ -> }
        val totalRows = buildSummaryRows(doc)
        if (totalRows.isEmpty()) {
            w.cursorY += 8f
        } else {
            val linePaint = Paint().apply {
                color = 0xFF888888.toInt()
                strokeWidth = 0.5f
            }
            // Puts the rule 14 above the first row's baseline, which is at cursorY + 4 after the
            // next step.
            val ruleY = w.cursorY - 14f + 4f
            w.canvas.drawLine(338f, ruleY, 558f, ruleY, linePaint)
            // The last row (the balance) is printed bold.
            val lastRowPaint = Paint(bodyPaint).apply { isFakeBoldText = true }
            w.cursorY += 4f
            totalRows.forEachIndexed { index, row ->
                val paint = if (index == totalRows.lastIndex) lastRowPaint else bodyPaint
                if (row.ruleAbove) {
                    w.canvas.drawLine(338f, w.cursorY + 3f, 558f, w.cursorY + 3f, linePaint)
                    // Adds the 17 that measureSummaryHeight counts for each ruled row.
                    w.cursorY += 3f + 14f
                }
                val valueText = row.formatted
                w.canvas.drawText("${row.label}:", 338f, w.cursorY, paint)
                // Right-aligns by hand against 558, measuring with the row's own paint so the bold
                // last row lines up by its real width.
                w.canvas.drawText(valueText, 558f - paint.measureText(valueText), w.cursorY, paint)
                w.cursorY += 14f
            }
            w.cursorY += 8f
        }

        // SCOPE OF WORK — only rendered when at least one line carries scope text.
        if (doc.docType in SCOPE_DOC_TYPES && lines.isNotEmpty()) {
            val approvalStatuses = doc.showApprovalStatus
            val anyScope = lines.any {
                !it.scope.isNullOrBlank() || !it.instanceNotes.isNullOrBlank() || !it.completedScope.isNullOrBlank()
            }
            if (anyScope) {
                w.cursorY += 20f
                // With approval status shown, this reserves enough for the heading and the two
                // legend lines (18 + 14 + 20) to stay together.
                w.ensureSpace(if (approvalStatuses) 60f else 18f) { _, _ -> }
                // Item names move to 68 so that they clear the ✓/✗ column drawn at 54.
                val scopeCol = if (approvalStatuses) 60f + 8f else 54f
                val scopeHeaderPaint = Paint(titlePaint).apply { textSize = 14f }
                w.canvas.drawText("Scope of Work:", 54f, w.cursorY, scopeHeaderPaint)
                w.cursorY += 18f
                if (approvalStatuses) {
                    w.canvas.drawText("\u2713 = Approved    \u2717 = Not Approved", 54f, w.cursorY, bodyPaint)
                    w.cursorY += 14f
                    w.canvas.drawText("An unmarked heading means the rooms under it were decided separately.", 54f, w.cursorY, bodyPaint)
                    w.cursorY += 20f
                }

                // Checked across the whole document: one line with completed text switches on the
                // "Intended:" labels for every group.
                val showIntended = lines.any { !it.completedScope.isNullOrBlank() }

                // Filter out lines without scopes before grouping
                val linesWithScopes = lines.filter { line ->
                    !line.scope.isNullOrBlank() ||
                        !line.instanceNotes.isNullOrBlank() ||
                        !line.completedScope.isNullOrBlank()
                }

                // Separate labor and material lines
                val laborLinesWithScopes = linesWithScopes.filter { it.lineType != "material" }
                val materialLinesWithScopes = linesWithScopes.filter { it.lineType == "material" }

                // Group scoped lines by their pricing item
                val groupedScopes = linkedMapOf<String?, MutableList<InvoiceLine>>()
                linesWithScopes.forEach { line ->
                    val baseId = line.sourcePricingItemId
                    // A group can hold both labor and material lines when they share a pricing
                    // item id.
                    groupedScopes.getOrPut(baseId) { mutableListOf() }.add(line)
                }

                // A group is printed once, at its first line
                val processedGroups = mutableSetOf<String?>()

                drawItemGroups(groupedScopes, processedGroups, doc, w, scopeCol, bodyPaint, showIntended, laborLinesWithScopes)

                // Render materials (if any) after labor
                if (materialLinesWithScopes.isNotEmpty()) {
                    w.ensureSpace(20f) { _, _ -> }
                    w.cursorY += 6f
                    w.canvas.drawText("Materials", 54f, w.cursorY, titlePaint)
                    w.cursorY += 14f

                    drawItemGroups(groupedScopes, processedGroups, doc, w, scopeCol, bodyPaint, showIntended, materialLinesWithScopes)
                }
            }
        }

        // Closes the last page. The caller still has to write and close the returned document.
        w.finishLastPage()
        return document
    }

    /**
     * Reserves space for the label and every wrapped line at once, so the block is not split
     * across pages. Example: three wrapped lines plus a label reserve 4 × 14 = 56. The label is
     * drawn with a bold copy of the paint.
     */
    fun drawWrappedText(
        paint: Paint,
        w: PdfPageWriter,
        label: String?,
        text: String,
        leftMargin: Float,
        maxWidth: Float
    ) {
        val wrapped = InvoiceRenderer.wrapText(text, paint, maxWidth)
        val labelLines = if (label != null) 1 else 0
        w.ensureSpace((wrapped.size + labelLines) * 14f) { _, _ -> }
        if (label != null) {
            w.canvas.drawText(label, leftMargin, w.cursorY, Paint(paint).apply { isFakeBoldText = true })
            w.cursorY += 14f
        }
        wrapped.forEach { line ->
            w.canvas.drawText(line, leftMargin, w.cursorY, paint)
            w.cursorY += 14f
        }
    }

    /**
     * Prints scope entries for the lines in lineSet. A pricing item with several lines prints its
     * name and shared intended scope once, then one bulleted room entry per member. Any other line
     * prints its name, scope, optional room, completed text and notes. processedGroups belongs to
     * the caller and carries across calls.
     */
    fun drawItemGroups(
        groupedScopes: LinkedHashMap<String?, MutableList<InvoiceLine>>,
        processedGroups: MutableSet<String?>,
        doc: Document,
        w: PdfPageWriter,
        leftMargin: Float,
        paint: Paint,
        showIntended: Boolean,
        lineSet: List<InvoiceLine>
    ) {
        for (line in lineSet) {
            val baseId = line.sourcePricingItemId
            val completed = line.completedScope
            val scope = line.scope

            val statusGroup = if (baseId != null) {
                // Falls back to the line alone when its id is missing from the map.
                groupedScopes[baseId] ?: listOf(line)
            } else {
                listOf(line)
            }

            // Lines with a null id are never recorded, so each of them is printed separately.
            if (baseId != null && baseId in processedGroups) continue

            if (baseId != null) processedGroups.add(baseId)

            val itemName = line.name

            // Mixed approval within a group: mark each room instead of the
            // group heading (one glyph would misstate the items it summarizes).
            val distinctApprovalStates = statusGroup.map { it.approvalState }.toSet()
            val uniformGroupState = distinctApprovalStates.size <= 1
            val groupApprovalMark = if (doc.showApprovalStatus && uniformGroupState) {
                if (line.approvalState == "approved") "\u2713" else "\u2717"
            } else null

            // Taken only when several lines share a pricing item. A lone line falls through to the
            // single-entry path below.
            if (baseId != null && statusGroup.size != 1) {
                // Several lines of one pricing item: shared intended scope, then one entry per room.
                val groupScope = statusGroup.firstOrNull { !it.scope.isNullOrBlank() }?.scope
                val wrappedScope = if (!groupScope.isNullOrBlank()) {
                    InvoiceRenderer.wrapText(groupScope, paint, 406f)
                } else emptyList()
                // The +1 is the item name line and the 7 is the gap after the scope. The next line
                // adds the first room bullet and its notes, so the heading is kept with its first
                // room entry. Example: two scope lines and one note line reserve 3 × 14 + 7 + 2 ×
                // 14 = 77.
                val intendedHeight = (wrappedScope.size + 1) * 14f + (if (wrappedScope.isNotEmpty()) 7f else 0f)
                val firstNotes = statusGroup.first().instanceNotes
                val wrappedFirstNotes = if (!firstNotes.isNullOrBlank()) {
                    // Notes wrap at 386 from x 94, and scope wraps at 406 from x 74. Both right
                    // edges are at 480.
                    InvoiceRenderer.wrapText(InvoiceRenderer.removeDecimals(firstNotes), paint, 386f)
                } else emptyList()
                w.ensureSpace((wrappedFirstNotes.size + 1) * 14f + intendedHeight) { _, _ -> }

                if (groupApprovalMark != null) {
                    w.canvas.drawText(groupApprovalMark, 54f, w.cursorY, paint)
                }
                w.canvas.drawText(itemName, leftMargin, w.cursorY, paint)
                w.cursorY += 14f

                if (wrappedScope.isNotEmpty()) {
                    // drawWrappedText reserves its own space, including the label line when
                    // showIntended is true.
                    drawWrappedText(
                        paint = paint,
                        w = w,
                        label = if (showIntended) "Intended:" else null,
                        text = groupScope!!,
                        leftMargin = 74f,
                        maxWidth = 406f
                    )
                    w.cursorY += 7f
                }

                for (member in statusGroup) {
                    // A blank or missing room name is shown as "General".
                    val room = member.roomName?.trim()?.takeIf { it.isNotEmpty() } ?: "General"
                    val memberNotes = member.instanceNotes
                    val wrappedNotes = if (!memberNotes.isNullOrBlank()) {
                        InvoiceRenderer.wrapText(InvoiceRenderer.removeDecimals(memberNotes), paint, 386f)
                    } else emptyList()
                    // Per-room marks appear only when the group heading got none.
                    val memberMark = if (doc.showApprovalStatus && !uniformGroupState) {
                        if (member.approvalState == "approved") "\u2713" else "\u2717"
                    } else null
                    val roomLabel = if (memberMark != null) "\u2022 $room $memberMark" else "\u2022 $room"
                    w.ensureSpace((wrappedNotes.size + 1) * 14f) { _, _ -> }
                    w.canvas.drawText(roomLabel, 84f, w.cursorY, paint)
                    w.cursorY += 14f
                    val memberCompleted = member.completedScope
                    if (!memberCompleted.isNullOrBlank()) {
                        // Completed text comes before the notes and is always labelled inside a
                        // group.
                        drawWrappedText(paint, w, "Completed:", memberCompleted, 94f, 386f)
                    }
                    wrappedNotes.forEach { noteLine ->
                        w.canvas.drawText(noteLine, 94f, w.cursorY, paint)
                        w.cursorY += 14f
                    }
                }
                w.cursorY += 6f
                // Skips the single-entry path below, which would otherwise print this line again.
                continue
            }

            val wrappedScope = if (!scope.isNullOrBlank()) InvoiceRenderer.wrapText(scope, paint, 406f) else emptyList()
            val manualRoom = line.roomName?.trim()?.takeIf { it.isNotEmpty() }
            // With a room bullet, the completed text and notes indent to 94 under it. Without one
            // they sit at 74. Both widths end at 480.
            val manualX = if (manualRoom != null) 94f else 74f
            val manualWidth = if (manualRoom != null) 386f else 406f
            val wrappedInstance = line.instanceNotes?.takeIf { it.isNotBlank() }?.let {
                InvoiceRenderer.wrapText(InvoiceRenderer.removeDecimals(it), paint, manualWidth)
            } ?: emptyList()

            // Space check: item name + intended text + room + instance notes, plus a margin
            val lineCount = wrappedInstance.size + (wrappedScope.size + 1) + (if (manualRoom != null) 1 else 0)
            w.ensureSpace(lineCount * 14f + 6f) { _, _ -> }

            // The ✓/✗ sits in its own column so it doesn't run into the item name.
            if (groupApprovalMark != null) {
                w.canvas.drawText(groupApprovalMark, 54f, w.cursorY, paint)
            }
            w.canvas.drawText(itemName, leftMargin, w.cursorY, paint)
            w.cursorY += 14f

            // The "Intended:" label appears only on a line that also has completed text.
            val intendedLabel = if (showIntended && !completed.isNullOrBlank()) "Intended:" else null
            if (wrappedScope.isNotEmpty()) {
                drawWrappedText(
                    paint = paint,
                    w = w,
                    label = intendedLabel,
                    text = scope!!,
                    leftMargin = 74f,
                    maxWidth = 406f
                )
            }

            if (manualRoom != null) {
                w.canvas.drawText("\u2022 $manualRoom", 84f, w.cursorY, paint)
                w.cursorY += 14f
            }

            if (!completed.isNullOrBlank()) {
                // A line with completed text and no scope prints that text without a label.
                val completedLabel = if (wrappedScope.isNotEmpty()) "Completed:" else null
                drawWrappedText(
                    paint = paint,
                    w = w,
                    label = completedLabel,
                    text = completed,
                    leftMargin = manualX,
                    maxWidth = manualWidth
                )
            }

            wrappedInstance.forEach { noteLine ->
                w.canvas.drawText(noteLine, manualX, w.cursorY, paint)
                w.cursorY += 14f
            }
            // Gap between entries, larger than the 6 that follows a group.
            w.cursorY += 10.5f
        }
    }

    fun cacheFileFor(context: Context, doc: Document): File {
        val supersededDir = if (doc.replacedBy != null) "/superseded" else ""
        val demo = if (DatabaseFlags.isResetEnabled()) "demo/" else ""
        val dir = File(context.cacheDir, "docs/$demo${doc.docType}/v5$supersededDir")
        // The result of mkdirs is ignored. An existing directory is left as it is.
        dir.mkdirs()
        val docId = DocId(doc.revision, doc.docType, doc.docNumber)
        val name = docId.fileName(doc.customerName, doc.jobName)
        return File(dir, name)
    }

    /**
     * lineType "header" is what drawLineItem and measureLineItemHeight check to treat this row as
     * a section banner. All amounts are zero.
     */
    fun createHeaderItem(name: String): InvoiceLine {
        return InvoiceLine(
            name = name,
            qty = 0.0,
            unit = null,
            unitPrice = 0.0,
            lineTotal = 0.0,
            taxable = false,
            lineType = "header"
        )
    }

    /**
     * Must mirror drawLineItem's name indent, width and wrapping, or the keep-with-summary tests
     * misjudge page breaks. Example: an indented child starts at 114 with width 294 − 114 − 10 =
     * 170; a top-level line gets 190. An empty wrap still counts as one 14-point row.
     */
    fun measureLineItemHeight(
        indentChildren: Boolean,
        bodyPaint: Paint,
        item: InvoiceLine
    ): Float {
        if (item.lineType == "header") return 34f
        val nameStart = (if (indentChildren && item.parentTaskId != null) 20f else 0f) + 94f
        val nameMaxWidth = 294f - nameStart - 10f
        val wrapped = InvoiceRenderer.wrapText(item.name, bodyPaint, nameMaxWidth)
        return (if (wrapped.isEmpty()) listOf("") else wrapped).size * 14f
    }

    /**
     * Column positions: quantity right-aligned at 78, mark at 82, name at 94 (+20 for indented
     * children), unit at 294, unit price right-aligned at 458, total right-aligned at 558. Only
     * the name wraps; every other column sits on the first row. The cursor ends one row below the
     * last name line.
     */
    fun drawLineItem(
        w: PdfPageWriter,
        newPage: (Int, Canvas) -> Unit,
        headerPaint: Paint,
        indentChildren: Boolean,
        doc: Document,
        bodyPaint: Paint,
        item: InvoiceLine
    ) {
        var amountPaint = bodyPaint
        val lineType = item.lineType
        val approvalState = item.approvalState
        if (lineType == "header") {
            // Reserves 24 although the banner advances the cursor by 34 (6 + 14 + 14).
            w.ensureSpace(24f, newPage)
            w.cursorY += 6f
            val bannerPaint = Paint().apply { color = 0xFF888888.toInt(); strokeWidth = 0.5f }
            w.canvas.drawLine(54f, w.cursorY, 558f, w.cursorY, bannerPaint)
            w.cursorY += 14f
            w.canvas.drawText(item.name, 54f, w.cursorY, headerPaint)
            w.cursorY += 14f
            return
        }

        val qtyRight = 78f
        val approvalX = 82f
        val itemLeft = 94f
        val unitLeft = 294f
        val priceRight = 458f
        val totalRight = 558f
        val indent = if (indentChildren && item.parentTaskId != null) 20f else 0f
        val nameStart = indent + itemLeft
        val nameMaxWidth = unitLeft - nameStart - 10f
        val wrapped = InvoiceRenderer.wrapText(item.name, bodyPaint, nameMaxWidth)
        val displayLines = if (wrapped.isEmpty()) listOf("") else wrapped
        val lineHeight = 14f
        // Reserves all the name rows at once with the table callback, so a wrapped name is not
        // split and a new page gets column headings.
        w.ensureSpace(displayLines.size * lineHeight, newPage)

        val canvas = w.canvas
        // Continuation rows move the local y only. cursorY is set once, at the end.
        var y = w.cursorY

        // Right-align the quantity at its column edge; the ✓/✗ follows in its own column.
        InvoiceRenderer.drawRightAligned(canvas, InvoiceRenderer.invoiceQtyDisplay(item.qty), qtyRight, y, bodyPaint)

        // A missing approval state gets no mark rather than a false one.
        if (doc.showApprovalStatus && approvalState != null) {
            val approvalMark = if (approvalState == "approved") "\u2713" else "\u2717"
            canvas.drawText(approvalMark, approvalX, y, bodyPaint)
        }

        // First line of item name
        canvas.drawText(displayLines.first(), nameStart, y, bodyPaint)

        // Rejected items show "Not approved" in gray in place of pricing
        val isRejected = doc.showApprovalStatus && approvalState == "not_approved"
        // A not_approved line is treated as rejected only while approval status is shown.
        // Otherwise it prints its prices normally.
        if (isRejected) {
            amountPaint = Paint(bodyPaint).apply {
                color = 0xFF888888.toInt()
            }
        }
        // Example: unit price 0 and line total 0 print "Included" in the total column instead of
        // $0.00 amounts.
        val isIncluded = !isRejected && item.lineTotal == 0.0 && item.unitPrice == 0.0

        // A null unit prints as an empty string.
        canvas.drawText(item.unit ?: "", unitLeft, y, bodyPaint)
        if (isRejected) {
            InvoiceRenderer.drawRightAligned(canvas, "Not approved", totalRight, y, amountPaint)
        } else if (isIncluded) {
            InvoiceRenderer.drawRightAligned(canvas, "Included", totalRight, y, amountPaint)
        } else {
            InvoiceRenderer.drawRightAligned(canvas, "$" + InvoiceRenderer.invoiceMoney(item.unitPrice), priceRight, y, amountPaint)
            InvoiceRenderer.drawRightAligned(canvas, "$" + InvoiceRenderer.invoiceMoney(item.lineTotal), totalRight, y, amountPaint)
        }

        // Rows after the first carry only name text.
        for (i in 1 until displayLines.size) {
            y += lineHeight
            canvas.drawText(displayLines[i], nameStart, y, bodyPaint)
        }
        w.cursorY = y + lineHeight
    }

    /**
     * Render path for DEP and RCT (deposit/receipt) documents: the document header without the
     * bill-to block, the payment details, the totals block, the payment history and the
     * trailing receipt lines. There is no line-items section.
     */
    private fun renderReceiptDocument(context: Context, doc: Document): PdfDocument {
        val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 18f
        }
        val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 11f
        }
        val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 11f
        }
        val linePaint = Paint().apply {
            color = 0xFF888888.toInt()
            strokeWidth = 0.5f
        }

        val document = PdfDocument()
        val docId = DocId(doc.revision, doc.docType, doc.docNumber)
        val superseded = if (doc.revision != 0) docId.displayName() else null
        val w = PdfPageWriter(document, superseded, doc.replacedBy != null)

        // No column headings, because the receipt layout has no line-item table.
        w.cursorY = DocRenderer.drawDocument(context, w.canvas, doc, titlePaint, bodyPaint, withTableHeader = false)

        // The same paymentType value is passed to every ReceiptText helper below, so all receipt
        // wording comes from one source.
        val paymentType = ReceiptText.paymentType
        val receivedBy = ReceiptText.receivedDescription(doc, paymentType)
        // A null result draws nothing and does not move the cursor.
        if (receivedBy != null) {
            w.canvas.drawText(receivedBy, 54f, w.cursorY, headerPaint)
            w.cursorY += 14f
        }

        val relatedEstimateLabel = ReceiptText.relatedEstimateLabel(doc, paymentType)
        if (relatedEstimateLabel != null) {
            w.canvas.drawText(relatedEstimateLabel, 54f, w.cursorY, bodyPaint)
            w.cursorY += 14f
        }

        w.cursorY += 20f

        // The requested amount is doc.total, right-aligned at the page's right edge.
        w.canvas.drawText(ReceiptText.depositRequestedLabel(doc, paymentType), 54f, w.cursorY, bodyPaint)
        InvoiceRenderer.drawRightAligned(w.canvas, "$" + InvoiceRenderer.invoiceMoney(doc.total), 558f, w.cursorY, bodyPaint)
        w.cursorY += 14f

        val paidBy = ReceiptText.paidByLabel(doc, paymentType)
        if (paidBy != null) {
            w.canvas.drawText(paidBy, 54f, w.cursorY, bodyPaint)
            w.cursorY += 14f
        }

        // Wraps to 504, the full width from 54 to 558. Each line reserves its own space, so a long
        // note can run over onto the next page.
        paymentType.eventNote(doc)?.takeIf { it.isNotBlank() }?.let { note ->
            InvoiceRenderer.wrapText(note, bodyPaint, 504f).forEach { line ->
                w.ensureSpace(14f) { _, _ -> }
                w.canvas.drawText(line, 54f, w.cursorY, bodyPaint)
                w.cursorY += 14f
            }
        }

        w.cursorY += 10f
        w.canvas.drawLine(54f, w.cursorY, 558f, w.cursorY, linePaint)
        w.cursorY += 16f

        // Totals block
        for (row in InvoiceRenderer.buildPaymentRows(doc, InvoiceRenderer.HEADER_STYLE)) {
            // A ruled row reserves space for the rule step and the row together before drawing
            // either.
            if (row.ruleAbove) {
                w.ensureSpace(28f) { _, _ -> }
                w.cursorY += 3f
                w.canvas.drawLine(54f, w.cursorY, 558f, w.cursorY, linePaint)
                w.cursorY += 14f
            }
            w.ensureSpace(14f) { _, _ -> }
            // Emphasized rows use the bold header paint for both the label and the amount.
            val style = if (row.emphasized) headerPaint else bodyPaint
            w.canvas.drawText(row.label, 54f, w.cursorY, style)
            InvoiceRenderer.drawRightAligned(w.canvas, row.formatted, 558f, w.cursorY, style)
            w.cursorY += 14f
        }

        // Payment history: the deposit events carried in doc.lines
        val paymentHistory = doc.lines.filter { it.lineType == "deposit_event" }
        if (paymentHistory.isNotEmpty()) {
            w.cursorY += 22f
            w.canvas.drawText("Payment history", 54f, w.cursorY, headerPaint)
            w.cursorY += 16f
            paymentHistory.forEach { event ->
                w.ensureSpace(14f) { _, _ -> }
                // Columns: date at 54, name at 164, status at 254, amount right-aligned at 558. A
                // blank date or status leaves its column empty.
                event.eventDateLocal?.takeIf { it.isNotBlank() }?.let {
                    w.canvas.drawText(it, 54f, w.cursorY, bodyPaint)
                }
                w.canvas.drawText(event.name, 164f, w.cursorY, bodyPaint)
                event.eventStatus?.takeIf { it.isNotBlank() }?.let {
                    w.canvas.drawText(it, 254f, w.cursorY, bodyPaint)
                }
                InvoiceRenderer.drawRightAligned(w.canvas, event.lineTotal.toCurrencyLabel(), 558f, w.cursorY, bodyPaint)
                w.cursorY += 14f
            }
        }

        // Trailing receipt lines; an empty result adds no spacing.
        val linesToEnd = ReceiptText.receiptLines(doc, paymentType).takeIf { it.isNotEmpty() }
        if (linesToEnd != null) {
            w.cursorY += 20f
            linesToEnd.forEach { line ->
                w.ensureSpace(14f) { _, _ -> }
                w.canvas.drawText(line, 54f, w.cursorY, bodyPaint)
                w.cursorY += 14f
            }
        }

        w.finishLastPage()
        return document
    }

    /**
     * Render path for optional-pricing documents (ESTO, COO): the constant items first, then
     * each option group split into its variants with subtotals, and a closing note that the
     * job total depends on the customer's selections.
     */
    private fun renderOptionalDocument(context: Context, doc: Document): PdfDocument {
        val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 18f
        }
        val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 11f
        }
        val sectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 13f
        }
        val roomPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = true
            textSize = 11f
        }

        val document = PdfDocument()
        val docId = DocId(doc.revision, doc.docType, doc.docNumber)
        val superseded = if (doc.revision != 0) docId.displayName() else null
        val w = PdfPageWriter(document, superseded, doc.replacedBy != null)

        w.cursorY = DocRenderer.drawDocument(context, w.canvas, doc, titlePaint, bodyPaint, withTableHeader = true)

        // Lines in the CONSTANT section are printed first, under their own rule, with a subtotal.
        val constantLines = doc.lines.filter { it.section == "CONSTANT" }
        if (constantLines.isNotEmpty()) {
            InvoiceRenderer.drawSectionRule(w, sectionPaint, "Line Items: Constants")
            constantLines.forEach { line -> InvoiceRenderer.drawLineItem(bodyPaint, w, line) }
            var constantsTotal = 0.0
            // Sums every constant line, whatever its approval state.
            constantLines.forEach { constantsTotal += it.lineTotal }
            InvoiceRenderer.drawTotalRow(w, bodyPaint, "Constants Subtotal", constantsTotal)

            // Reserves one row for the note, which then advances the cursor by 18.
            w.ensureSpace(14f) { _, _ -> }
            val note = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 10f
                color = 0xFF444444.toInt()
            }
            w.canvas.drawText("The following items apply to all options.", 54f, w.cursorY, note)
            w.cursorY += 18f
        }

        // Lines with a null section appear in neither list, so this layout does not draw them.
        val variantLines = doc.lines.filter { it.section != null && it.section != "CONSTANT" }
        val groupedVariants = LinkedHashMap<String, MutableList<InvoiceLine>>()
        for (line in variantLines) {
            // Groups by the text before the first "|". Example: "GROUP:Floor|Oak" and
            // "GROUP:Floor|Tile" share the key "GROUP:Floor". A section without "|" is its own
            // key.
            groupedVariants.getOrPut(line.section!!.substringBefore("|")) { mutableListOf() }.add(line)
        }

        // TreeMap orders the keys by plain string comparison, so sections print in sorted order
        // rather than in the order the lines arrive. Each key is the group part before the first
        // "|", so all variants of one group share a single entry.
        for ((rawKey, groupLines) in TreeMap(groupedVariants)) {
            // A key without the GROUP: prefix is shown unchanged.
            val groupName = rawKey.removePrefix("GROUP:")
            InvoiceRenderer.drawSectionRule(w, sectionPaint, "Option Group: $groupName")
            // The section reads "<group>|<variant>"; lines without a variant fall under "Items".
            val byVariantLabel = LinkedHashMap<String, MutableList<InvoiceLine>>()
            for (line in groupLines) {
                // limit = 2 keeps any later "|" in the label: "GROUP:Floor|Oak|Wide" gives the
                // label "Oak|Wide". Unlike the groups, labels keep the order in which they first
                // appear.
                val parts = (line.section ?: "").split("|", limit = 2)
                val label = if (parts.size > 1) parts[1] else "Items"
                byVariantLabel.getOrPut(label) { mutableListOf() }.add(line)
            }

            for ((label, labeledLines) in byVariantLabel) {
                w.ensureSpace(18f) { _, _ -> }
                w.canvas.drawText(label, 64f, w.cursorY, roomPaint)
                w.cursorY += 14f
                for (line in labeledLines) {
                    InvoiceRenderer.drawLineItem(bodyPaint, w, line)
                }
                // Sums every line under this label.
                var subtotal = 0.0
                for (line in labeledLines) {
                    subtotal += line.lineTotal
                }
                InvoiceRenderer.drawTotalRow(w, bodyPaint, "$label Subtotal", subtotal)
            }
        }

        w.cursorY += 10f
        // Reserves room for the rule and both footer lines together, so the closing note is not
        // split from its rule.
        w.ensureSpace(42f) { _, _ -> }
        val ruleColor = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFF888888.toInt()
            strokeWidth = 0.5f
        }
        w.canvas.drawLine(54f, w.cursorY, 558f, w.cursorY, ruleColor)
        w.cursorY += 16f

        val footer = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 10f
            color = 0xFF444444.toInt()
        }
        w.canvas.drawText("The job total depends on your selections.", 54f, w.cursorY, footer)
        w.cursorY += 14f
        w.canvas.drawText("A follow-up estimate will be provided once choices are made.", 54f, w.cursorY, footer)
        w.cursorY += 14f

        w.finishLastPage()
        return document
    }
}
