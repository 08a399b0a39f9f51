/*
 * A plain data class holding one queued outgoing email: the document it belongs to, recipient and
 * content, attachment locations, delivery status with attempt count and last error, an idempotency
 * key, and text timestamps.
 */
package room.email

data class EmailOutboxEntity(
    val id: String,
    val accountId: String,
    val docType: String,
    val docNumber: String,
    val revision: Int = 0,
    val jobId: String?,
    val customerId: String?,
    val changeOrderId: String?,
    val toEmail: String,
    val subject: String,
    val body: String,
    val sendMode: String,
    val localAttachmentUri: String?,
    val cloudAttachmentPath: String?,
    val status: String,
    val attempts: Int,
    val lastError: String?,
    val providerMessageId: String?,
    val idempotencyKey: String,
    val createdAt: String,
    val lastAttemptAt: String?,
    val sentAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
