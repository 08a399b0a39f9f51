package com.example.ellevel.data.feedback

import kotlinx.serialization.Serializable

/** Serializable row for a single feedback message. */
@Serializable
data class SbFeedbackMessageRow(
    val id: String,
    val threadId: String,
    val sender: String,
    val accountId: String,
    val body: String,
    val seenAt: String? = null,
    val createdAt: String,
) {
    /** Creates an unseen message sent by the tester. */
    constructor(id: String, threadId: String, accountId: String, body: String, createdAt: String) :
        this(id, threadId, "tester", accountId, body, null, createdAt)
}
