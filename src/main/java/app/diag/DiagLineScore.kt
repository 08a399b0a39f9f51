/*
 * Per-line classification record: category scores, optional adjusted scores, chosen zone and
 * confidence, all written by DiagScan.toJson.
 */
package app.diag

data class DiagLineScore(
    val text: String,
    val relSize: Float,
    val relY: Float,
    val priceScore: Int,
    val nameScore: Int,
    val identScore: Int,
    val dimenScore: Int,
    val promoScore: Int,
    val adjustedScores: List<String>?,
    val finalZone: String,
    val confidence: Int,
    val overlapped: Boolean,
)
