package app.diag

/** One OCR block of a diagnostic scan, at its position [index] in the result. */
data class DiagBlock(val lines: List<DiagLine>, val index: Int)

/** One OCR line: box is left, top, right, bottom; textSize is the box's shorter side. */
data class DiagLine(val text: String, val box: IntArray, val textSize: Int, val elements: List<DiagElement>)
