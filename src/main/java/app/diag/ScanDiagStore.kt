/*
 * Process-wide collector for OCR diagnostics. storeResult and addSuperscript record data only
 * while enabled is true. persistScan writes a DiagScan as indented JSON under the app's external
 * files directory, and loadScansFromDisk reads earlier reports back as raw JSONObjects.
 * sessionScans holds DiagScan objects, while loadedScans holds JSON read from disk, excluding any
 * capture ID already present in sessionScans. All fields are mutable properties of one singleton,
 * so every caller shares the same state.
 */
package app.diag

import android.content.Context
import android.util.Log
import app.ocr.OcrResult
import org.json.JSONObject
import java.io.File
import java.io.FileFilter

object ScanDiagStore {
    var enabled: Boolean = false
    val sessionScans = ArrayList<DiagScan>()
    val loadedScans = ArrayList<JSONObject>()
    var loaded = false
    var lastParsed: DiagParsed? = null
    var lastCaptureId = ""
    var lastImageUri = ""
    var rawText = ""
    var imageWidth = 0
    var imageHeight = 0
    var blocks = ArrayList<DiagBlock>()
    var maxTextSize = 0
    var rejections = ArrayList<String>()
    var lineScores = ArrayList<DiagLineScore>()
    var superscripts = ArrayList<DiagSuperscript>()
    var suppressions = ArrayList<String>()
    var sessionTag: String? = null

    fun loadScansFromDisk(context: Context) {
        // loaded is set before any work, so the disk is read at most once per process even if the
        // directory is missing or every file fails. Scans persisted afterwards are not picked up
        // by a later call.
        if (loaded) return; loaded = true
        val scansDir = File(context.getExternalFilesDir(null), "ocr_reports/scans")
        if (!scansDir.exists()) return
        // Session IDs are captured at load time, so scans added to sessionScans later are not
        // checked against loadedScans.
        val sessionIds = sessionScans.map { it.captureId }.toSet()
        val files = scansDir.listFiles(FileFilter { it.name.endsWith(".json") }) ?: return
        // Files are processed newest first by modification time, so loadedScans ends up ordered
        // from newest to oldest.
        files.sortedByDescending { it.lastModified() }.forEach { file ->
            try {
                val json = JSONObject(file.readText())
                val captureId = json.optString("captureId", "")
                // Reports with a missing or blank captureId are dropped. An unreadable or
                // malformed file is logged and skipped without stopping the loop.
                if (captureId.isNotBlank() && captureId !in sessionIds) loadedScans.add(json)
            } catch (e: Exception) { Log.w("OCR_DIAG", "Failed to load ${file.name}: ${e.message}") }
        }
        Log.d("OCR_DIAG", "Loaded ${loadedScans.size} scans from disk (${sessionScans.size} in current session)")
    }

    fun persistScan(context: Context, scan: DiagScan) {
        val captureId = scan.captureId
        try {
            val scansDir = File(context.getExternalFilesDir(null), "ocr_reports/scans")
            scansDir.mkdirs()
            // The file name depends only on captureId, so persisting the same capture again
            // overwrites its earlier report.
            val file = File(scansDir, "scan_$captureId.json")
            file.writeText(scan.toJson().toString(2))
            Log.d("OCR_DIAG", "Persisted scan $captureId to ${file.absolutePath}")
        } catch (e: Exception) {
            Log.w("OCR_DIAG", "Failed to persist scan: ${e.message}")
        }
    }

    fun storeResult(result: OcrResult) {
        // Returns without touching any state while disabled, so the values from the previous
        // stored result stay in place.
        if (!enabled) return
        imageWidth = result.imageWidth; imageHeight = result.imageHeight; rawText = result.text
        // blocks is replaced rather than appended to, so only the latest OCR result is kept. Each
        // block's position in result.blocks becomes its index.
        blocks = ArrayList(result.blocks.mapIndexed { bi, block ->
            DiagBlock(block.lines.mapIndexed { _, line ->
                DiagLine(line.text, intArrayOf(line.box.left, line.box.top, line.box.right, line.box.bottom),
                    Math.min(line.box.width, line.box.height),
                    line.elements.map { el ->
                        DiagElement(el.text, intArrayOf(el.box.left, el.box.top, el.box.right, el.box.bottom),
                            Math.min(el.box.width, el.box.height))
                    })
            }, bi)
        })
    }

    fun addSuperscript(scenario: String, dollarText: String, dollarBox: IntArray, dollarHeight: Int,
        centsText: String, centsBox: IntArray, centsHeight: Int,
        combined: String, confidence: Int, suppressed: Boolean, suppressReason: String?) {
        // Unlike blocks, superscripts accumulate across calls, and nothing in this object clears
        // the list.
        if (!enabled) return
        superscripts.add(DiagSuperscript(scenario, dollarText, dollarBox, dollarHeight, centsText, centsBox, centsHeight, combined, confidence, suppressed, suppressReason))
    }
}
