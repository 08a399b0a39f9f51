package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/** Outbox row as exchanged with the server; the document itself is referenced by [fileUri]. */
@Serializable
data class SbOutboxRow(
    val id: String,
    val accountId: String,
    val docType: String,
    val docNumber: String,
    val revision: Int = 0,
    val jobId: String? = null,
    val customerId: String? = null,
    val changeOrderId: String? = null,
    val fileUri: String,
    val targetEmail: String? = null,
    val status: String,
    val sentVia: String? = null,
    val retryCount: Int,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val sentAt: String? = null,
    val deletedAt: String? = null,
    val archivedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
