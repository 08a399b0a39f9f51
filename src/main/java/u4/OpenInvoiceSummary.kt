package u4

/** An invoice still owing money: its id, number and balance due. */
data class OpenInvoiceSummary(val id: String, val number: String, val balanceDue: Double)
