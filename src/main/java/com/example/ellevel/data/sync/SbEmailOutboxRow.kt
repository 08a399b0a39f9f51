/*
 * Holds one queued email record as a serializable value: the recipient, content, attachment
 * locations, delivery status, attempt count and timestamps, with timestamps kept as strings.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding and take those values, but every field without
 * one, such as attempts or idempotencyKey, must be present or decoding fails.
 */
@Serializable
data class SbEmailOutboxRow(
    val id: String,
    val accountId: String,
    val docType: String,
    val docNumber: String,
    val revision: Int = 0,
    val jobId: String? = null,
    val customerId: String? = null,
    val changeOrderId: String? = null,
    val toEmail: String,
    val subject: String,
    val body: String,
    val sendMode: String,
    val localAttachmentUri: String? = null,
    val cloudAttachmentPath: String? = null,
    val status: String,
    val attempts: Int,
    val lastError: String? = null,
    val providerMessageId: String? = null,
    val idempotencyKey: String,
    val createdAt: String,
    val lastAttemptAt: String? = null,
    val sentAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
