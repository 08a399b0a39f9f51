package app.invoice3

/**
 * Receipt wording, read from a document through a [ReceiptSource]. [DEP_VALUE] marks a deposit request.
 */
internal object ReceiptText {
    const val DEP_VALUE = "DEP"

    /** Reads the wording fields of a [Document]. */
    val paymentType = DocRenderer(7)

    /** Reads the wording fields of a stored snapshot row. */
    val DEFAULT_RENDERER = DocRenderer.INSTANCE

    /** A receipt card's heading, as [depositRequestedLabel]. */
    fun <T> paymentType(doc: T, source: ReceiptSource<T>): String? = depositRequestedLabel(doc, source)

    /** A receipt card's second line, as [relatedEstimateLabel]. */
    fun <T> depositType(doc: T, source: ReceiptSource<T>): String? = relatedEstimateLabel(doc, source)
    /**
     * The receipt confirmation sentences. The "paid in full" sentence is added only when the amount is at
     * most half a cent. Empty for a deposit request.
     */
    fun <T> receiptLines(doc: T, source: ReceiptSource<T>): List<String> {
        // The deposit-request check comes first, so a deposit request never gets receipt
        // sentences, whatever its amount.
        if (source.docType(doc) == DEP_VALUE) return emptyList()
        // A missing amount counts as 0.0 and so reads as paid in full. The half-cent limit absorbs
        // floating-point residue: 0.004 is paid in full, 0.01 is not.
        val paidInFull = (source.balanceDue(doc) ?: 0.0) <= 0.005
        return buildList {
            add("This receipt confirms the above amount has been received.")
            if (paidInFull) add("The account for this job is paid in full.")
        }
    }

    /**
     * "Payment received for Invoice [number], [note]" when there is an invoice number, else
     * "Deposit received for [job]". Null for a deposit request.
     */
    fun <T> receivedDescription(doc: T, source: ReceiptSource<T>): String? {
        if (source.docType(doc) == DEP_VALUE) return null
        val invoice = source.invoiceRef(doc)
        return if (invoice != null) buildString {
            append("Payment received for Invoice $invoice")
            // A null or blank note adds nothing, e.g. "Payment received for Invoice 12" rather
            // than "Payment received for Invoice 12, ".
            source.invoiceStatusNote(doc)?.takeIf { it.isNotBlank() }?.let { append(", $it") }
        } else {
            // A null or blank job name falls back to "this job".
            val job = source.jobName(doc)?.takeIf { it.isNotBlank() } ?: "this job"
            "Deposit received for $job"
        }
    }

    /**
     * "Paid by [payer] #[number]" — the payment-identification line. Null for a deposit request or when
     * there is no payer. The number is appended only when it is not blank.
     */
    fun <T> paidByLabel(doc: T, source: ReceiptSource<T>): String? {
        if (source.docType(doc) == DEP_VALUE) return null
        val payer = source.eventMethod(doc)?.takeIf { it.isNotBlank() } ?: return null
        return buildString {
            append("Paid by $payer")
            source.eventCheckNumber(doc)?.takeIf { it.isNotBlank() }?.let { append(" #$it") }
        }
    }

    /**
     * "Related to Approved Estimate [Est. #], dated [date]" — the tie-back to the estimate. Null when there
     * is no estimate reference. The date is appended only for a deposit request.
     */
    fun <T> relatedEstimateLabel(doc: T, source: ReceiptSource<T>): String? {
        val estRef = source.estimateRef(doc)?.takeIf { it.isNotBlank() } ?: return null
        return buildString {
            append("Related to Approved Estimate $estRef")
            // Unlike the other labels, a deposit request still gets this label; the type only
            // decides whether the date follows.
            if (source.docType(doc) == DEP_VALUE) source.estimateRefDate(doc)?.takeIf { it.isNotBlank() }?.let { append(", dated $it") }
        }
    }

    /**
     * The label beside the deposit figure. A deposit request reads "Deposit requested for [job]"; otherwise
     * "Payment received" when there is an invoice number, else "Deposit received".
     */
    fun <T> depositRequestedLabel(doc: T, source: ReceiptSource<T>): String {
        if (source.docType(doc) == DEP_VALUE) {
            val job = source.jobName(doc)?.takeIf { it.isNotBlank() } ?: "this job"
            return "Deposit requested for $job"
        }
        // Only a null invoice number selects "Deposit received"; a blank number still counts as
        // present.
        return if (source.invoiceRef(doc) != null) "Payment received" else "Deposit received"
    }
}
