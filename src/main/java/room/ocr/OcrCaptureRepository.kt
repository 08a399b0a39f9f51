/*
 * Builds and stores one shelf-label OCR capture row. saveShelfLabelCapture takes the recognized
 * text plus optional store, location, identifier and candidate-list data, and fills an
 * OcrCaptureEntity with a fresh random id, fixed type and status values, and one shared timestamp.
 * It then upserts the row through the app database's capture DAO and returns the new id to the
 * caller.
 */
package room.ocr

import android.content.Context
import org.json.JSONArray
import room.AppDatabase

object OcrCaptureRepository {
    /**
     * Only context, accountId, imageUri and rawText are required; every other argument defaults to
     * null or an empty list, and both end up stored as null.
     */
    suspend fun saveShelfLabelCapture(
        context: Context,
        accountId: String,
        imageUri: String,
        rawText: String,
        storeChainText: String? = null,
        storeLocationText: String? = null,
        lat: Double? = null,
        lon: Double? = null,
        zip: String? = null,
        priceCandidates: List<String> = emptyList(),
        unitCandidates: List<String> = emptyList(),
        salePriceCandidates: List<String> = emptyList(),
        regularPriceCandidates: List<String> = emptyList(),
        promoLabelCandidates: List<String> = emptyList(),
        promoEndDateCandidates: List<String> = emptyList(),
        productName: String? = null,
        itemNumber: String? = null,
        modelNumber: String? = null,
        skuNumber: String? = null,
        barcodePayload: String? = null
    ): String {
        // One timestamp string feeds capturedAt, createdAt and updatedAt, so all three match
        // exactly on a new row.
        val now = java.time.Instant.now().toString()

        // Each candidate list is stored as JSON array text; for example, listOf("3.99", "4.49")
        // becomes ["3.99","4.49"], while an empty list is stored as null rather than [].
        val entity = OcrCaptureEntity(
            id = java.util.UUID.randomUUID().toString(),
            accountId = accountId,
            imageUri = imageUri,
            rawText = rawText,
            captureType = "SHELF_LABEL",
            status = "NEW",
            storeChainText = storeChainText,
            storeLocationText = storeLocationText,
            lat = lat,
            lon = lon,
            zip = zip,
            priceCandidatesJson = priceCandidates.takeIf { it.isNotEmpty() }
                ?.let { JSONArray(it).toString() },
            unitCandidatesJson = unitCandidates.takeIf { it.isNotEmpty() }
                ?.let { JSONArray(it).toString() },
            salePriceCandidatesJson = salePriceCandidates.takeIf { it.isNotEmpty() }
                ?.let { JSONArray(it).toString() },
            regularPriceCandidatesJson = regularPriceCandidates.takeIf { it.isNotEmpty() }
                ?.let { JSONArray(it).toString() },
            promoLabelCandidatesJson = promoLabelCandidates.takeIf { it.isNotEmpty() }
                ?.let { JSONArray(it).toString() },
            promoEndDateCandidatesJson = promoEndDateCandidates.takeIf { it.isNotEmpty() }
                ?.let { JSONArray(it).toString() },
            productName = productName,
            itemNumber = itemNumber,
            modelNumber = modelNumber,
            skuNumber = skuNumber,
            barcodePayload = barcodePayload,
            capturedAt = now,
            createdAt = now,
            updatedAt = now,
            deletedAt = null
        )

        AppDatabase.get(context).ocrCaptureDao().upsert(entity)

        // The caller gets back the generated id, since it is created here and not supplied by the
        // caller.
        return entity.id
    }
}
