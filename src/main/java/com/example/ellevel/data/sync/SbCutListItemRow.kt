package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Wire row for a single cut-list item as exchanged during sync.
 */
@Serializable
data class SbCutListItemRow(
    val id: String,
    val accountId: String,
    val listId: String,
    val jobId: String? = null,
    val sortOrder: Int,
    val itemNumber: Int? = null,
    val pieceLabel: String? = null,
    val quantity: Int,
    val lengthFeet: Int? = null,
    val lengthInches: Int? = null,
    val lengthFractionNumerator: Int? = null,
    val lengthFractionDenominator: Int? = null,
    val notes: String? = null,
    val isCut: Int,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val hairAdjustment: Int,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
