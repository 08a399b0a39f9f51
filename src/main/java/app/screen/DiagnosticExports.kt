/*
 * Gathers every known OCR scan into one JSON report on external storage and opens a share chooser
 * for the report and its images. ScanDiagStore is first reloaded from disk, then its loadedScans
 * (already JSON) and sessionScans (converted with toJson) are written together. Image names from
 * both lists are merged without duplicates and attached only when the file exists. When both lists
 * are empty, no file is written and nothing is shared.
 */
package app.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import androidx.core.content.FileProvider
import app.diag.DiagScan
import app.diag.ScanDiagStore
import java.io.File
import java.time.Instant
import java.util.ArrayList
import java.util.LinkedHashSet
import org.json.JSONArray
import org.json.JSONObject

/**
 * Kinds of DiagnosticActions moved out of DiagnosticActions.kt: any kind exports the OCR scan
 * report (kind 8, the root navigation component, waits in DiagnosticExports.2.kt).
 */
internal class DiagnosticExports(private val context: Context, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            else -> {
                // The reload must run first, because both lists are read right after it and the
                // report is built from them.
                ScanDiagStore.loadScansFromDisk(this.context)
                val sessionScans: ArrayList<DiagScan> = ScanDiagStore.sessionScans
                val loadedScans: ArrayList<JSONObject> = ScanDiagStore.loadedScans
                // For example, 3 loaded scans plus 2 session scans give 5, which is used for
                // scanCount, the log line and the share subject.
                val totalCount: Int = loadedScans.size + sessionScans.size
                var file: File? = null
                if (totalCount != 0) {
                    val jsonObject = JSONObject()
                    val instant = Instant.now().toString()
                    jsonObject.put("exportDate", instant)
                    jsonObject.put("scanCount", totalCount)
                    val jsonArray = JSONArray()
                    // Loaded scans are added as they are and come first, followed by session
                    // scans, so the array lists disk scans before this session's scans.
                    val it = loadedScans.iterator()
                    while (it.hasNext()) {
                        jsonArray.put(it.next())
                    }
                    val it2 = sessionScans.iterator()
                    while (it2.hasNext()) {
                        val diagScan: DiagScan = it2.next()
                        jsonArray.put(diagScan.toJson())
                    }
                    jsonObject.put("scans", jsonArray)
                    val reportsDir: File = File(this.context.getExternalFilesDir(null), "ocr_reports")
                    reportsDir.mkdirs()
                    // The time is read again here, so the name can differ slightly from
                    // exportDate. Colons become hyphens and T becomes an underscore, and take(19)
                    // keeps date and whole seconds while dropping fractions and the trailing Z.
                    val stampedName = "ocr_report_${Instant.now().toString().replace(":", "-").replace("T", "_").take(19)}.json"
                    val file2: File = File(reportsDir, stampedName)
                    // toString(2) indents the JSON by two spaces per level.
                    file2.writeText(jsonObject.toString(2))
                    Log.d("OCR_DIAG", "Exported $totalCount scans to ${file2.absolutePath}")
                    file = file2
                }
                if (file != null) {
                    // getUriForFile throws IllegalArgumentException when no provider with this
                    // authority covers the file's directory.
                    val authority = this.context.packageName + ".fileprovider"
                    // The report's URI goes in first, so a list of size one means no image file
                    // was found.
                    val arrayListOf = ArrayList<Uri>()
                    arrayListOf.add(FileProvider.getUriForFile(this.context, authority, file))
                    // Names are de-duplicated in the order they are first seen, session names
                    // before loaded ones. For example, session ["a.jpg"] plus loaded ["a.jpg",
                    // "b.jpg"] gives [a.jpg, b.jpg].
                    val linkedHashSet = LinkedHashSet<String>()
                    val arrayList = ArrayList<String>()
                    val it3 = sessionScans.iterator()
                    while (it3.hasNext()) {
                        val elem = it3.next()
                        val imageFile: String? = elem.imageFile
                        if (imageFile != null) {
                            arrayList.add(imageFile)
                        }
                    }
                    val iterator3 = arrayList.iterator()
                    while (iterator3.hasNext()) {
                        linkedHashSet.add(iterator3.next())
                    }
                    val iterator2 = loadedScans.iterator()
                    while (iterator2.hasNext()) {
                        val jsonObject2 = iterator2.next()
                        // A scan with no imageFile key yields the default, which the blank check
                        // below then skips.
                        val string = jsonObject2.optString("imageFile", "")
                        // Blank entries carry no image to attach
                        if (!string.isBlank()) {
                            linkedHashSet.add(string)
                        }
                    }
                    // Names are resolved under the images subfolder, and a name whose file no
                    // longer exists is left out without an error.
                    val imagesDir = File(this.context.getExternalFilesDir(null), "ocr_reports/images")
                    val it5 = linkedHashSet.iterator()
                    while (it5.hasNext()) {
                        val file3 = File(imagesDir, it5.next())
                        if (file3.exists()) {
                            arrayListOf.add(FileProvider.getUriForFile(this.context, authority, file3))
                        }
                    }
                    val intent3 = if (arrayListOf.size == 1) {
                        Intent("android.intent.action.SEND").apply {
                            setType("application/json")
                            putExtra("android.intent.extra.STREAM", arrayListOf.first() as Parcelable)
                        }
                    } else {
                        Intent("android.intent.action.SEND_MULTIPLE").apply {
                            setType("*/*")
                            putParcelableArrayListExtra("android.intent.extra.STREAM", arrayListOf)
                        }
                    }
                    intent3.putExtra("android.intent.extra.SUBJECT", "OCR Diagnostic Report - $totalCount scans")
                    // Without this grant the receiving app could not open the content URIs in the
                    // stream extra.
                    intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    this.context.startActivity(Intent.createChooser(intent3, "Share OCR Report"))
                }
            }
        }
        // Unit is returned whether or not anything was exported or shared.
        return Unit
    }
}
