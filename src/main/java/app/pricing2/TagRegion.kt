package app.pricing2

import app.ocr.OcrBox

/**
 * One classified text region from the OCR scan.
 */
data class TagRegion(
    val text: String,
    val zone: TagZone,
    val confidence: Int,
    val box: OcrBox,
    /** Relative text height. */
    val textSize: Float,
    /** Relative vertical position. */
    val relPosition: Float
)
