/*
 * Captures one diagnostic scan and turns it into a nested JSON report, covering raw OCR geometry,
 * line classification, superscript price pairings and the parsed result. toJson walks blocks,
 * lines and elements in list order, so the JSON arrays keep the order the lists were built in.
 * Every field except corrections is fixed at construction. corrections is mutable, so user edits
 * can be attached later and appear in the next serialization.
 */
package app.diag

import org.json.JSONArray
import org.json.JSONObject

/**
 * rejections and suppressions are plain strings, written as JSON string arrays with no further
 * structure.
 */
data class DiagScan(
    val captureId: String,
    val timestamp: String,
    val imageUri: String,
    val imageFile: String?,
    val imageWidth: Int,
    val imageHeight: Int,
    val rawText: String,
    val blocks: List<DiagBlock>,
    val maxTextSize: Int,
    val rejections: List<String>,
    val lineScores: List<DiagLineScore>,
    val superscripts: List<DiagSuperscript>,
    val suppressions: List<String>,
    val parsed: DiagParsed,
    var corrections: DiagCorrections? = null,
) {
    /**
     * Builds a fresh JSONObject on every call with nothing cached, so a call made after
     * corrections is set includes them.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("captureId", captureId)
        put("timestamp", timestamp)
        put("imageUri", imageUri)
        // imageFile is left out entirely when null, unlike the parsed fields below, which keep
        // their keys with a JSON null value.
        if (imageFile != null) put("imageFile", imageFile)
        put("ocrRaw", JSONObject().apply {
            put("fullText", rawText)
            put("imageWidth", imageWidth)
            put("imageHeight", imageHeight)
            put("blocks", JSONArray().apply {
                blocks.forEach { block ->
                    put(JSONObject().apply {
                        put("index", block.index)
                        put("lines", JSONArray().apply {
                            block.lines.forEach { line ->
                                put(JSONObject().apply {
                                    put("text", line.text)
                                    // The IntArray is turned into a List first so JSONArray can
                                    // take it. A box comes out as [left, top, right, bottom], the
                                    // order ScanDiagStore.storeResult fills it in.
                                    put("box", JSONArray(line.box.toList()))
                                    put("textSize", line.textSize)
                                    put("elements", JSONArray().apply {
                                        line.elements.forEach { el ->
                                            put(JSONObject().apply {
                                                put("text", el.text)
                                                put("box", JSONArray(el.box.toList()))
                                                put("textSize", el.textSize)
                                            })
                                        }
                                    })
                                })
                            }
                        })
                    })
                }
            })
        })
        put("classification", JSONObject().apply {
            put("maxTextSize", maxTextSize)
            put("rejections", JSONArray(rejections))
            put("lineScores", JSONArray().apply {
                lineScores.forEach { ls ->
                    put(JSONObject().apply {
                        put("text", ls.text)
                        // Relative values are written as strings rounded to three decimals rather
                        // than as numbers, so 0.4567 becomes "0.457". String.format uses the
                        // default locale, so the decimal separator can be a comma.
                        put("relSize", "%.3f".format(ls.relSize))
                        put("relY", "%.3f".format(ls.relY))
                        put("scores", JSONObject().apply {
                            put("P", ls.priceScore); put("N", ls.nameScore)
                            put("I", ls.identScore); put("D", ls.dimenScore)
                            put("PR", ls.promoScore)
                        })
                        // adjustedScores is omitted when null, so in the output a missing key and
                        // an empty array mean different things.
                        if (ls.adjustedScores != null) put("adjustedScores", JSONArray(ls.adjustedScores))
                        put("finalZone", ls.finalZone)
                        put("confidence", ls.confidence)
                        put("overlapped", ls.overlapped)
                    })
                }
            })
            put("superscripts", JSONArray().apply {
                superscripts.forEach { sup ->
                    put(JSONObject().apply {
                        put("type", sup.type)
                        put("e1", JSONObject().apply {
                            put("text", sup.e1Text); put("box", JSONArray(sup.e1Box.toList())); put("textSize", sup.e1Size)
                        })
                        put("e2", JSONObject().apply {
                            put("text", sup.e2Text); put("box", JSONArray(sup.e2Box.toList())); put("textSize", sup.e2Size)
                        })
                        put("resultPrice", sup.resultPrice)
                        put("confidence", sup.confidence)
                        // The suppressed flag is written only when true, and suppressReason only
                        // in that case. An unsuppressed entry has neither key, even if a reason
                        // was set.
                        if (sup.suppressed) {
                            put("suppressed", true)
                            sup.suppressReason?.let { put("suppressReason", it) }
                        }
                    })
                }
            })
            put("suppressions", JSONArray(suppressions))
        })
        put("parsed", JSONObject().apply {
            put("name", parsed.name)
            // JSONObject.NULL keeps the key present with a null value, whereas putting a Kotlin
            // null would remove the key instead.
            put("salePrice", parsed.salePrice ?: JSONObject.NULL)
            put("regularPrice", parsed.regularPrice ?: JSONObject.NULL)
            // The identifiers map becomes a nested object with the same keys, and an empty map
            // yields {}.
            put("identifiers", JSONObject(parsed.identifiers))
            put("unit", parsed.unit ?: JSONObject.NULL)
        })
        // userCorrections appears only after corrections has been assigned, because the field
        // defaults to null.
        corrections?.let { c ->
            put("userCorrections", JSONObject().apply {
                put("name", c.name); put("price", c.price); put("sku", c.sku); put("unit", c.unit)
            })
        }
    }
}
