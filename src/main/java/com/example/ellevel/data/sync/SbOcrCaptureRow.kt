/*
 * Holds one capture record as a flat serializable row: id, account, capture type, image location,
 * status and the three timestamps are required, while every store, extracted and confirmed field
 * defaults to null.
 */
package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * The generated serializer lets input omit any property that has a default, and timestamps and
 * candidate payloads stay plain strings, so their format is never checked here.
 */
@Serializable
data class SbOcrCaptureRow(
    val id: String,
    val accountId: String,
    val captureType: String,
    val imageUri: String,
    val rawText: String? = null,

    val status: String,

    // Store association (optional)
    val storeChainText: String? = null,
    val storeLocationText: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val zip: String? = null,

    // Candidate payloads (encoded JSON)
    val priceCandidatesJson: String? = null,
    val unitCandidatesJson: String? = null,
    val salePriceCandidatesJson: String? = null,
    val regularPriceCandidatesJson: String? = null,
    val promoLabelCandidatesJson: String? = null,
    val promoEndDateCandidatesJson: String? = null,

    // Optional extracted fields
    val productName: String? = null,
    val itemNumber: String? = null,
    val modelNumber: String? = null,
    val skuNumber: String? = null,
    val barcodePayload: String? = null,

    // Confirmed fields (optional)
    val confirmedName: String? = null,
    val confirmedPrice: String? = null,
    val confirmedSku: String? = null,
    val confirmedUnit: String? = null,

    val capturedAt: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
)
