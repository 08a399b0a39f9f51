/*
 * Forwards one message to SendEmailCoroutine.sendEmail in that call's argument order, passing null
 * for two of its slots, and returns its Result unchanged.
 */
package app.email

import app.certification.ui.SendEmailCoroutine

/** Sends one message through the backend's send-email function ([SendEmailCoroutine.sendEmail]). */
object SharePasses {
    suspend fun send(
        token: String,
        to: String,
        subject: String,
        text: String,
        html: String?,
        replyTo: String,
        attachments: List<Pair<ByteArray, String>>,
    ): Result<Unit> = SendEmailCoroutine().sendEmail(attachments, to, subject, text, replyTo, null, null, token, html)
}
