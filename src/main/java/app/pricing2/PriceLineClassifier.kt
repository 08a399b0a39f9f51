/*
 * Sorts the OCR lines of a price tag into zones: price, product name, identifier, dimension and
 * promo. It uses text patterns together with each box's size and vertical position.
 * classifySpatial first looks for prices split into a large dollars element and a smaller
 * two-digit cents element. It searches adjacent elements within each block, then every pair of
 * elements on the tag, and keeps the combined boxes as claimed. Each line is then scored per zone,
 * caller rejections are subtracted, and the line takes its best positive zone or UNKNOWN. The
 * merged result keeps at most two prices, followed by the non-price regions.
 */
package app.pricing2

import app.diag.DiagLineScore
import app.diag.ScanDiagStore
import app.ocr.OcrBox
import app.ocr.OcrElement
import app.ocr.OcrLine
import app.ocr.OcrResult
import android.util.Log

/**
 * Spatial classification: uses bounding boxes for layout-dependent features
 * like text size and position.
 */
object PriceLineClassifier {

    /**
     * Optional dollar sign, one to four digits, a dot or comma, then exactly two digits. It must
     * not follow a word character or be followed by a digit. For example "$12.99" and "12,99"
     * match, but "12.999" does not.
     */
    @JvmField val PRICE_DECIMAL_PATTERN = Regex("(?<!\\w)\\\$?\\s*\\d{1,4}[.,]\\d{2}(?!\\d)")
    /**
     * Needs an explicit "$" before one to four digits. For example "$49" matches, while "49" and
     * "$12345" do not.
     */
    @JvmField val DOLLAR_WHOLE_PATTERN = Regex("(?<!\\w)\\\$\\s*\\d{1,4}(?!\\d)")
    /**
     * Any run of six or more digits, such as a barcode or SKU. It counts against price and name
     * and toward identifier.
     */
    @JvmField val LONG_NUMBER_PATTERN = Regex("\\d{6,}")
    /**
     * Digit groups joined by hyphens, such as "123-45" or "1234-56-78". The first group needs
     * three or more digits and each later group two or more.
     */
    @JvmField val DASHED_NUMBER_PATTERN = Regex("\\b\\d{3,}(?:-\\d{2,})+\\b")
    /**
     * Case-insensitive identifier words from the alternation, or a "#" directly or space-separated
     * before a digit.
     */
    @JvmField val IDENTIFIER_KEYWORD_PATTERN = Regex("(?i)(?:\\b(i?tem|[ml]tem|mod[ea]l|m[op]del|sku|upc|ean|aisle|bay|loc|no\\.|number)\\b|#\\s*\\d)")
    /**
     * Matches a size like "2 x 4" or "2X4", or a "common:" or "actual:" label. It counts against
     * price and drives dimScore.
     */
    @JvmField val DIMENSION_PATTERN = Regex("(?i)\\b\\d+\\s*[xX]\\s*\\d+|\\b(common|actual)\\s*:")
    @JvmField val PROMO_KEYWORD_PATTERN = Regex("(?i)\\b(sale|clearance|special\\s*buy|was|now|save|rollback)\\b")
    @JvmField val LABEL_KEYWORD_PATTERN = Regex("(?i)\\b(unit\\s*price|unit|price|bay|loc|aisle|was|clearance|sale|common|actual|everyday|low\\s*price|elp|rollback|special\\s*buy|per\\s+sq|per\\s+linear|per\\s+piece|per\\s+bag|per\\s+sheet|per\\s+bundle|per\\s+each|per\\s+box|per\\s+roll)\\b")
    @JvmField val MATERIAL_KEYWORD_PATTERN = Regex("(?i)\\b(pine|oak|fir|cedar|treated|lumber|board|plank|primed|stud|drywall|plywood|osb|pvc|vinyl|trim|saw|combo|shingle|tile|veranda|birch|maple|walnut|poplar|composite|laminate|porcelain|granite|pipe|conduit|wire|cable|steel|copper|aluminum|fiberglass|insulation|concrete|mortar|grout|caulk|adhesive|primer|paint|stain|sealant|molding|baseboard|railing|decking|fencing|siding|roofing|flooring|underlayment|tread|hemlock|newel|handrail|slab|post)\\b")
    @JvmField val SIZE_TOKEN_PATTERN = Regex("(?i)\\b(\\d+IN|\\d+FT|\\d+MM|\\d+CM|\\d+[xX]\\d+|\\d+PK|\\d+PC|\\d+CT|\\d{2,}T(?:/\\d{2,}T)?|\\d+GA)\\b")
    /**
     * Leading characters stripped from element text before the digit checks, so "S12" and "$12"
     * both become "12".
     */
    @JvmField val DOLLAR_CHARS = charArrayOf('$', 'S', 's')
    @JvmField val AISLE_BAY_PATTERN = Regex("(?i)\\b(aisle|bay|alsle)\\b")
    /**
     * Whole trimmed line of two digits, whitespace, then three digits, for example "14 003". Such
     * a line is treated like an aisle or bay label.
     */
    @JvmField val LOCATION_CODE_PATTERN = Regex("^\\d{2}\\s+\\d{3}\$")
    @JvmField val BULK_PROMO_PATTERN = Regex("(?i)\\b(buy\\s+\\d+\\s+or\\s+more|bulk\\s+price|that'?s\\s+only|bulk\\s+savings)\\b")

    /**
     * Strict overlap test: boxes that only share an edge, such as a.right == b.left, do not
     * intersect.
     */
    fun intersects(box: OcrBox, other: OcrBox): Boolean =
        box.left < other.right && box.right > other.left && box.top < other.bottom && box.bottom > other.top

    /** @param rejections Zone rejections; a line containing a rejected text loses 50 points in the rejected zone. */
    fun classifySpatial(result: OcrResult, rejections: List<ZoneRejection>): List<TagRegion> {
        // All lines of all blocks, in block order; with no lines there is nothing to score and the
        // result is empty.
        val lines  = result.blocks.flatMap { it.lines }
        if (lines.isEmpty()) return emptyList()

        // Minimum dimension of each bounding box is used as text size (robust to rotation).
        val maxTextSize = lines.maxOf { minDimension(it.box) }.coerceAtLeast(1)
        // Coerced to at least 1, so the relative vertical positions below never divide by zero.
        val imgH        = result.imageHeight.coerceAtLeast(1)

        Log.d("OCR_DEBUG", "=== SPATIAL CLASSIFY === ${lines.size} lines, " +
            "maxTextSize=$maxTextSize, imgH=$imgH, rejections=${rejections.size}")

        // Diagnostic fields are written only when the store is enabled.
        if (ScanDiagStore.enabled) {
            ScanDiagStore.maxTextSize = maxTextSize
            // Record the rejections for diagnostics.
            ScanDiagStore.rejections = ArrayList(rejections.map { "\"${it.ocrText}\"→${it.rejectedZone.name}" })
        }

        // Superscript prices found within and across blocks.
        val results = mutableListOf<TagRegion>()

        // Elements from every block, used by the cross-block pairing pass further down.
        val allElements = result.blocks.flatMap { it.lines.flatMap { l -> l.elements } }

        // ════════════════════════════════════════════════════════════════
        // SUPERSCRIPT RULE: two adjacent digit elements in one block where
        // the smaller one has two digits = dollars.cents superscript split
        // ════════════════════════════════════════════════════════════════
        for (block in result.blocks) {
            // Lines are flattened, so adjacent elements may sit at the end of one line and the
            // start of the next in the same block.
            val blockElements = block.lines.flatMap { it.elements }
            if (blockElements.size < 2) continue

            for (i in 0 until blockElements.size - 1) {
                val left  = blockElements[i]
                val right = blockElements[i + 1]

                // Pairs touching a line that reads as an aisle, bay or location code are never
                // combined into a price.
                if (isAisleLabeled(left, lines) || isAisleLabeled(right, lines)) continue

                val tL = left.text.trim()
                val tR = right.text.trim()
                // Leading dollar characters and spaces are removed, so "$ 12" becomes "12". tL
                // keeps the original first character for the dollar check.
                val sL = tL.trimStart(*DOLLAR_CHARS, ' ')
                val sR = tR.trimStart(*DOLLAR_CHARS, ' ')

                // Both sides must be pure digits after stripping, so an element such as "12.99" or
                // "12a" rules the pair out.
                if (!sL.isNotEmpty() || !(sL.all { it.isDigit() })) continue
                if (!sR.isNotEmpty() || !(sR.all { it.isDigit() })) continue

                val leftH  = minDimension(left.box)
                val rightH = minDimension(right.box)
                // The dollar counts as explicit when the left text starts with $, S or s, or when
                // the element just before it is exactly one of those characters.
                val leftHasDollar  = tL.first() == '$' || tL.first() == 'S' || tL.first() == 's' || (i > 0 && blockElements[i-1].text.trim().let{it=="$"||it=="S"||it=="s"})
                val hasExplicitDollar = leftHasDollar

                var dollars:  String
                var cents:    String
                var dollarH:  Int
                var centsH:   Int
                // Whichever box has the larger minimum dimension is treated as dollars, regardless
                // of reading order. With equal sizes the left element stays dollars.
                if (leftH >= rightH) {
                    dollars   = sL; cents = sR
                    dollarH   = leftH;  centsH  = rightH
                } else {
                    // RIGHT is LARGER - swap
                    dollars   = sR; cents = sL
                    dollarH   = rightH; centsH  = leftH
                }
                // Cents must have two digits and be clearly smaller than the dollars.
                if (cents.length != 2 || centsH >= dollarH * 0.85f) continue
                if (dollarH < 1) dollarH = 1

                // ── Gap check: reject if boxes are too far apart (sign bleed) ──
                val gapX = -(dollarH / 4)
                val maxGap = (dollarH * 1.5f).toInt()
                val rawGapL = right.box.left - left.box.right
                val rawGapR = left.box.left - right.box.right
                val rawGapT = right.box.top - left.box.bottom
                val rawGapB = left.box.top - right.box.bottom
                // The gap may be measured in any of the four directions, so the cents may sit
                // right of, left of, below or above the dollars.
                val gapOk = (rawGapL in gapX..maxGap) || (rawGapR in gapX..maxGap) || (rawGapT in gapX..maxGap) || (rawGapB in gapX..maxGap)
                if (!gapOk) continue

                val usePriceStr: String
                val confidence: Int

                // An explicit dollar gives confidence 80. Every other within-block reading gets
                // 65.
                if (hasExplicitDollar) {
                    usePriceStr = "${dollars}.${cents}"
                    confidence  = 80
                } else if (dollars.startsWith("5") && dollars.length >= 2) {
                    // A leading 5 may be a misread $: prefer the reading without it when valid
                    val primaryStr  = "${dollars}.${cents}"
                    // Example: dollars "512" and cents "99" try "12.99" first and fall back to
                    // "512.99". If neither passes isValidPrice, the pair is dropped.
                    val altStr      = "${dollars.substring(1)}.${cents}"
                    val primaryVal  = primaryStr.toDoubleOrNull()
                    val altDouble   = altStr.toDoubleOrNull()
                    when {
                        altDouble != null && PriceParser.isValidPrice(altDouble) -> {
                            usePriceStr = altStr; confidence = 65
                        }
                        primaryVal != null && PriceParser.isValidPrice(primaryVal) -> {
                            usePriceStr = primaryStr; confidence = 65
                        }
                        else -> continue
                    }
                } else {
                    usePriceStr = "${dollars}.${cents}"
                    confidence  = 65
                }

                val priceValue = usePriceStr.toDoubleOrNull()
                // Every candidate string must still parse and pass PriceParser.isValidPrice before
                // it becomes a region.
                if (priceValue == null || !PriceParser.isValidPrice(priceValue)) continue

                var combinedL = Math.min(left.box.left, right.box.left)
                var combinedT = Math.min(left.box.top, right.box.top)
                val combinedR = Math.max(left.box.right, right.box.right)
                val combinedB = Math.max(left.box.bottom, right.box.bottom)
                // A standalone dollar element before the pair extends the box left and up only.
                // Right and bottom already come from the digits that follow it.
                if (i > 0 && (blockElements[i-1].text.trim().let{it=="$"||it=="S"||it=="s"})) {
                    val dollarEl = blockElements[i - 1]
                    combinedL = Math.min(combinedL, dollarEl.box.left)
                    combinedT = Math.min(combinedT, dollarEl.box.top)
                }
                val combined    = OcrBox(
                    left   = combinedL,
                    top    = combinedT,
                    right  = combinedR,
                    bottom = combinedB
                )
                val effectiveH  = minDimension(combined).toFloat()
                // textSize is relative to the largest line's minimum dimension, so it is near 1.0
                // for the tag's biggest text.
                val textSize    = effectiveH / maxTextSize.coerceAtLeast(1)
                val centerY     = ((combined.top + combined.bottom) / 2).toFloat()
                // Vertical centre as a fraction of image height. For example, a centre of 300 in a
                // 1200-pixel image gives 0.25.
                val relPosition = centerY / imgH

                // Diagnostics record the left element under the dollar fields and the right under
                // the cents fields, whichever one was chosen as dollars. This call is not gated on
                // ScanDiagStore.enabled.
                ScanDiagStore.addSuperscript(
                    scenario     = "within-block",
                    dollarText   = left.text.trim(),
                    dollarBox    = intArrayOf(left.box.left, left.box.top, left.box.right,
                                              left.box.bottom),
                    dollarHeight = minDimension(left.box),
                    centsText    = right.text.trim(),
                    centsBox     = intArrayOf(right.box.left, right.box.top, right.box.right,
                                              right.box.bottom),
                    centsHeight  = minDimension(right.box),
                    combined     = usePriceStr,
                    confidence   = confidence,
                    false,
                    null
                )

                // Within-block matches are not checked against each other's boxes. Only the
                // cross-block pass consults the claimed boxes.
                results.add(TagRegion(
                    text        = usePriceStr,
                    zone        = TagZone.PRICE,
                    confidence  = confidence,
                    box         = combined,
                    textSize    = textSize,
                    relPosition = relPosition
                ))
            }
        }

        // ════════════════════════════════════════════════════════════════
        // CROSS-BLOCK: two digit elements from anywhere on the tag
        // (handles dollars and cents split into separate blocks)
        // ════════════════════════════════════════════════════════════════
        // Boxes already taken by a superscript price.
        val superscriptBoxes = results.map { it.box }.toMutableList()

        // Every ordered pair of elements is tried, so each unordered pair is seen twice, once in
        // each order. This is quadratic in the element count.
        if (allElements.size >= 2) {
        for (idx1 in allElements.indices) {
            for (idx2 in allElements.indices) {
                if (idx1 == idx2) continue
                val first = allElements[idx1]
                val second = allElements[idx2]
                // Skips pairs where either element overlaps an already claimed box. Once (a, b) is
                // accepted, its combined box covers both, so (b, a) is skipped.
                if (superscriptBoxes.any { intersects(first.box, it) || intersects(second.box, it) }) continue
                // An aisle or bay element on either side sends the pair to the suppressed branch
                // below.
                if (!isAisleLabeled(first, lines) && !isAisleLabeled(second, lines)) {
                    val pair = pairSuperscriptPrice(first, second, allElements, maxTextSize, imgH)
                    if (pair != null) {
                        ScanDiagStore.addSuperscript(
                            scenario     = "cross-block",
                            dollarText   = first.text,
                            dollarBox    = intArrayOf(first.box.left, first.box.top, first.box.right,
                                                      first.box.bottom),
                            dollarHeight = minDimension(first.box),
                            centsText    = second.text,
                            centsBox     = intArrayOf(second.box.left, second.box.top, second.box.right,
                                                      second.box.bottom),
                            centsHeight  = minDimension(second.box),
                            combined     = pair.text,
                            confidence   = pair.confidence,
                            false,
                            null
                        )
                        // Claiming the combined box straight away keeps the same elements out of
                        // later pairs.
                        results.add(pair)
                        superscriptBoxes.add(pair.box)
                        Log.d("OCR_DEBUG", "  CROSS-BLOCK SUPERSCRIPT: \"${pair.text}\" conf=${pair.confidence}")
                    }
                } else {
                    // Pairing is still evaluated here, but only so the suppressed candidate can be
                    // logged and recorded. It is never added to the results.
                    val pair = pairSuperscriptPrice(first, second, allElements, maxTextSize, imgH)
                    if (pair != null) {
                        ScanDiagStore.addSuperscript(
                            scenario     = "cross-block-SUPPRESSED",
                            dollarText   = first.text,
                            dollarBox    = intArrayOf(first.box.left, first.box.top, first.box.right,
                                                      first.box.bottom),
                            dollarHeight = minDimension(first.box),
                            centsText    = second.text,
                            centsBox     = intArrayOf(second.box.left, second.box.top, second.box.right,
                                                      second.box.bottom),
                            centsHeight  = minDimension(second.box),
                            combined     = pair.text,
                            confidence   = pair.confidence,
                            true,
                            "aisle/bay element"
                        )
                        Log.d("OCR_DEBUG", "  SUPPRESSED cross-block (aisle/bay): \"${first.text}\" + \"${second.text}\" -> ${pair.text}")
                    }
                }
            }
        }
        }

        // Snapshot of every split-price box from both passes; lines overlapping any of them lose
        // their price score.
        val claimedBoxes = results.map { it.box }
        for (r in results) {
            Log.d("OCR_DEBUG", "  SUPERSCRIPT PRICE: \"${r.text}\" conf=${r.confidence} relSize=${r.textSize}")
        }

        // ── Zone scoring per line ────────────────────────────────────────────
        val lineRegions = lines.map { line ->
            val text = line.text
            val box = line.box
            // Line size relative to the largest line, where 1.0 means the biggest text on the tag.
            val relSize = minDimension(box).toFloat() / maxTextSize
            val relY = ((box.top + box.bottom) / 2).toFloat() / imgH
            // A line overlapping a superscript price gets no price score of its own.
            val overlap = claimedBoxes.any { intersects(box, it) }

            var priceScore: Int
            // An overlapping line keeps a price score of 0, and a zone needs a positive best
            // score, so such a line can never be classified as PRICE.
            if (overlap) {
                priceScore = 0
            } else {
                // Three or more words containing letters read as prose, which costs 30 price
                // points.
                val wordsWithLetters = text.split(Regex("\\s+")).count { w -> w.any { it.isLetter() } }
                priceScore = if (wordsWithLetters >= 3) -30 else 0
                // Worked example: a full-size "$12.99" with no overlap scores 0+40+15+10 = 65 for
                // price. Its name score is -25, from the decimal pattern, so it lands in PRICE.
                if (relSize > 0.7f) {
                    priceScore += 40
                } else if (relSize > 0.5f) {
                    priceScore += 20
                }
                if (PRICE_DECIMAL_PATTERN.containsMatchIn(text) || DOLLAR_WHOLE_PATTERN.containsMatchIn(text)) priceScore += 15
                if (text.contains("$")) priceScore += 10
                // Rewards lines that start with S and two or more digits, treating the S as a
                // dollar sign.
                if (Regex("^[Ss]\\s*\\d{2,}").containsMatchIn(text.trim())) priceScore += 10
                // A long digit run with no "." or "$" looks like a code rather than a price.
                if (LONG_NUMBER_PATTERN.containsMatchIn(text) && !text.contains(".") && !text.contains("$")) priceScore -= 30
                if (DIMENSION_PATTERN.containsMatchIn(text)) priceScore -= 20
                if (Regex("(?i)\\b(you\\s+save|savings?)\\b").containsMatchIn(text)) priceScore -= 40
                if (Regex("(?i)\\bunit\\s*price\\b").containsMatchIn(text)) priceScore -= 30
                // A dollar sign directly before a decimal point, as in "$.99", costs 30 price
                // points.
                if (Regex("\\\$\\s*\\.\\d{2,}").containsMatchIn(text)) priceScore -= 30
            }

            // A line with a label keyword such as "price" or "aisle" is unlikely to be the product
            // name.
            var nameScore = if (LABEL_KEYWORD_PATTERN.containsMatchIn(text)) -40 else 0
            if (BULK_PROMO_PATTERN.containsMatchIn(text)) nameScore -= 40
            if (MATERIAL_KEYWORD_PATTERN.containsMatchIn(text)) nameScore += 20
            if (SIZE_TOKEN_PATTERN.containsMatchIn(text)) nameScore += 15
            // Only the first matching length bucket applies: 20 or more characters add 15, 10 to
            // 19 add 10, and fewer than 5 subtract 15.
            nameScore = when {
                text.length >= 20 -> nameScore + 15
                text.length >= 10 -> nameScore + 10
                text.length < 5 -> nameScore - 15
                else -> nameScore
            }
            if (text.any { it.isLetter() } && text.any { it.isDigit() }) nameScore += 5
            val letterCount = text.count { it.isLetter() }
            // A line whose characters are more than 60% letters gains 10 name points; the length
            // is coerced to at least 1 before dividing.
            if (letterCount.toFloat() / text.length.coerceAtLeast(1) > 0.6f) nameScore += 10
            val wordCount = text.split(Regex("\\s+")).size
            // Three to eight words add 10 points, while two, nine or ten words add 5.
            if (wordCount in 3..8) {
                nameScore += 10
            } else if (wordCount in 2..10) {
                nameScore += 5
            }
            if (PRICE_DECIMAL_PATTERN.containsMatchIn(text) || DOLLAR_WHOLE_PATTERN.containsMatchIn(text)) nameScore -= 25
            if (LONG_NUMBER_PATTERN.containsMatchIn(text)) nameScore -= 25
            if (IDENTIFIER_KEYWORD_PATTERN.containsMatchIn(text)) nameScore -= 20

            // Lower lines favour identifier: relY above 0.7 adds 30 and above 0.5 adds 10, plus 10
            // more for small text.
            var idScore = if (relY > 0.7f) 30 else if (relY > 0.5f) 10 else 0
            if (relSize < 0.3f) idScore += 10
            if (IDENTIFIER_KEYWORD_PATTERN.containsMatchIn(text)) idScore += 25
            if (LONG_NUMBER_PATTERN.containsMatchIn(text)) idScore += 20
            if (DASHED_NUMBER_PATTERN.containsMatchIn(text)) idScore += 20

            val dimScore = if (DIMENSION_PATTERN.containsMatchIn(text)) {
                val dimWords = text.split(Regex("\\s+")).size
                val hasCommonActual = Regex("(?i)\\b(common|actual)\\s*:").containsMatchIn(text)
                val hasUnit = Regex("(?i)\\b(in\\.?|ft\\.?|cm|mm|inch|foot|feet)\\b").containsMatchIn(text)
                // && binds tighter than ||, so "common:" alone or a unit with fewer than 4 words
                // scores 50. "2x4 in" scores 50, while "2 x 4 in" has 4 words and scores 15.
                if (hasCommonActual || hasUnit && dimWords < 4) 50 else if (dimWords >= 4) 15 else 30
            } else {
                0
            }

            val promoScore = if (PROMO_KEYWORD_PATTERN.containsMatchIn(text)) 40 else 0

            val rawScores = mapOf(
                TagZone.PRICE to priceScore,
                TagZone.PRODUCT_NAME to nameScore,
                TagZone.IDENTIFIER to idScore,
                TagZone.DIMENSION to dimScore,
                TagZone.PROMO to promoScore
            )
            // Each rejection whose text appears in the line, case-insensitively, subtracts 50, and
            // matching rejections stack. A zone outside the five keys is added at -50.
            var adjustedScores: MutableMap<TagZone, Int>? = rawScores.toMutableMap()
            for (rejection in rejections) {
                if (text.contains(rejection.ocrText, ignoreCase = true)) {
                    adjustedScores!![rejection.rejectedZone] = (adjustedScores[rejection.rejectedZone] ?: 0) - 50
                }
            }
            val scores = adjustedScores!!

            val relSizeStr = String.format("%.2f", relSize)
            val relYStr = String.format("%.2f", relY)
            Log.d("OCR_DEBUG", "  LINE: \"$text\" relSize=$relSizeStr relY=$relYStr overlap=$overlap")
            Log.d("OCR_DEBUG", "    RAW  P=$priceScore N=$nameScore I=$idScore D=$dimScore PR=$promoScore")
            if (scores != rawScores) {
                Log.d("OCR_DEBUG", "    ADJ  " + scores.entries.joinToString(" ") { "${it.key.name}=${it.value}" })
            }

            // maxByOrNull returns the first maximum in insertion order, so ties favour PRICE, then
            // PRODUCT_NAME, IDENTIFIER, DIMENSION and PROMO.
            val best = scores.entries.maxByOrNull { it.value }
            // When the best score is 0 or below, the zone is UNKNOWN, but the confidence still
            // carries that score, which can be negative.
            val zone = if ((best?.value ?: 0) > 0) best!!.key else TagZone.UNKNOWN
            val zoneConfidence = best?.value ?: 0
            Log.d("OCR_DEBUG", "    => $zone (conf=$zoneConfidence)")

            // Null tells the diagnostics record that no rejection changed this line's scores.
            if (scores == rawScores) adjustedScores = null
            val finalZone = zone.name
            if (ScanDiagStore.enabled) {
                ScanDiagStore.lineScores.add(DiagLineScore(
                    text,
                    relSize,
                    relY,
                    rawScores[TagZone.PRICE] ?: 0,
                    rawScores[TagZone.PRODUCT_NAME] ?: 0,
                    rawScores[TagZone.IDENTIFIER] ?: 0,
                    rawScores[TagZone.DIMENSION] ?: 0,
                    rawScores[TagZone.PROMO] ?: 0,
                    adjustedScores?.map { "${it.key.name}=${it.value}" },
                    finalZone,
                    zoneConfidence,
                    overlap
                ))
            }

            // Line regions use relSize and relY directly as their textSize and relPosition.
            TagRegion(
                text        = text,
                zone        = zone,
                confidence  = zoneConfidence,
                box         = box,
                textSize    = relSize,
                relPosition = relY
            )
        }

        // Split-price regions are appended after the line regions, which decides their order among
        // equal-confidence prices below.
        val allRegions = lineRegions.toMutableList()
        for (r in results) {
            allRegions.add(r)
        }

        // ── Final selection: at most two prices, then every other zone ───────
        val finalResults = mutableListOf<TagRegion>()
        // sortedByDescending is stable, so among equal confidences the line regions stay ahead of
        // the split prices.
        val prices = allRegions.filter { it.zone == TagZone.PRICE && it.confidence > 0 }
            .sortedByDescending { it.confidence }
        val others = allRegions.filter { it.zone != TagZone.PRICE }
        // Only the two highest-confidence prices are kept; any further PRICE regions are dropped.
        if (prices.size >= 2) {
            finalResults.add(prices[0])
            val second = prices[1]
            finalResults.add(TagRegion(
                text        = second.text,
                zone        = TagZone.PRICE,
                confidence  = second.confidence,
                box         = second.box,
                textSize    = second.textSize,
                relPosition = second.relPosition
            ))
        } else if (prices.size == 1) {
            finalResults.add(prices[0])
        }
        // Drops any non-price region whose text exactly equals one of the chosen price texts.
        val priceTexts = finalResults.map { it.text }.toSet()
        for (other in others) {
            if (!priceTexts.contains(other.text)) finalResults.add(other)
        }

        return finalResults
    }

    fun isAisleLabeled(element: OcrElement, lines: List<OcrLine>): Boolean {
        // Finds the owning line by box equality, not by object identity. An element with no
        // matching line counts as not labeled.
        val line = lines.firstOrNull { line ->
            line.elements.any { it.box == element.box }
        } ?: return false
        val lt = line.text.trim()
        // The check uses the whole trimmed line text, so one aisle or bay word marks every element
        // on that line.
        return AISLE_BAY_PATTERN.containsMatchIn(lt) || LOCATION_CODE_PATTERN.matches(lt)
    }

    /**
     * The smaller side of the box serves as text height, even when the box is rotated. A zero-size
     * box yields 1, so callers can divide by it.
     */
    fun minDimension(box: OcrBox): Int =
        minOf(box.height(), box.width()).coerceAtLeast(1)

    fun pairSuperscriptPrice(
        left:     OcrElement,
        right:    OcrElement,
        allEls:   List<OcrElement>,
        maxH:     Int,
        imgH:     Int
    ): TagRegion? {
        val tL = left.text.trim()
        val tR = right.text.trim()
        var sL = tL.trimStart(*DOLLAR_CHARS, ' ')
        var sR = tR.trimStart(*DOLLAR_CHARS, ' ')
        if (sL.isEmpty() || !sL.all { it.isDigit() }) return null
        if (sR.isEmpty() || !sR.all { it.isDigit() }) return null
        // The dollar is explicit when the left text starts with $, S or s. It also counts when any
        // standalone dollar element's right edge lies within one minimum dimension of either
        // element's left edge.
        val explicit = tL.first() == '$' || tL.first() == 'S' || tL.first() == 's' ||
                       allEls.any {
                           (it.text.trim().let{it=="$"||it=="S"||it=="s"}) &&
                           (Math.abs(it.box.right - left.box.left) < minDimension(left.box) ||
                           Math.abs(it.box.right - right.box.left) < minDimension(right.box))
                       }
        val leftH    = minDimension(left.box)
        val rightH   = minDimension(right.box)
        var dollars:   String
        var cents:     String
        var dollarH:   Int
        var centsH:    Int
        // As in the within-block pass, the taller element becomes dollars regardless of which
        // argument it came in as.
        if (leftH >= rightH) {
            dollars = sL; cents = sR
            dollarH = leftH; centsH = rightH
        } else {
            dollars = sR; cents = sL
            dollarH = rightH; centsH = leftH
        }

        // Cents must have two digits and be clearly smaller than the dollars.
        if (cents.length != 2 || centsH >= dollarH * 0.85f) return null
        if (dollarH < 1) dollarH = 1

        // Gap check: reject if boxes are too far apart (sign bleed)
        val gapMin = -(dollarH / 3)
        // Looser than the within-block check: with dollarH 30 the gap may run from -10 to 75.
        val gapMax = (dollarH * 2.5f).toInt()
        val gapR = right.box.left - left.box.right   // right element after the left one
        val gapL = left.box.left  - right.box.right  // left element after the right one
        val gapT = right.box.top  - left.box.bottom  // right element below the left one
        val gapB = left.box.top   - right.box.bottom // left element below the right one
        if (!((gapMin <= gapR && gapR <= gapMax) ||
                (gapMin <= gapL && gapL <= gapMax) ||
                (gapMin <= gapT && gapT <= gapMax) ||
                (gapMin <= gapB && gapB <= gapMax))) return null

        // Reject if boxes are close on one axis but far apart on the other — two independent labels.
        val maxSep     = dollarH * 6
        val xClose     = (gapMin <= gapR && gapR <= gapMax) || (gapMin <= gapL && gapL <= gapMax)
        val yClose     = (gapMin <= gapT && gapT <= gapMax) || (gapMin <= gapB && gapB <= gapMax)
        val xDist      = Math.min(Math.abs(gapR), Math.abs(gapL))
        val yDist      = Math.min(Math.abs(gapT), Math.abs(gapB))
        // Example: with dollarH 30, maxSep is 180. Boxes that are horizontally close but 200 apart
        // vertically count as separate labels and are rejected.
        if ((xClose && yDist > maxSep) || (yClose && xDist > maxSep)) return null

        var finalPrice:     String
        var finalConfidence: Int

        // Cross-block confidences, 75 explicit and 60 otherwise, sit below the within-block 80 and
        // 65, so within-block prices rank first.
        if (explicit) {
            finalPrice      = "${dollars}.${cents}"
            finalConfidence = 75
        } else if (dollars.startsWith("5") && dollars.length >= 2) {
            // A leading 5 may be a misread $: use the price without it when that one is valid
            val primary = "${dollars}.${cents}"
            val stripped = "${dollars.substring(1)}.${cents}"
            val alt     = stripped.toDoubleOrNull()
            when {
                alt != null && PriceParser.isValidPrice(alt) -> {
                    // The stripped reading wins when valid. Otherwise the full reading is used and
                    // must still pass the check below.
                    finalPrice = stripped; finalConfidence = 60
                }
                else -> {
                    finalPrice = primary; finalConfidence = 60
                }
            }
        } else {
            finalPrice      = "${dollars}.${cents}"
            finalConfidence = 60
        }

        // An unparsable or invalid final price means no region is made.
        val priceD2 = finalPrice.toDoubleOrNull() ?: return null
        if (!(PriceParser.isValidPrice(priceD2))) return null

        // Unlike the within-block pass, the combined box is not extended to cover a nearby dollar
        // element.
        val combined    = OcrBox(
            left   = Math.min(left.box.left, right.box.left),
            top    = Math.min(left.box.top, right.box.top),
            right  = Math.max(left.box.right, right.box.right),
            bottom = Math.max(left.box.bottom, right.box.bottom)
        )
        val effectiveH  = minDimension(combined).toFloat()
        val textSize    = effectiveH / maxH.coerceAtLeast(1)
        val centerY     = ((combined.top + combined.bottom) / 2).toFloat()
        // relPosition and textSize are computed the same way as in the within-block pass, so both
        // kinds of split price rank on the same scale.
        val relPosition = centerY / imgH
        return TagRegion(
            text        = finalPrice,
            zone        = TagZone.PRICE,
            confidence  = finalConfidence,
            box         = combined,
            textSize    = textSize,
            relPosition = relPosition
        )
    }
}
