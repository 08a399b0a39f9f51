/*
 * Turns the fields that identify an email into a SHA-256 hex key.
 */
package room.email

import java.security.MessageDigest

internal fun buildIdempotencyKey(
    accountId: String,
    docType: String,
    docNumber: String,
    toEmail: String,
    subject: String,
    body: String
): String {
    val raw = listOf(accountId, docType, docNumber, toEmail, subject, body)
        .joinToString("|")
    val sha = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
    // Each byte becomes two lowercase hex digits, for 64 characters.
    return sha.joinToString("") { "%02x".format(it) }
}
