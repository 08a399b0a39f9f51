/*
 * A serializable sync record ties a job, snapshot and line to completion, invoicing and modifier
 * fields, and overrides serverUpdatedAt for ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * When kotlinx.serialization decodes, properties with a null default may be absent, but the eight
 * without defaults must be present, and every timestamp stays a raw string.
 */
@Serializable
data class SbRalvaTraProgressRow(
    val id: String,
    val accountId: String,
    val jobId: String,
    val snapshotId: String,
    val lineType: String,
    val lineId: String,
    val completedAt: String? = null,
    val completedScopeText: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val invoicedAt: String? = null,
    val invoicedInvoiceId: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
