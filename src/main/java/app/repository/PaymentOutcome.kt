/*
 * Payment result that ties the rcNumber to its job, outbox entry, recipient and send mode, and
 * records whether it was sent automatically.
 */
package app.repository

data class PaymentOutcome(
    val rcNumber: String,
    val jobId: String,
    val customerId: String?,
    val outboxEntryId: String,
    val toEmail: String?,
    val sendMode: String,
    val autoSent: Boolean
)
