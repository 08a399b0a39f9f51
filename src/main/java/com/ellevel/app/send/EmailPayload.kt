package com.ellevel.app.send

import kotlinx.serialization.Serializable

/** The send-email function's request body. */
@Serializable
data class EmailPayload(
    val to: String,
    val subject: String,
    val text: String,
    val from: String?,
    val cc: String?,
    val bcc: String?,
    val attachments: List<EmailAttachment>?,
    val html: String? = null,
)

/** One attachment, its bytes in Base64. */
@Serializable
data class EmailAttachment(val content: String, val filename: String)
