/*
 * Builds invoice content and draws it onto PDF pages. buildInvoiceLines turns tasks and materials
 * into an ordered list of InvoiceLine rows: a "Labor" section where each task is followed by its
 * materials, then a "Materials" section for materials not tied to a listed task. The draw helpers
 * write rows, rules and totals through a PdfPageWriter. Each one reserves space with ensureSpace
 * before drawing, then moves cursorY down, so calls must run in page order. buildPaymentRows
 * combines buildBillingRows with payment, balance and deposit rows, formatting amounts through
 * toCurrencyLabel and invoiceMoney. startWatermarkedPage opens each 612 by 792 page, and
 * drawFooter and drawColumnHeaders draw at fixed coordinates on it.
 */
package app.invoice3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import app.repository.ContractKind
import app.help.DatabaseFlags
import java.io.File
import java.util.Locale
import org.json.JSONObject

object InvoiceRenderer {
    val HEADER_STYLE = DocRenderer(5)

    val BODY_STYLE = DocRenderer(6)

    /**
     * Groups items by trimmed, lowercased category. Null or blank categories are collected under
     * "General", which always comes first; the other groups follow, sorted by their lowercase key.
     * Each group is shown with the first trimmed original spelling among its items, so "Paint" and
     * " paint " share one group shown as "Paint". Within a group, items keep their input order.
     */
    fun groupItemsByCategory(
        getCategory: (Any) -> String?,
        items: List<Any>
    ): List<Pair<String, List<Any>>> {
        val buckets =
            items.groupBy { getCategory(it)?.trim()?.lowercase()?.takeIf { c -> c.isNotEmpty() } }

        val uncategorized = buckets[null].orEmpty()

        val headers = buckets.entries
            .filter { it.key != null }
            .sortedBy { it.key }
            .map { (key, values) ->
                val display =
                    values.firstNotNullOfOrNull { getCategory(it)?.trim()?.takeIf(String::isNotEmpty) }
                        ?: key!!
                display to values
            }

        return buildList {
            if (uncategorized.isNotEmpty()) add("General" to uncategorized)
            addAll(headers)
        }
    }

    /**
     * Maps the three states of an approval flag to a stored label; null stays null, so a line
     * without a decision has no approval state.
     */
    fun approvalStatus(m: Boolean?): String? =
        when (m) {
            true -> "approved"
            false -> "not_approved"
            null -> null
        }

    /**
     * Puts the minus sign before the dollar sign. It formats the absolute value, so -1234.5 gives
     * "-$1,234.50" rather than "$-1,234.50".
     */
    fun Double.toCurrencyLabel(): String {
        val isNegative = this < 0
        val absVal = if (isNegative) -this else this
        val formatted = invoiceMoney(absVal)
        return if (isNegative) "-$$formatted" else "$$formatted"
    }

    /**
     * Returns a new DocId with this id's revision and docNumber and the given display name; the
     * receiver is left unchanged.
     */
    fun DocId.withLabel(displayName: String): DocId =
        DocId(revision, displayName, docNumber)

    /**
     * An id with docType "INV" gives "Invoice • " followed by its display name.
     */
    fun toTitle(id: DocId): String =
        "${id.docType.toDocTypeLabel()} • ${id.displayName()}"

    /**
     * Stored documents live under the app's private files directory, for example
     * docs/EST/EST-<revisionName>.json for an estimate.
     */
    fun documentFile(context: Context, id: DocId): File =
        File(
            context.filesDir,
            "docs/${id.docType}/${id.docType}-${id.revisionName()}.json"
        )

    /**
     * Returns null when the file is absent or has no "jobName" key. runCatching also turns an
     * unreadable file or malformed JSON into null, so callers never see an exception from here.
     */
    fun jobName(ctx: Context, id: DocId): String? = runCatching {
        val file = documentFile(ctx, id)
        if (!file.exists()) return null
        JSONObject(file.readText()).optString("jobName", null)
    }.getOrNull()

    fun readJobName(ctx: Context, id: DocId): String? = jobName(ctx, id)

    /** An invoice prints no note under its totals. */
    fun footerNote(): String? = null

    fun formatAddress(street: String?, city: String?, state: String?, zip: String?): String? =
        DocRenderer.buildAddress(street, city, state, zip)

    fun exportPdfUri(context: Context, doc: Document): android.net.Uri = EstimatePdf.exportPdfUri(context, doc)

    /**
     * Unknown codes pass through unchanged, and null becomes an empty string, so the result is
     * never null.
     */
    fun String?.toDocTypeLabel(): String = when (this) {
        "EST" -> "Estimate"
        "CO" -> "Change Order"
        "INV" -> "Invoice"
        "RCT" -> "Receipt"
        "DEP" -> "Deposit Request"
        "ESTA" -> "Approved Estimate"
        "COA" -> "Approved Change Order"
        "COO" -> "Change Order Options"
        "ESTO" -> "Estimate Options"
        else -> this ?: ""
    }

    fun invoiceQtyDisplay(qty: Double): String {
        val rounded = kotlin.math.round(qty).toInt()
        // Values within 1e-6 of a whole number print bare: 3.0000001 gives "3", and 2.5 gives
        // "2.50". The quantity is compared with its nearest whole number.
        return if (kotlin.math.abs(qty - rounded) < 1e-6) {
            rounded.toString()
        } else {
            // Locale.US keeps the period as the decimal separator whatever the device locale is.
            String.format(Locale.US, "%.2f", qty)
        }
    }

    /**
     * Adds grouping commas and two decimals in US format: 1234.5 gives "1,234.50". Callers add the
     * dollar sign themselves.
     */
    fun invoiceMoney(value: Double): String =
        String.format(Locale.US, "%,.2f", value)

    // Returns the given summary, or "Total: <amount> <unit>" when it is blank, joined with the notes.
    fun describeTotal(summary: String?, total: Double, unit: String?, notes: String?): String? {
        // A non-blank summary is used as given. The computed headline appears only when the unit
        // is non-blank and the total is above zero; otherwise the headline is null.
        val headline = summary?.takeIf { !it.isBlank() } ?: run {
            val unitLabel = unit?.trim() ?: ""
            if (!unitLabel.isBlank() && !(total <= 0.0)) {
                // A whole total prints without decimals, so 12.0 gives "12". Otherwise it is
                // rounded to two places and trailing zeros and the dot are stripped: 2.5 gives
                // "2.5", and 12.999 rounds to "13.00" and ends as "13".
                val amount = if (total % 1.0 == 0.0) {
                    total.toLong().toString()
                } else {
                    String.format(Locale.US, "%.2f", total).trimEnd('0').trimEnd('.')
                }
                "Total: $amount $unitLabel"
            } else {
                null
            }
        }
        // Either part may be missing. When both the headline and the notes are absent, the method
        // returns null rather than an empty string.
        val text = listOfNotNull(headline, notes?.takeIf { !it.isBlank() }).joinToString("\n")
        return if (text.isBlank()) null else text
    }

    // Labor first (each task followed by its own materials), then materials not linked to any task.
    fun buildInvoiceLines(tasks: List<Task>, materials: List<Material>): ArrayList<InvoiceLine> {
        val lines = ArrayList<InvoiceLine>()
        // Maps each task's instanceId to its room, so materialLine can give a material without a
        // room its task's room. If two tasks share an id, the later one wins.
        val roomByTaskId =
            tasks.associateByTo(LinkedHashMap<String, String?>(), { it.instanceId }, { it.roomName })

        // Only materials tied to a task are kept. groupBy keeps the sorted order inside each
        // task's group.
        val materialsByTask = materials
            .filter { it.taskId != null }
            .sortedWith(SortComparator(1))
            .groupBy { it.taskId }

        // The "Labor" header appears only when there is at least one task.
        if (tasks.isNotEmpty()) {
            lines.add(headerRow("Labor"))
            for (task in tasks.sortedWith(SortComparator(2))) {
                // The same normalisation as in materialLine: trimmed, lowercased, and null when
                // blank. This way a task and its materials share a groupKey when their rooms
                // match.
                val groupKey = task.roomName?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
                val approvalState = approvalStatus(task.approved)
                lines.add(
                    InvoiceLine(
                        name = task.name,
                        qty = task.qty,
                        unit = task.unit,
                        unitPrice = task.unitPrice,
                        lineTotal = task.lineTotal,
                        taxable = task.taxable,
                        scope = task.scopeText,
                        completedScope = task.completedScope,
                        depositApplied = task.depositApplied,
                        roomName = task.roomName,
                        sourcePricingItemId = task.catalogItemId,
                        instanceNotes = task.instanceNotes,
                        lineType = "task",
                        groupKey = groupKey,
                        approvalState = approvalState
                    )
                )
                // A task's materials are emitted right after it. If two tasks share an instanceId,
                // that group is emitted under each of them.
                materialsByTask[task.instanceId]?.forEach { material ->
                    lines.add(materialLine(roomByTaskId, material))
                }
            }
        }

        // A material is placed in this section when it has no taskId, or its taskId matches none
        // of the given tasks. Materials placed under a task are left out here.
        val taskIds = tasks.mapTo(LinkedHashSet()) { it.instanceId }
        val unlinked = materials
            .filter { material ->
                val taskId = material.taskId
                taskId == null || !taskIds.contains(taskId)
            }
            .sortedWith(SortComparator(3))
        // With no tasks at all, every material ends up in this "Materials" section.
        if (unlinked.isNotEmpty()) {
            lines.add(headerRow("Materials"))
            unlinked.forEach { material ->
                lines.add(materialLine(roomByTaskId, material))
            }
        }
        return lines
    }

    /**
     * The inherited task room only feeds groupKey. The roomName field keeps the material's own
     * room, which may be null.
     */
    fun materialLine(roomByTaskId: LinkedHashMap<String, String?>, material: Material): InvoiceLine {
        val notes = material.notes?.takeIf { !it.isBlank() }
        // Materials without their own room fall back to the room of their task.
        val room = material.roomName ?: material.taskId?.let { roomByTaskId[it] }
        val groupKey = room?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val approvalState = approvalStatus(material.approved)
        return InvoiceLine(
            name = material.name,
            qty = material.qty,
            unit = material.unit,
            unitPrice = material.unitPrice,
            lineTotal = material.lineTotal,
            taxable = material.taxable,
            completedScope = material.completedScope,
            depositApplied = material.depositApplied,
            roomName = material.roomName,
            instanceNotes = notes,
            lineType = "material",
            parentTaskId = material.taskId,
            sourceJobMaterialId = material.id,
            groupKey = groupKey,
            approvalState = approvalState
        )
    }

    /**
     * A header row has zero amounts, is not taxable and uses lineType "header", so it carries only
     * a title.
     */
    fun headerRow(title: String) = InvoiceLine(
        name = title,
        qty = 0.0,
        unit = null,
        unitPrice = 0.0,
        lineTotal = 0.0,
        taxable = false,
        lineType = "header"
    )

    /**
     * Calls ensureSpace with 24pt and a callback that does nothing. It then draws a gray 0.5pt
     * rule across the content width from x 54 to 558, places the title 14pt below the rule, and
     * leaves the cursor 36pt below where it started.
     */
    fun drawSectionRule(canvas: PdfPageWriter, paint: Paint, title: String) {
        canvas.ensureSpace(24f) { _, _ -> }
        canvas.cursorY += 6f
        Paint().apply {
            color = Color.GRAY
            strokeWidth = 0.5f
        }.also { rule ->
            val y = canvas.cursorY
            canvas.canvas.drawLine(
                54f,
                y,
                558f,
                y,
                rule
            )
        }
        canvas.cursorY += 14f
        canvas.canvas.drawText(title, 54f, canvas.cursorY, paint)
        canvas.cursorY += 16f
    }

    /**
     * Columns: quantity at x 54, a description wrapped to 190pt at 94, unit at 294, and unit price
     * and line total right-aligned to 458 and 558. A name that wraps into three lines reserves
     * 42pt and leaves the cursor 42pt below rowY.
     */
    fun drawLineItem(
        paint: Paint,
        canvas: PdfPageWriter,
        line: InvoiceLine
    ) {
        // wrapText returns an empty list for an empty or blank name, so ifEmpty supplies one empty
        // line and first() always has an element.
        val descriptionLines = wrapText(line.name, paint, 190f).ifEmpty { listOf("") }
        canvas.ensureSpace(14f * descriptionLines.size) { _, _ -> }

        val x = canvas.canvas
        val rowY = canvas.cursorY
        x.drawText(invoiceQtyDisplay(line.qty), 54f, rowY, paint)
        x.drawText(descriptionLines.first(), 94f, rowY, paint)
        x.drawText(line.unit.orEmpty(), 294f, rowY, paint)
        drawRightAligned(x, "$${invoiceMoney(line.unitPrice)}", 458f, rowY, paint)
        drawRightAligned(x, "$${invoiceMoney(line.lineTotal)}", 558f, rowY, paint)

        var continuationY = rowY
        descriptionLines.drop(1).forEach { extra ->
            continuationY += 14f
            x.drawText(extra, 94f, continuationY, paint)
        }
        canvas.cursorY = continuationY + 14f
    }

    /** The line-item column headers of a continuation page, in the margin above its first row. */
    fun drawColumnHeaders(canvas: Canvas, paint: Paint) {
        // Uses the same x positions as drawLineItem, so each header sits over its column.
        val y = 40f
        canvas.drawText("Qty", 54f, y, paint)
        canvas.drawText("Item", 94f, y, paint)
        canvas.drawText("Unit", 294f, y, paint)
        drawRightAligned(canvas, "Unit Price", 458f, y, paint)
        drawRightAligned(canvas, "Line Total", 558f, y, paint)
    }

    /**
     * The label is right-aligned to the unit-price edge (458) and the value to the line-total edge
     * (558), so totals line up under the item columns. The row reserves 22pt and advances the
     * cursor 18pt.
     */
    fun drawTotalRow(
        canvas: PdfPageWriter,
        paint: Paint,
        label: String,
        value: Double
    ) {
        canvas.ensureSpace(22f) { _, _ -> }
        val labelText = "$label:"
        val valueText = "$${invoiceMoney(value)}"
        drawRightAligned(canvas.canvas, labelText, 458f, canvas.cursorY, paint)
        drawRightAligned(canvas.canvas, valueText, 558f, canvas.cursorY, paint)
        canvas.cursorY += 18f
    }

    /**
     * Greedy word wrap: words are added to the current line while the measured width stays within
     * maxWidthPt. A single word wider than the limit is kept whole on its own line, and empty
     * lines are never added.
     */
    fun wrapText(text: String, paint: Paint, maxWidthPt: Float): ArrayList<String> {
        val words = text.split(Regex("\\s+"))
        val lines = ArrayList<String>()
        var current = ""
        words.forEach { word ->
            val candidate = if (current.isEmpty()) word else "$current $word"
            if (paint.measureText(candidate) <= maxWidthPt) {
                current = candidate
            } else {
                if (current.isNotEmpty()) lines += current
                current = word
            }
        }
        if (current.isNotEmpty()) lines += current
        return lines
    }

    // ---------------------------------------------------------------------
    // Payment / deposit summary rules
    // ---------------------------------------------------------------------

    fun buildBillingRows(
        invoiceTotal: Double?,
        creditTotal: Double?,
        docType: String?,
    ): List<SummaryRow> {
        // A credit of half a cent or less is treated as no credit.
        val applicableCredit = creditTotal?.takeIf { it > 0.005 }

        // With no invoice total, only a credit row can appear; with no credit either, the result
        // is an empty list.
        if (invoiceTotal == null) {
            return applicableCredit?.let {
                listOf(
                    SummaryRow(
                        label = "Credit for work not performed",
                        amount = -it,
                        formatted = (-it).toCurrencyLabel(),
                        emphasized = false,
                        ruleAbove = false,
                    )
                )
            }.orEmpty()
        }

        // Only "ESTIMATE" gives the label "Estimate Total". "CONTRACT", any other value and null
        // all give "Contract Total".
        val type = when (docType) {
            "CONTRACT" -> ContractKind.CONTRACT
            "ESTIMATE" -> ContractKind.ESTIMATE
            else -> null
        }
        val contractLabel = when (type) {
            ContractKind.ESTIMATE -> "Estimate Total"
            else -> "Contract Total"
        }

        if (applicableCredit == null) {
            return listOf(
                SummaryRow(
                    label = contractLabel,
                    amount = invoiceTotal,
                    formatted = invoiceTotal.toCurrencyLabel(),
                    emphasized = false,
                    ruleAbove = false,
                )
            )
        }

        // For example, a 10,000 total with a 1,250 credit gives a billable total of 8,750, shown
        // as "$8,750.00" with a rule above it.
        val billable = invoiceTotal - applicableCredit

        return listOf(
            SummaryRow(
                label = contractLabel,
                amount = invoiceTotal,
                formatted = invoiceTotal.toCurrencyLabel(),
                emphasized = false,
                ruleAbove = false,
            ),
            SummaryRow(
                label = "Credit for work not performed",
                amount = -applicableCredit,
                formatted = (-applicableCredit).toCurrencyLabel(),
                emphasized = false,
                ruleAbove = false,
            ),
            SummaryRow(
                label = "Billable Total",
                amount = billable,
                formatted = billable.toCurrencyLabel(),
                emphasized = false,
                ruleAbove = true,
            ),
        )
    }

    // ---------------------------------------------------------------------
    // Payment documents (receipt / deposit request)
    // ---------------------------------------------------------------------

    fun buildPaymentRows(entry: Any, source: PaymentSource): ArrayList<SummaryRow> {
        // A missing balance counts as 0.0, which is below the 0.005 threshold, so it is treated as
        // fully paid.
        val isDepositDoc = source.docType(entry) == "DEP"
        val invoiceTotal = source.approvedJobTotal(entry)
        val balanceAmount = source.balanceDue(entry) ?: 0.0
        val fullyPaidAfter = balanceAmount <= 0.005

        val rows = ArrayList<SummaryEntry>()
        // Billing rows are reduced to a label, amount and rule flag; the formatting and emphasis
        // are rebuilt for every row at the end.
        for (row in buildBillingRows(invoiceTotal, source.workNotPerformed(entry), source.contractAnchorKind(entry))) {
            rows.add(SummaryEntry(row.label, row.amount, row.ruleAbove))
        }
        rows.add(SummaryEntry("Previously received", source.priorReceived(entry) ?: 0.0, false))
        rows.add(
            SummaryEntry(
                if (isDepositDoc) "This request" else "This payment",
                source.total(entry),
                false
            )
        )
        // The balance row appears only when an approved job total exists. A deposit document
        // always says "Remaining after payment". Otherwise a balance of 0.005 or less reads
        // "Balance due", and anything higher reads "Remaining balance".
        if (invoiceTotal != null) {
            val label = when {
                isDepositDoc -> "Remaining after payment"
                fullyPaidAfter -> "Balance due"
                else -> "Remaining balance"
            }
            rows.add(SummaryEntry(label, balanceAmount, false))
        }

        // The last of these rows is shown bold; deposit rows added below are not.
        val boldIndex = rows.lastIndex

        // The deposit block appears only when the requested deposit, the amount received and the
        // amount still owed are each above 0.005. Still owed is clamped at zero. For example,
        // 2,000 requested and 500 received gives rows of 2,000, 500 and 1,500. With 2,500
        // received, the amount owed clamps to zero and the block is dropped.
        val depositCost = source.depositRequested(entry)
        val depositApplied = source.depositReceivedToDate(entry)
        var depositRows: List<SummaryRow> = emptyList()
        if (depositCost != null && !(depositCost <= 0.005)) {
            val received = depositApplied ?: 0.0
            var stillOwed = depositCost - received
            if (stillOwed < 0.0) {
                stillOwed = 0.0
            }
            if (!(received <= 0.005) && !(stillOwed <= 0.005)) {
                depositRows = listOf(
                    SummaryRow(
                        label = "Deposit requested",
                        amount = depositCost,
                        formatted = depositCost.toCurrencyLabel(),
                        emphasized = false,
                        ruleAbove = true,
                    ),
                    SummaryRow(
                        label = "Received to date",
                        amount = received,
                        formatted = received.toCurrencyLabel(),
                        emphasized = false,
                        ruleAbove = false,
                    ),
                    SummaryRow(
                        label = "Still owed on this request",
                        amount = stillOwed,
                        formatted = stillOwed.toCurrencyLabel(),
                        emphasized = false,
                        ruleAbove = false,
                    ),
                )
            }
        }
        for (row in depositRows) {
            rows.add(SummaryEntry(row.label, row.amount, row.ruleAbove))
        }

        // Every row's text is re-formatted from its amount. The list always holds at least
        // "Previously received" and the payment row, so boldIndex points at an existing row.
        return rows.mapIndexedTo(ArrayList(rows.size)) { i, r ->
            SummaryRow(
                label = r.label,
                amount = r.amount,
                formatted = r.amount.toCurrencyLabel(),
                emphasized = i == boldIndex,
                ruleAbove = r.ruleAbove
            )
        }
    }

    /** A stored payment document's summary rows, as [buildPaymentRows]. */
    fun buildLineItems(entry: Any, source: PaymentSource): ArrayList<SummaryRow> = buildPaymentRows(entry, source)

    /**
     * The text ends at rightEdgePt: text 40pt wide placed against 558 starts at x 518.
     */
    fun drawRightAligned(
        canvas: Canvas,
        text: String,
        rightEdgePt: Float,
        y: Float,
        paint: Paint
    ) {
        val width = paint.measureText(text)
        canvas.drawText(text, rightEdgePt - width, y, paint)
    }

    /**
     * Draws 9pt gray text on the 752 baseline: a fixed credit line at the left margin, the
     * document id centred on the 612-wide page, and the page label right-aligned to 558. pageIndex
     * is zero-based, so index 0 prints "Page 1".
     */
    fun drawFooter(canvas: Canvas, pageIndex: Int, documentId: String?) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 9f
            color = Color.GRAY
        }
        canvas.drawText("Powered by Examplesoft", 54f, 752f, paint)
        if (documentId != null) {
            canvas.drawText(documentId, (612f - paint.measureText(documentId)) / 2f, 752f, paint)
        }
        val pageLabel = "Page ${pageIndex + 1}"
        canvas.drawText(pageLabel, 558f - paint.measureText(pageLabel), 752f, paint)
    }

    /**
     * Drops the fraction of each decimal number in the text: "3.75 of 10.2" becomes "3 of 10".
     * Numbers without a decimal point are not matched and stay as they are.
     */
    fun removeDecimals(input: String): String {
        val regex = Regex("\\d+\\.\\d+")
        return input.replace(regex) {
            it.value.toDoubleOrNull()?.toInt()?.toString() ?: it.value
        }
    }

    /**
     * Starts a page 612 by 792 points in size and fills it white. "REPLACED" takes precedence over
     * "DEMO", and it is drawn more opaque (alpha 70 against 40). When neither applies, the page is
     * left blank.
     */
    fun startWatermarkedPage(pdf: PdfDocument, pageNumber: Int, replaced: Boolean): PdfDocument.Page {
        val pageInfo = PdfDocument.PageInfo.Builder(612, 792, pageNumber).create()
        val page = pdf.startPage(pageInfo)
        page.canvas.drawColor(Color.WHITE)
        val c = page.canvas
        val watermarkText = when {
            replaced -> "REPLACED"
            DatabaseFlags.isResetEnabled() -> "DEMO"
            else -> null
        }
        if (watermarkText != null) {
            val alpha = if (replaced) 70 else 40
            val diagonalFactor = 0.7071f
            val availableWidth = 612f / 2f
            val p = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 120f
                color = Color.LTGRAY
                this.alpha = alpha
                isFakeBoldText = true
            }
            // Shrink the text so it fits along the page diagonal.
            val diagonalAvailable = (availableWidth - p.textSize * diagonalFactor) / diagonalFactor * 2
            val textWidth = p.measureText(watermarkText)
            if (textWidth > diagonalAvailable) {
                p.textSize = diagonalAvailable / textWidth * p.textSize
            }
            // save and restore confine the −45° rotation about the page centre to the watermark,
            // so later drawing on the page is not rotated.
            c.save()
            c.rotate(-45f, 612f / 2f, 792f / 2f)
            c.drawText(watermarkText, (612f - p.measureText(watermarkText)) / 2f, 792f / 2f, p)
            c.restore()
        }
        return page
    }
}
