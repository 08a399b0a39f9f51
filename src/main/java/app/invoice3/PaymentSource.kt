package app.invoice3

/** Reads a line's grouping fields from an [InvoiceLine] or a snapshot line row ([DocRenderer] kinds). */
interface LineAccessor {
    fun lineType(line: Any): String?
    fun roomName(line: Any): String?
    fun parentTaskId(line: Any): String?
    fun groupKey(line: Any): String?
}

/** Reads a payment document's amounts (receipt or deposit request) from a [Document] or its snapshot row. */
interface PaymentSource {
    fun docType(doc: Any): String
    fun total(doc: Any): Double
    fun balanceDue(doc: Any): Double?
    fun approvedJobTotal(doc: Any): Double?
    fun workNotPerformed(doc: Any): Double?
    fun contractAnchorKind(doc: Any): String?
    fun priorReceived(doc: Any): Double?
    fun depositRequested(doc: Any): Double?
    fun depositReceivedToDate(doc: Any): Double?
}

/** Reads a receipt's wording fields from a document, for [ReceiptText]. */
interface ReceiptSource<T> {
    fun docType(doc: T): String
    fun balanceDue(doc: T): Double?
    fun jobName(doc: T): String?
    fun invoiceRef(doc: T): String?
    fun invoiceStatusNote(doc: T): String?
    fun eventMethod(doc: T): String?
    fun eventCheckNumber(doc: T): String?
    fun estimateRef(doc: T): String?
    fun estimateRefDate(doc: T): String?
}
