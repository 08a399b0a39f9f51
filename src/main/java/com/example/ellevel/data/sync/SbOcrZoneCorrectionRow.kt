package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/** Serializable sync row for an OCR zone correction. */
@Serializable
data class SbOcrZoneCorrectionRow(
    val id: String,
    val accountId: String,
    val ocrText: String,
    val rejectedZone: String,
    val storeChainId: String? = null,
    val hitCount: Int = 1,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
)
