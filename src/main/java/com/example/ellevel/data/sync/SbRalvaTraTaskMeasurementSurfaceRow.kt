/*
 * Holds one measured surface row for sync, tied to an approved measurement, with optional feet
 * dimensions, timestamps and last-modifier details, and exposes serverUpdatedAt through
 * ServerUpdatedAtProvider.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable
import app.sync.ServerUpdatedAtProvider

/**
 * Fields with null defaults may be absent when decoding; id, accountId, approvedMeasurementId,
 * sortOrder, createdAt and updatedAt have no defaults, so decoding fails without them.
 */
@Serializable
data class SbRalvaTraTaskMeasurementSurfaceRow(
  val id: String,
  val accountId: String,
  val approvedMeasurementId: String,
  val label: String? = null,
  val lengthFt: Double? = null,
  val heightFt: Double? = null,
  val areaSqFt: Double? = null,
  val sortOrder: Int,
  val createdAt: String,
  val updatedAt: String,
  val deletedAt: String? = null,
  val lastModifiedByRole: String? = null,
  val lastModifiedByUserId: String? = null,
  override val serverUpdatedAt: String? = null,
) : ServerUpdatedAtProvider
