/*
 * Pulls prices, identifiers, units, promo words and end dates out of OCR text from shelf tags.
 * parseLabel is the main path. It takes regions from PriceLineClassifier.classifySpatial and reads
 * one price from each PRICE-zone region, top to bottom. It drops prices lying near "you save" or
 * "savings" text, then picks the sale and regular prices. It also builds the product name from
 * PRODUCT_NAME regions and fills ShelfTagData. The text-only helpers use isIdentifier and
 * hasDimensions to skip code lines and measurement lines, and every numeric candidate must pass
 * isValidPrice.
 */
package app.pricing2

import android.util.Log
import app.diag.ScanDiagStore
import app.ocr.OcrResult
import java.util.regex.Pattern

object PriceParser {

    // ── Shelf-tag keyword patterns ──
    val salePricePattern =
        Regex("(?i)\\b(price|unit\\s*price|clearance|sale|now|special\\s*buy|deal|rollback|everyday\\s*low\\s*price|elp|low\\s*price)\\b")
    val regularPricePattern =
        Regex("(?i)\\b(was|reg(?:\\.|ular)?|original|before|previously)\\b")
    val itemNumberPattern =
        Regex("(?i)(?:\\b(i?tem|[ml]tem|mod[ea]l|m[op]del|sku|upc|ean|aisle|bay|loc|no\\.|number)\\b|#\\s*\\d)")
    val quantityPattern =
        Regex("(?i)\\b(pc|piece|pieces|set|kit|pack|pk|count|ct)\\b")
    val urlPattern =
        Regex("(?i)(https?://|www\\.|\\.com\\b|\\.gov\\b|p65warnings|prop\\s*65)")
    val dimensionPattern =
        Regex("(?i)\\b(common|actual)\\s*:|(\\b\\d+(?:\\.\\d+)?\\s*(?:-\\s*)?(?:in|inch|in\\.|ft|foot|feet|ft\\.|mm|cm)\\b)|\\b[xX×]\\s*\\d|\\d+\\s*[xX×]\\s*\\d")
    val disallowedCharsPattern =
        Regex("[^a-zA-Z0-9\\s\\-\\.\\$#/]")
    /**
     * Matches an optional $, 1 to 4 dollar digits with optional thousands groups, then a dot,
     * comma or space and exactly two cents digits. "$12.99", "12,99" and "12 99" all match; the
     * lookbehind stops a match from starting inside a word.
     */
    val dollarCentsPattern =
        Regex("(?<!\\w)\\$?\\s*\\d{1,4}(?:[,\\s]\\d{3})*[.,\\s](\\d{2})(?!\\d)")
    /**
     * Needs a $ sign. The lookahead rejects a following digit or decimal part, so "$15" yields 15,
     * while "$15.99" gives no match here.
     */
    val dollarWholePattern =
        Regex("(?<!\\w)\\$\\s*(\\d{1,4})(?!\\d|\\.\\d)")
    /**
     * Handles cents printed apart from the dollars, after a line break or two or more spaces:
     * "$12\n99" gives group 1 "12" and group 2 "99".
     */
    val splitCentsPattern =
        Regex("\\$\\s*(\\d{1,3}(?:[,\\s]\\d{3})?)\\s*(?:\\r?\\n|\\s{2,})\\s*(\\d{2})(?!\\d)")
    /**
     * Only an uppercase S followed by 2 to 4 digits, as in "S399"; parsePrices uses only the 3-
     * and 4-digit cases.
     */
    val sPrefixPattern =
        Regex("(?<!\\w)[S]\\s*(\\d{2,4})(?!\\d)")
    val unitPricePattern =
        Regex("(?i)\\bunit\\s*price\\b")
    val longDigitsPattern =
        Regex("\\b\\d{6,}\\b")

    /**
     * Scans line by line. Because putIfAbsent is used, the first match for "item", "model" and
     * "sku" wins. The "identifier" key is assigned directly, so the last six-plus digit run on the
     * last qualifying line wins. Example: "Model # ABC-123" stores model "ABC-123".
     */
    fun parseIdentifiers(raw: String): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        raw.lines().forEach { line ->
            Regex("(?i)[il1]te?m\\s*[#:]*\\s*(\\d+(?:-\\d+)*)").find(line)?.let { match ->
                map.putIfAbsent("item", match.groupValues[1])
            }
            Regex("(?i)internet\\s*[#:]*\\s*(\\d+(?:-\\d+)*)").find(line)?.let { match ->
                map.putIfAbsent("item", match.groupValues[1])
            }
            Regex("(?i)m[op]d[ea]l\\s*[#:]*\\s*([A-Z0-9]+(?:-[A-Z0-9]+)*)").find(line)?.let { match ->
                map.putIfAbsent("model", match.groupValues[1])
            }
            Regex("(?i)sku\\s*[#:]*\\s*([\\w]+(?:-[\\w]+)*)").find(line)?.let { match ->
                map.putIfAbsent("sku", match.groupValues[1])
            }
            Regex("(?i)store\\s+sku\\s*[#:]*\\s*(\\d+)").find(line)?.let { match ->
                map.putIfAbsent("sku", match.groupValues[1])
            }
            // Long digit runs count only on lines that carry an item-style keyword, a "#" or "#
            // 1"-style marker.
            if (itemNumberPattern.containsMatchIn(line) || line.contains("#")) {
                longDigitsPattern.findAll(line).forEach { longDigits ->
                    if (longDigits.value.length >= 6) map["identifier"] = longDigits.value
                }
            }
            // Dashed numbers need 7 or more digits in total: "1001-234-567" has 10 and fills
            // "identifier" and "item" if they are still empty, while "123-45" has 5 and is
            // ignored.
            Regex("\\b(\\d{3,}(?:-\\d{2,})+)\\b").find(line)?.let { match ->
                val value = match.groupValues[1]
                val digitCount = value.count { it.isDigit() }
                if (digitCount >= 7) {
                    map.putIfAbsent("identifier", value)
                    map.putIfAbsent("item", value)
                }
            }
        }
        return map
    }

    /**
     * Works in passes. The S-prefix pass returns at once if it finds anything. Otherwise it tries
     * split cents over the whole text, then $-based matches per line, then bare 3- or 4-digit
     * numbers. Results keep their first-seen order, with duplicates removed.
     */
    fun parsePrices(s: String): List<String> {
        val found = mutableListOf<String>()
        val lines = s.lines()

        lines.forEachIndexed { i, line ->
            // A model, SKU or item line holds codes, not prices, as in the later passes.
            if (isIdentifier(line)) return@forEachIndexed
            sPrefixPattern.findAll(line).forEach { sMatch ->
                val digits = sMatch.groupValues[1]
                if (digits.length >= 3) {
                    val nextLine = lines.getOrNull(i + 1)
                        ?.let { it.trim() }
                    val lastTwo = nextLine?.let {
                        Regex("^(\\d{2})(?!\\d)").find(it)
                            ?.groupValues?.get(1)
                    }
                    // When the next line starts with two digits: a 3-digit run keeps its own cents
                    // ("S399" gives "3.99"), but a 4-digit run takes its cents from the next line
                    // ("S1299" over "49" gives "12.49").
                    if (lastTwo != null) {
                        val whole = if (digits.length == 3) digits.substring(0, 1) else digits.substring(0, 2)
                        val cents = if (digits.length == 3) digits.substring(1) else lastTwo
                        val price = "$whole.$cents"
                        if (price.toDoubleOrNull()?.let { v -> isValidPrice(v) } == true) {
                            found.add(price)
                            // Moves on to the next S-match so that the fallback below does not add
                            // a second reading of the same digits.
                            return@forEach
                        }
                    }
                    // Used when there is no usable next line: "S1299" gives "12.99" and "S399"
                    // gives "3.99".
                    if (digits.length == 4) {
                        val price = "${digits.substring(0, 2)}.${digits.substring(2)}"
                        if (price.toDoubleOrNull()?.let { v -> isValidPrice(v) } == true) found.add(price)
                    } else if (digits.length == 3) {
                        val price = "${digits.substring(0, 1)}.${digits.substring(1)}"
                        if (price.toDoubleOrNull()?.let { v -> isValidPrice(v) } == true) found.add(price)
                    }
                }
            }
        }

        // Once an S-prefix price exists, none of the later passes run.
        if (found.isNotEmpty()) return found.distinct()

        splitCentsPattern.findAll(s).forEach { match ->
            val whole = match.groupValues[1].filter { it.isDigit() }
            val cents = match.groupValues[2]
            if (whole.isNotEmpty() && cents.length == 2) {
                // Separators are stripped from the dollars, so "$1,299\n99" becomes "1299.99",
                // which isValidPrice then rejects.
                val price = "${whole.filter { it.isDigit() }.trimStart('0').ifEmpty { "0" }}.${cents.takeLast(2).padStart(2, '0')}"
                val v = price.toDoubleOrNull()
                if (v != null && isValidPrice(v)) found.add(price)
            }
        }

        lines.forEach { line ->
            val isId = isIdentifier(line)
            val isDim = hasDimensions(line)
            if (!isId && !isDim) {
                // Only matches that contain a dot here. normalizePrice turns "$ 12.99" into
                // "12.99".
                dollarCentsPattern.findAll(line).filter { it.value.contains('.') }.forEach { m ->
                    val price = normalizePrice(m.value)
                    if (price.isNotEmpty()) {
                        val v = price.toDoubleOrNull()
                        if (v != null && isValidPrice(v)) found.add(price)
                    }
                }
                dollarWholePattern.findAll(line).forEach { m ->
                    val dollars = m.groupValues[1].toIntOrNull()
                    // Whole-dollar prices are capped at 200: "$15" gives "15.00", while "$350" is
                    // skipped.
                    if (dollars != null && dollars <= 200) {
                        val price = "$dollars.00"
                        val v = price.toDoubleOrNull()
                        if (v != null && isValidPrice(v)) found.add(price)
                    }
                }
                // A second pass without the dot filter accepts "12 99" or "12,99". It runs only on
                // lines that look price-like, such as "SALE 12 99", and any repeats are removed by
                // distinct at the end.
                if (hasPriceFormat(line)) {
                    dollarCentsPattern.findAll(line).forEach { m ->
                        val price = normalizePrice(m.value)
                        if (price.isNotEmpty()) {
                            val v = price.toDoubleOrNull()
                            if (v != null && isValidPrice(v)) found.add(price)
                        }
                    }
                }
            }
        }

        // Runs even when earlier passes found prices, so bare numbers add extra candidates: "1299"
        // gives "12.99" and "399" gives "3.99".
        lines.forEach { line ->
            if (!hasDimensions(line) && !isIdentifier(line)) {
                Regex("\\b(\\d{3,4})\\b").findAll(line).forEach { m ->
                    val digits = m.value
                    if (digits.length == 4) {
                        val price = "${digits.substring(0, 2)}.${digits.substring(2, 4)}"
                        if (price.toDoubleOrNull()?.let { v -> isValidPrice(v) } == true) found.add(price)
                    } else if (digits.length == 3) {
                        val price = "${digits.substring(0, 1)}.${digits.substring(1, 3)}"
                        if (price.toDoubleOrNull()?.let { v -> isValidPrice(v) } == true) found.add(price)
                    }
                }
            }
        }

        return found.distinct()
    }

    /**
     * Returns only the month/day part, with an optional year, that follows ends, thru, through or
     * until; the keyword itself is dropped.
     */
    fun findEndDates(s: String): List<String> =
        Regex("(?i)\\b(ends|thru|through|until)\\s+(\\d{1,2}[/-]\\d{1,2}(?:[/-]\\d{2,4})?)")
            .findAll(s).map { it.groupValues[2] }.distinct().toList()

    /**
     * Returns words as written in the text. Since distinct is case sensitive, "SALE" and "sale"
     * are both kept.
     */
    fun findPromos(s: String): List<String> =
        Regex("(?i)\\b(sale|clearance|special\\s*buy|was|now|save|rollback|everyday\\s*low\\s*price|elp)\\b")
            .findAll(s).map { it.value }.distinct().toList()

    /**
     * Calls parsePrices on each line that holds a was/reg keyword, so the S-prefix early return
     * applies to that line alone.
     */
    fun parseLinePrices(s: String): List<String> {
        val regular = mutableListOf<String>()
        s.lines().forEach { line ->
            if (regularPricePattern.containsMatchIn(line) && !isIdentifier(line) && !hasDimensions(line)) {
                regular += parsePrices(line)
            }
        }
        return regular.distinct()
    }

    /**
     * The order of the result sets priority: keyword units first, then quantity suffixes, then at
     * most one context phrase, then the EA fallback. parseLabel uses the first entry.
     */
    fun findUnits(s: String): List<String> {
        val units = listOf("LF", "FT", "EA", "SQFT", "BAG", "GAL", "PCS", "PC", "PK", "BOX", "ROLL", "SHEET", "CT", "COUNT", "PIECE", "PIECES", "SET", "KIT")
            .joinToString("|")
        val unitPattern = Regex("\\b(" + units + ")\\b", RegexOption.IGNORE_CASE)
        val found = mutableListOf<String>()
        val lines = s.lines()
        lines.forEach { line ->
            if (!hasDimensions(line)) {
                unitPattern.findAll(line).forEach { m ->
                    val u = m.value.uppercase()
                    // FT is dropped when the line holds a length such as "8 ft", so a measurement
                    // is not taken as the selling unit.
                    if (u == "FT" && Pattern.compile("\\d+(?:\\.\\d+)?\\s*-?\\s*ft", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(line).find()) {
                        return@forEach
                    }
                    found += u
                }
            }
        }
        // Catches quantities written as "24-PC", "24PC" or "12 CT" and adds only the unit word.
        val qtyPattern = Regex("\\b(\\d+)[-\\s]?(PC|PCS|CT|COUNT|PIECE|PIECES)\\b", RegexOption.IGNORE_CASE)
        lines.forEach { line ->
            if (!hasDimensions(line)) {
                qtyPattern.findAll(line).forEach { m ->
                    found += m.groupValues[2].uppercase()
                }
            }
        }
        val contextPatterns = mapOf(
            Pair(Regex("(?i)\\bper\\s+(?:square|sq\\.?)\\s*(?:foot|ft\\.?)\\b"), "SQFT"),
            Pair(Regex("(?i)\\bper\\s+(?:linear|lin\\.?)\\s*(?:foot|ft\\.?)\\b"), "LF"),
            Pair(Regex("(?i)\\bper\\s+(?:foot|ft\\.?)\\b"), "FT"),
            Pair(Regex("(?i)\\bper\\s+(?:each|unit)\\b"), "EA"),
            Pair(Regex("(?i)\\bper\\s+gallon\\b"), "GAL"),
            Pair(Regex("(?i)\\bper\\s+piece\\b"), "EA"),
            Pair(Regex("(?i)\\bper\\s+bag\\b"), "BAG"),
            Pair(Regex("(?i)\\bper\\s+sheet\\b"), "SHEET"),
            Pair(Regex("(?i)\\bper\\s+bundle\\b"), "EA"),
            Pair(Regex("(?i)\\bper\\s+box\\b"), "BOX"),
            Pair(Regex("(?i)\\bper\\s+roll\\b"), "ROLL"),
            Pair(Regex("(?i)\\bSq\\.\\s*ft\\.?\\b"), "SQFT"),
            Pair(Regex("(?i)\\bsq\\.?\\s*ft\\.?\\b"), "SQFT"),
            Pair(Regex("(?i)\\blin\\.?\\s*ft\\.?\\b"), "LF")
        )
        // Joining the lines with spaces lets phrases such as "per square" / "foot" that OCR split
        // across lines still match.
        val joined = lines.joinToString(" ")
        // mapOf keeps insertion order, and the break stops after the first pattern that matches,
        // so at most one context unit is added.
        for ((pattern, unit) in contextPatterns) {
            if (pattern.containsMatchIn(joined)) {
                found += unit
                break
            }
        }
        // Adds EA for any standalone two-letter token whose first letter is e, C or c and whose
        // second is a, A, d or D, such as "ea" or "Cd", unless EA is already present.
        if ("EA" !in found &&
            Pattern.compile("(?<!\\w)[eCc][aAdD](?!\\w)").matcher(joined).find()
        ) {
            found += "EA"
        }
        return found.distinct()
    }

    /**
     * True for "Common:" or "Actual:" labels, for two inch measures, for feet followed by inches,
     * or for any "x" anywhere together with a number in inches or feet. "2 in x 4 in" is true; "8
     * ft" alone is false, but "Box 8 ft" is true because of the x in Box.
     */
    fun hasDimensions(s: String): Boolean {
        if (Pattern.compile("(?i)\\b(common|actual)\\s*:").matcher(s).find()) return true
        if (Pattern.compile("\\d+(?:\\.\\d+)?\\s*-?\\s*in\\b.*\\d+(?:\\.\\d+)?\\s*-?\\s*in").matcher(s).find()) return true
        if (Pattern.compile("\\d+(?:\\.\\d+)?\\s*-?\\s*ft\\b.*\\d+(?:\\.\\d+)?\\s*-?\\s*in").matcher(s).find()) return true
        return s.contains("x", ignoreCase = true) &&
            Pattern.compile("\\b\\d+(?:\\.\\d+)?\\s*-?\\s*(in|ft)\\b", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(s).find()
    }

    /**
     * Flags lines with item, model, SKU or UPC-style keywords or a six-plus digit run. It also
     * flags lines longer than 20 characters that are more than 70% digits; a 25-character line
     * needs at least 18 digits.
     */
    fun isIdentifier(s: String): Boolean {
        if (itemNumberPattern.containsMatchIn(s) || longDigitsPattern.containsMatchIn(s)) return true
        if (Pattern.compile("^\\d{12,}$").matcher(s).matches()) return true
        if (Pattern.compile("(?i)model\\s*[#=]\\s*[A-Z0-9]+").matcher(s).find()) return true
        if (s.length > 20) {
            val digitCount = s.count { it.isDigit() }
            if (digitCount > s.length * 0.7) return true
        }
        return false
    }

    /**
     * Decides whether the looser cents pass in parsePrices may run on a line.
     */
    fun hasPriceFormat(s: String): Boolean {
        return salePricePattern.containsMatchIn(s) ||
            s.contains("$") ||
            Pattern.compile("[S]\\d{3,4}").matcher(s).find() ||
            Pattern.compile("\\b\\d+\\.\\d{2}\\b").matcher(s).find()
    }

    /**
     * Both bounds are inclusive, and every extraction path here rejects values outside one cent to
     * 999.99.
     */
    fun isValidPrice(value: Double): Boolean {
        return value >= 0.01 && value <= 999.99
    }

    /**
     * Treats the last two digits as cents. Fewer than 3 digits returns "", which callers skip.
     * "$0.99" has digits "099", so whole is "0", giving "0.99".
     */
    fun normalizePrice(s: String): String {
        val digits = s.filter { it.isDigit() }
        if (digits.length < 3) return ""
        val whole = digits.dropLast(2).trimStart('0').ifEmpty { "0" }
        val cents = digits.takeLast(2)
        return "$whole.$cents"
    }

    fun parseLabel(result: OcrResult, rejections: List<ZoneRejection>): ShelfTagData {
        val text = result.text
        val regions = PriceLineClassifier.classifySpatial(result, rejections)

        // Find all PRICE-zone regions, sorted top to bottom
        val priceRegions = regions.filter { it.zone == TagZone.PRICE }
            .sortedBy { it.box.top }

        // Collect "you save" / "savings" regions for proximity-based filtering
        val saveContextRegions = regions.filter {
            Pattern.compile("(?i)\\b(you\\s+save|savings?)\\b").matcher(it.text).find()
        }

        // For each price region, extract a price token
        // Then apply savings-context suppression
        val allFound = priceRegions.mapNotNull { region ->
            val rawText = region.text
            val box = region.box

            // Skip cent-fragment regions
            val isFragment = Pattern.compile("\\$\\s*\\.\\d{2,}").matcher(rawText).find()
            if (isFragment) return@mapNotNull null

            // Tries in order: a decimal number, a $ with whole dollars, an S-prefix, then bare
            // digits. The first step that returns wins, even if its value later fails
            // isValidPrice.
            val priceStr: String? = run {
                val decMatch = Regex("\\d+\\.\\d{2}").find(rawText)
                if (decMatch != null) return@run decMatch.value

                // "$15" gives "15.00", while "$1299" gives "1299.00". That value is rejected
                // below, and the digit fallback is never tried for this region.
                val wholeMatch = Regex("\\$\\s*(\\d{1,4})").find(rawText)
                if (wholeMatch != null) {
                    return@run "${wholeMatch.groupValues[1]}.00"
                }

                // S-prefix format: "S999" = $9.99
                val trimmed = rawText.trim()
                // "S399" gives "3.99" and "S12" gives "12.00". An S-value that fails isValidPrice
                // falls through to the digit fallback.
                if (trimmed.length >= 2 && (trimmed[0] == 'S' || trimmed[0] == 's')) {
                    val afterS = trimmed.substring(1).filter { it.isDigit() }
                    if (afterS.length >= 3) {
                        // Last 2 digits = cents, rest = dollars
                        val dollars = afterS.dropLast(2).trimStart('0').ifEmpty { "0" }
                        val sp = "$dollars.${afterS.takeLast(2)}"
                        val sv = sp.toDoubleOrNull()
                        if (sv != null && isValidPrice(sv)) return@run sp
                    } else if (afterS.length in 1..2) {
                        return@run "${afterS}.00"
                    }
                }

                val digits = rawText.filter { it.isDigit() }
                // Exactly two digits without a $ are read as cents, so "99" gives "0.99". Three or
                // more digits put the last two as cents, so "1299" gives "12.99"; a single digit
                // gives null.
                if (digits.length == 2 && !rawText.contains("$")) {
                    "0.$digits"
                } else if (digits.length >= 2 || rawText.contains("$")) {
                    if (!rawText.isBlank()) {
                        val digits2 = rawText.filter { it.isDigit() }
                        if (digits2.length >= 2) {
                            val dollars = digits2.dropLast(2).ifEmpty { "0" }
                                .trimStart('0').ifEmpty { "0" }
                            val cents = digits2.takeLast(2)
                            "$dollars.$cents"
                        } else null
                    } else null
                } else {
                    null
                }
            }

            val value = priceStr?.toDoubleOrNull()
            if (value == null || !isValidPrice(value)) return@mapNotNull null

            // Suppress if any save-context region lies within twice its own height and width of this price
            val suppressed = if (saveContextRegions.isNotEmpty()) {
                saveContextRegions.any { saveReg ->
                    val saveBox = saveReg.box
                    val yGap = Math.abs((box.top + box.bottom) / 2 - (saveBox.top + saveBox.bottom) / 2)
                    val xGap = Math.abs((box.left + box.right) / 2 - (saveBox.left + saveBox.right) / 2)
                    yGap < saveBox.height() * 2 && xGap < saveBox.width() * 2
                }
            } else false

            if (suppressed) {
                // The label always names the first save region, not necessarily the one that
                // caused the suppression.
                val whyLabel = "near \"${saveContextRegions.first().text}\""
                Log.d("OCR_DEBUG", "  SUPPRESSED save-context price: $priceStr $whyLabel")
                // Suppressions are recorded only while diagnostics are enabled; the debug log line
                // is written either way.
                if (ScanDiagStore.enabled) {
                    ScanDiagStore.suppressions.add("$priceStr suppressed: $whyLabel")
                }
                null
            } else {
                priceStr
            }
        }

        // Pick sale price: first price with value >= $1.00
        // Fall back to first if all are penny values
        val salePrice: String? = allFound.firstOrNull { (it.toDoubleOrNull() ?: 0.0) >= 1.0 }
            ?: allFound.firstOrNull()

        // Regular price: first price that's different from sale price
        val regularPrice: String? = allFound
            .filter { it != salePrice }
            .firstOrNull()

        val nameRegions = regions.filter { it.zone == TagZone.PRODUCT_NAME }
        // Regions sorted top to bottom are joined when the gap to the previous region is under 1.5
        // times the smaller height. For heights 20 and 24, a gap of 25 joins them and a gap of 30
        // does not. Each gap is measured from the previous region even if that region was not
        // joined.
        val productName = when {
            nameRegions.size > 1 -> {
                val sorted = nameRegions.sortedBy { it.box.top }
                val lines = mutableListOf(sorted.first().text)
                for (i in 1 until sorted.size) {
                    val prev = sorted[i - 1]
                    val curr = sorted[i]
                    val gap = curr.box.top - prev.box.bottom
                    val med = Math.min(prev.box.height(), curr.box.height())
                    if (gap < (med * 1.5f).toInt()) lines.add(curr.text)
                }
                lines.joinToString(" ").uppercase().trim()
            }
            nameRegions.isNotEmpty() -> {
                val first = nameRegions.firstOrNull()
                first?.text?.uppercase()?.trim() ?: ""
            }
            else -> ""
        }

        // Identifiers from IDENTIFIER zones take priority; the full text only fills keys that are
        // still missing.
        val identText = regions.filter { it.zone == TagZone.IDENTIFIER }.joinToString("\n") { it.text }
        val identifiers = LinkedHashMap<String, String>()
        if (!identText.isBlank()) {
            identifiers.putAll(parseIdentifiers(identText))
        }
        for ((key, value) in parseIdentifiers(text)) {
            identifiers.putIfAbsent(key, value)
        }

        val unitsList = findUnits(text)
        // EA is the default when findUnits finds nothing.
        val unit = unitsList.firstOrNull() ?: "EA"
        val promos = findPromos(text)
        val endDates = findEndDates(text)

        Log.d("OCR_DEBUG", "=== PARSED RESULT ===")
        Log.d("OCR_DEBUG", "  name=\"$productName\"")
        Log.d("OCR_DEBUG", "  sale=$salePrice  reg=$regularPrice")
        Log.d("OCR_DEBUG", "  idents=$identifiers")
        Log.d("OCR_DEBUG", "  unit=$unit  promos=$promos")

        return ShelfTagData(text, productName, identifiers, salePrice, regularPrice, unit, promos, endDates)
    }
}
