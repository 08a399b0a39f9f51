package app.ocr

/**
 * OCR text element with its bounding box.
 */
data class OcrElement(
    val text: String,
    val box: OcrBox
)
