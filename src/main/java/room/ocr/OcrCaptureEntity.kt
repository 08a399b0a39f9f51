/*
 * Holds one captured image's OCR record: its raw text, parsed candidate values stored as JSON
 * strings, user-confirmed fields and string timestamps. The nested constants list the expected
 * values for captureType and status, which are typed as plain strings.
 */
package room.ocr

/**
 * Only the four confirmed fields have defaults (null), so a capture can be built before any value
 * is confirmed.
 */
data class OcrCaptureEntity(
    val id: String,
    val accountId: String,
    val imageUri: String,
    val rawText: String?,
    val captureType: String,
    val status: String,
    val storeChainText: String?,
    val storeLocationText: String?,
    val lat: Double?,
    val lon: Double?,
    val zip: String?,
    val priceCandidatesJson: String?,
    val unitCandidatesJson: String?,
    val salePriceCandidatesJson: String?,
    val regularPriceCandidatesJson: String?,
    val promoLabelCandidatesJson: String?,
    val promoEndDateCandidatesJson: String?,
    val productName: String?,
    val itemNumber: String?,
    val modelNumber: String?,
    val skuNumber: String?,
    val barcodePayload: String?,
    val confirmedName: String? = null,
    val confirmedPrice: String? = null,
    val confirmedSku: String? = null,
    val confirmedUnit: String? = null,
    val capturedAt: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?
) {
    companion object {
        /**
         * These constants are not enforced: captureType accepts any string.
         */
        object Type {
            const val BOX_LABEL = "BOX_LABEL"
            const val SHELF_LABEL = "SHELF_LABEL"
            const val RECEIPT = "RECEIPT"
        }

        /**
         * Status values are likewise plain strings, and nothing here restricts which one status
         * may take.
         */
        object Status {
            const val NEW = "NEW"
            const val PARSED = "PARSED"
            const val CONFIRMED = "CONFIRMED"
            const val REJECTED = "REJECTED"
        }
    }
}
