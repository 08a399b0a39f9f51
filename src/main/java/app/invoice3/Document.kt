package app.invoice3

import room.org.OrgProfileEntity

/**
 * Plain data carried into rendering. Nothing here checks that subtotal, tax and total agree.
 * Optional breakdown, status and reference fields default to null so a caller passes only what
 * applies. Because revision and the breakdown defaults come before required parameters such as
 * accountId and createdAtLocal, leaving any of them out requires named arguments.
 */
data class Document(
    val docType: String,
    val docNumber: String,
    /** Revision counter of the document being rendered. 0 = original. */
    val revision: Int = 0,

    val accountId: String,
    val customerName: String?,
    val customerAddress: String?,

    val jobName: String?,

    val lines: List<app.invoice3.InvoiceLine>,

    val orgProfile: OrgProfileEntity?,
    val userName: String?,

    val subtotal: Double,
    val tax: Double,
    val total: Double,

    // ---------------- Optional totals breakdown ----------------
    val laborSubtotal: Double? = null,
    val materialsBaseSubtotal: Double? = null,
    val materialsTax: Double? = null,
    val materialsSubtotal: Double? = null,
    val materialsMarkup: Double? = null,
    val depositApplied: Double? = null,
    val balanceDue: Double? = null,

    /** Cumulative approved job total snapshot. */
    val approvedJobTotal: Double? = null,

    /** Why the contract anchor is missing; null when it is present or not applicable. */
    val contractAnchorKind: String? = null,

    // ---------------- Contract status totals ----------------
    val workNotPerformed: Double? = null,
    val priorReceived: Double? = null,
    val depositRequested: Double? = null,
    val depositReceivedToDate: Double? = null,

    // ---------------- Estimate reference ----------------
    val estimateRef: String? = null,
    val estimateRefDate: String? = null,

    // ---------------- Source invoice reference ----------------
    val invoiceRef: String? = null,
    val invoiceStatusNote: String? = null,

    // ---------------- Payment / event reference ----------------
    val eventMethod: String? = null,
    val eventNote: String? = null,
    val eventCheckNumber: String? = null,

    val createdAtLocal: String,
    val showApprovalStatus: Boolean = false,
    val rendererVersion: Int? = null,
    val replacedBy: ReplacedBy? = null
)
