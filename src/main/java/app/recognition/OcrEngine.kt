package app.recognition

import android.content.Context
import android.net.Uri
import app.ocr.OcrBlock
import app.ocr.OcrBox
import app.ocr.OcrElement
import app.ocr.OcrLine
import app.ocr.OcrResult
import java.awt.Rectangle
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel
import net.sourceforge.tess4j.Tesseract
import net.sourceforge.tess4j.Word

/**
 * Text recognition of a photographed shelf label, by Tesseract (Tess4J over the system's
 * libtesseract and its English data; TESSDATA_PREFIX names another data folder).
 */
object OcrEngine {
    private fun tesseract() = Tesseract().apply {
        setDatapath(System.getenv("TESSDATA_PREFIX") ?: "/usr/share/tesseract-ocr/5/tessdata")
        setLanguage("eng")
    }

    private fun load(context: Context, imageUri: String): BufferedImage =
        context.contentResolver.openInputStream(Uri.parse(imageUri)).use { input ->
            ImageIO.read(requireNotNull(input) { "No image at $imageUri" }) ?: error("Not an image: $imageUri")
        }

    /** The label's text, line by line. */
    fun recognizeText(context: Context, imageUri: String): String = tesseract().doOCR(load(context, imageUri))

    /** The label's text as blocks of lines of words, each with its box in image pixels. */
    fun recognizeSpatial(context: Context, imageUri: String): OcrResult {
        val image = load(context, imageUri)
        val engine = tesseract()
        val blocks = engine.getWords(image, TessPageIteratorLevel.RIL_BLOCK)
        val lines = engine.getWords(image, TessPageIteratorLevel.RIL_TEXTLINE)
        val words = engine.getWords(image, TessPageIteratorLevel.RIL_WORD).filter { it.text.isNotBlank() }
        // Each word goes to the line whose box holds its centre, each line to the block that holds its centre.
        val ocrLines = lines.map { line ->
            line to OcrLine(
                line.text.trim(),
                box(line.boundingBox),
                words.filter { centreIn(it, line.boundingBox) }.map { OcrElement(it.text.trim(), box(it.boundingBox)) },
            )
        }.filter { it.second.text.isNotEmpty() }
        val ocrBlocks = blocks.map { block -> OcrBlock(ocrLines.filter { centreIn(it.first, block.boundingBox) }.map { it.second }) }
            .filter { it.lines.isNotEmpty() }
        val text = ocrBlocks.joinToString("\n") { block -> block.lines.joinToString("\n") { it.text } }
        return OcrResult(text, ocrBlocks, image.width, image.height)
    }

    private fun box(r: Rectangle) = OcrBox(r.x, r.y, r.x + r.width, r.y + r.height)

    private fun centreIn(word: Word, r: Rectangle) = r.contains(word.boundingBox.centerX, word.boundingBox.centerY)
}
