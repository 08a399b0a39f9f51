/*
 * Holds one job row as a kotlinx-serializable value and exposes its serverUpdatedAt through the
 * ServerUpdatedAtProvider interface.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Decoding fails if id, accountId, customerId, jobName, createdAt or updatedAt is missing, while
 * absent optional fields become null. Timestamps stay plain strings.
 */
@Serializable
data class SbJobRow(
    val id: String,
    val accountId: String,
    val customerId: String,
    val jobName: String,
    val notes: String? = null,
    val status: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lockedAt: String? = null,
    val ralvaTraSnapshotId: String? = null,
    val latestEstimateSnapshotId: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
