package app.ocr

/** A pixel rectangle of the scanned image: left and top inclusive, right and bottom exclusive. */
data class OcrBox(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width: Int get() = right - left
    val height: Int get() = bottom - top

    fun width(): Int = width
    fun height(): Int = height

    /** The height of the text the box holds. */
    fun textSize(): Int = height

    /** The shorter side, which is the text size of a rotated line too. */
    fun minSize(): Int = minOf(width, height)
}

/** One line of recognized text: its words in reading order. */
data class OcrLine(val text: String, val box: OcrBox, val elements: List<OcrElement>)

/** A block (paragraph) of recognized text. */
data class OcrBlock(val lines: List<OcrLine>)

/** Spatial OCR of one image: the whole text, its blocks, and the image's size in pixels. */
data class OcrResult(val text: String, val blocks: List<OcrBlock>, val imageWidth: Int, val imageHeight: Int)
