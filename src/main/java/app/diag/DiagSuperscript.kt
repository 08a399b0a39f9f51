/*
 * Records two text elements combined into one price, with a confidence and an optional suppression
 * reason.
 */
package app.diag

data class DiagSuperscript(
    val type: String,
    val e1Text: String, val e1Box: IntArray, val e1Size: Int,
    val e2Text: String, val e2Box: IntArray, val e2Size: Int,
    val resultPrice: String, val confidence: Int,
    val suppressed: Boolean, val suppressReason: String?,
)
