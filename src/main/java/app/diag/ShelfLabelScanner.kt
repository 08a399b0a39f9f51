/*
 * Turns a captured shelf label image into a saved capture and returns the ID the repository gives
 * back. Zone corrections stored for the scan tag become rejections for the spatial parser. If
 * spatial OCR or parsing throws, the image is read again as flat text and scored by regex in
 * parseFlat. ScanDiagStore is shared mutable state: each call resets it and turns diagnostics on,
 * the spatial path fills it, and at the end one DiagScan is appended and persisted before
 * diagnostics are turned off.
 */
package app.diag

import android.content.Context
import android.net.Uri
import android.util.Log
import app.pricing2.PriceParser
import app.pricing2.ShelfTagData
import app.pricing2.TagZone
import app.pricing2.ZoneRejection
import app.recognition.OcrEngine
import room.AppDatabase
import room.ocr.OcrCaptureRepository
import java.io.File
import java.time.Instant
import java.util.Locale
import java.util.regex.Pattern

/**
 * Shelf label scanning.
 *
 * Primary path: spatial OCR parsed with the zone rejections stored for the scan tag.
 * Fallback: flat-text OCR with regex parsing.
 */
object ShelfLabelScanner {

    /**
     * Full scan pipeline: DB lookup scan tag -> enable diagnostics -> spatial OCR
     * -> parse with zone rejections -> save -> persist diagnostics.
     *
     * Loads the active zone corrections for this scanTag from Room, maps each correction to a
     * ZoneRejection ({ocrText, rejectedZone}) and passes the list to PriceParser.parseLabel.
     *
     * @param context Android context for engine access and database
     * @param scanTag scan tag used to look up zone corrections
     * @param imageUri content URI string for the captured image
     * @return capture ID
     */
    suspend fun captureShelfLabel(
        context: Context,
        scanTag: String,
        imageUri: String,
    ): String? {
        val shelfCorrDao = AppDatabase.get(context).ocrZoneCorrectionDao()
        val corrections = shelfCorrDao.getActiveCorrections(scanTag)
        val zoneRejections = corrections.map {
            // A stored zone name that is not a TagZone constant makes valueOf throw
            // IllegalArgumentException, so it is mapped to UNKNOWN rather than aborting the scan.
            ZoneRejection(ocrText = it.ocrText, rejectedZone = try { TagZone.valueOf(it.rejectedZone) } catch(_: IllegalArgumentException) { TagZone.UNKNOWN })
        }
        Log.d("OCR_DEBUG", "========== OCR SCAN START ==========")
        Log.d("OCR_DEBUG", "corrections=${corrections.size}: ${corrections.map { "\"${it.ocrText}\"→${it.rejectedZone}" }}")
        // Every diagnostic field is reset before OCR so nothing from the previous scan leaks into
        // this record; because enabled is set true here, the image-saving block below always runs.
        ScanDiagStore.enabled = true
        ScanDiagStore.lastCaptureId = Instant.now().toString()
        ScanDiagStore.lastImageUri = imageUri
        ScanDiagStore.sessionTag = null
        ScanDiagStore.imageWidth = 0
        ScanDiagStore.imageHeight = 0
        ScanDiagStore.rawText = ""
        ScanDiagStore.blocks = ArrayList()
        ScanDiagStore.maxTextSize = 0
        ScanDiagStore.lineScores = ArrayList()
        ScanDiagStore.rejections = ArrayList()
        ScanDiagStore.superscripts = ArrayList()
        ScanDiagStore.suppressions = ArrayList()
        ScanDiagStore.lastParsed = null

        // Save image for diagnostic report
        if (ScanDiagStore.enabled) {
            try {
                val reportsDir = File(context.getExternalFilesDir(null), "ocr_reports/images")
                reportsDir.mkdirs()
                // The capture timestamp has colons replaced by hyphens and the 'T' separator by an
                // underscore, then take(19) keeps the text up to whole seconds, dropping
                // fractional seconds and the trailing 'Z'.
                val fileName = "scan_${ScanDiagStore.lastCaptureId.replace(":", "-").replace("T", "_").take(19)}.jpg"
                val destFile = File(reportsDir, fileName)
                val inputStream = context.contentResolver.openInputStream(Uri.parse(imageUri))
                // Nothing is copied when openInputStream returns null; use closes both streams
                // even if the copy throws.
                inputStream?.use { input -> destFile.outputStream().use { output -> input.copyTo(output) } }
                ScanDiagStore.sessionTag = fileName
                Log.d("OCR_DIAG", "Saved scan image to ${destFile.absolutePath}")
            } catch (e: Exception) {
                // A failed save is only logged: the scan goes on and sessionTag stays null, so the
                // diagnostic record has no image file.
                Log.d("OCR_DIAG", "Failed to save scan image: ${e.message}")
            }
        }

        val ocr = try {
            val ocrResult = OcrEngine.recognizeSpatial(context, imageUri)
            ScanDiagStore.storeResult(ocrResult)
            // Dump all extracted text to logcat
            Log.d("OCR_DEBUG", "=== RAW OCR TEXT ===\n${ocrResult.text}")
            Log.d("OCR_DEBUG", "=== BLOCKS: ${ocrResult.blocks.size}, img=${ocrResult.imageWidth}x${ocrResult.imageHeight} ===")
            for ((blockIdx, block) in ocrResult.blocks.withIndex()) {
                for ((lineIdx, line) in block.lines.withIndex()) {
                    // The logged textSize is the smaller of the box's textSize() and minSize().
                    Log.d("OCR_DEBUG", "  B$blockIdx L$lineIdx: \"${line.text}\" box=[${line.box.left},${line.box.top},${line.box.right},${line.box.bottom}] textSize=${minOf(line.box.textSize(), line.box.minSize())}")
                    for (elem in line.elements) {
                        Log.d("OCR_DEBUG", "    E: \"${elem.text}\" box=[${elem.box.left},${elem.box.top},${elem.box.right},${elem.box.bottom}] textSize=${minOf(elem.box.textSize(), elem.box.minSize())}")
                    }
                }
            }
            // Spatial OCR path
            val parsed = app.pricing2.PriceParser.parseLabel(ocrResult, zoneRejections)
            parsed
        } catch (e: Exception) {
            // Fallback: flat text
            Log.d("OCR_DEBUG", "Spatial failed: ${e.message}, falling back to flat text")
            // Any exception in the try block, including one thrown by parseLabel after OCR
            // succeeded, lands here and runs OCR a second time. Switching diagnostics off means
            // neither lastParsed nor a DiagScan is recorded for flat-text scans.
            ScanDiagStore.enabled = false
            val text = OcrEngine.recognizeText(context, imageUri)
            parseFlat(text)
        }
        Log.d("OCR_DEBUG", "=== FINAL CAPTURE ===")
        Log.d("OCR_DEBUG", "  name=\"${ocr.productName}\" sale=${ocr.salePrice} reg=${ocr.regularPrice}")
        Log.d("OCR_DEBUG", "  idents=${ocr.identifiers} unit=${ocr.unit}")
        Log.d("OCR_DEBUG", "========== OCR SCAN END ==========")
        val migratedPrice = ocr.salePrice
        val migratedReg = ocr.regularPrice
        val migratedUnit = ocr.unit

        // Record the parsed result for the diagnostic report
        if (ScanDiagStore.enabled) {
            // Written only on the spatial path; the identifier map is copied with toMutableMap.
            ScanDiagStore.lastParsed = DiagParsed(ocr.productName, migratedPrice, migratedReg, ocr.identifiers.toMutableMap(), migratedUnit)
        }

        val identifiers = ocr.identifiers
        // Identifier keys map onto repository fields: "item" becomes the UPC and "model" the
        // serial. "sku" is preferred over "identifier" for the SKU.
        val upc = identifiers["item"]
        val serial = identifiers["model"]
        val sku = identifiers["sku"] ?: identifiers["identifier"]
        // The first price list merges sale and regular prices, and distinct drops the duplicate
        // when they are equal, e.g. sale "4.98" and regular "4.98" give ["4.98"]. A blank product
        // name is saved as null.
        val capture = OcrCaptureRepository.saveShelfLabelCapture(
            context, scanTag, imageUri, ocr.rawText,
            null, null, null, null, null,
            listOfNotNull(migratedPrice, migratedReg).distinct(),
            listOfNotNull(migratedUnit),
            listOfNotNull(migratedPrice),
            listOfNotNull(migratedReg),
            ocr.promoLabels,
            ocr.promoEndDates,
            if (ocr.productName.isNotBlank()) ocr.productName else null,
            upc,
            serial,
            sku,
            null,
        )

        // Finalize diagnostic session and persist

        if (ScanDiagStore.enabled) {
            ScanDiagStore.enabled = false  // auto-disable after capture

            // Each diagnostic list is copied with toList, so the stored record is a snapshot. A
            // null lastParsed becomes an empty DiagParsed.
            ScanDiagStore.sessionScans += DiagScan(
                captureId = capture,
                timestamp = ScanDiagStore.lastCaptureId,
                imageUri = ScanDiagStore.lastImageUri,
                imageFile = ScanDiagStore.sessionTag,
                imageWidth = ScanDiagStore.imageWidth,
                imageHeight = ScanDiagStore.imageHeight,
                rawText = ScanDiagStore.rawText,
                blocks = ScanDiagStore.blocks.toList(),
                maxTextSize = ScanDiagStore.maxTextSize,
                lineScores = ScanDiagStore.lineScores.toList(),
                rejections = ScanDiagStore.rejections.toList(),
                superscripts = ScanDiagStore.superscripts.toList(),
                suppressions = ScanDiagStore.suppressions.toList(),
                parsed = ScanDiagStore.lastParsed ?: DiagParsed("", null, null, emptyMap(), null),
            )
            // sessionScans keeps growing across calls, but only the scan just appended is
            // persisted.
            ScanDiagStore.persistScan(context, ScanDiagStore.sessionScans.last())
        }

        return capture
    }

    /** Flat text fallback parser */
    private fun parseFlat(rawText: String): ShelfTagData {
        val allLines = rawText.lines().map { it.trim() }
        val nameLines = allLines.filter { it.isNotBlank() }
        // Each non-blank line is scored, and only positive scores can become the name. Example:
        // "treated pine board" gets +15 for the wood words, +5 for a length of 18, +3 for three
        // words and +2 for letters, totalling 25 if none of the PriceParser checks match.
        // maxByOrNull keeps the first line among equal scores. The winner is uppercased, and with
        // no positive line the name is "".
        val name = nameLines
            .map { line ->
                var score = 0
                if (Pattern.compile("(?i)\\b(pine|oak|fir|cedar|treated|lumber|board|plank|primed|stud|common)\\b").matcher(line).find()) score += 15
                if (line.length in 8..50) score += 5
                if (line.split(" ").size in 2..6) score += 3
                if (line.any { it.isLetter() }) score += 2
                if (PriceParser.isIdentifier(line)) score -= 25
                if (PriceParser.hasPriceFormat(line)) score -= 20
                if (PriceParser.hasDimensions(line)) score -= 15
                // Case-sensitive: only a capital S followed by three or four digits is penalised.
                if (Pattern.compile("[S]\\d{3,4}").matcher(line).find()) score -= 20
                if (Pattern.compile("(?i)\\b(everyday|low|price|aisle|bay|loc)\\b").matcher(line).find()) score -= 10
                if (PriceParser.disallowedCharsPattern.containsMatchIn(line)) score -= 5
                if (line.length < 5) score -= 5
                line to score
            }
            .filter { it.second > 0 }
            .maxByOrNull { it.second }?.first?.uppercase() ?: ""

        val identifiers = PriceParser.parseIdentifiers(rawText)

        // Collect prices from sale lines
        val salePrices = mutableListOf<String>()
        val cleanLines = rawText.lines()
        for (ln in cleanLines) {
            // A line counts as a sale line if it matches the sale pattern, contains "$" or matches
            // the S-prefix pattern. It is then skipped if it also looks like a regular price, unit
            // price, identifier or dimensions.
            val isSaleLine = PriceParser.salePricePattern.containsMatchIn(ln) ||
                            ln.contains("$", ignoreCase = true) ||
                            PriceParser.sPrefixPattern.containsMatchIn(ln)
            if (isSaleLine &&
                !PriceParser.regularPricePattern.containsMatchIn(ln) &&
                !PriceParser.unitPricePattern.containsMatchIn(ln) &&
                !PriceParser.isIdentifier(ln) &&
                !PriceParser.hasDimensions(ln)) {
                salePrices += PriceParser.parsePrices(ln)
            }
        }
        // With no sale-line prices, the sale price is the highest parsed price that
        // parseLinePrices did not also return. Example: prices 3.49, 5.99 and 4.29 with 5.99
        // regular leave 3.49 and 4.29, giving "4.29". Locale.ROOT keeps the decimal separator a
        // dot.
        val preferredSalePrice = if (salePrices.isNotEmpty()) salePrices.distinct()
            else {
                // Fallback: highest price that does not appear on a regular-price line
                val allPrices = PriceParser.parsePrices(rawText).mapNotNull { it.toDoubleOrNull() }
                val regularPrices = PriceParser.parseLinePrices(rawText).mapNotNull { it.toDoubleOrNull() }.toSet()
                val saleFallback = allPrices.filter { it !in regularPrices }
                if (saleFallback.isNotEmpty()) {
                    val highest = saleFallback.maxOrNull()
                    // saleFallback is non-empty here, so highest is never null and the 0.0 default
                    // is not reached.
                    listOf("%.2f".format(Locale.ROOT, highest ?: 0.0))
                } else {
                    emptyList()
                }
            }

        // Sale prices keep line order after distinct, so the first price found on a sale line
        // wins.
        val salePrice = preferredSalePrice.firstOrNull()
        // The regular price is the first parseLinePrices result, which is the same set the
        // fallback above excludes from sale candidates.
        val regularPrice = PriceParser.parseLinePrices(rawText).firstOrNull()
        val unitPrice = PriceParser.findUnits(rawText).firstOrNull()
        // Arguments are positional: raw text, name, identifiers, sale, regular, unit, then promo
        // labels and end dates.
        return ShelfTagData(rawText, name, identifiers, salePrice, regularPrice, unitPrice, PriceParser.findPromos(rawText), PriceParser.findEndDates(rawText))
    }
}
