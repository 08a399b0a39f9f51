package app.kiosk.analytics

import android.content.Context
import android.util.Log
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

object CrashFileWriter {

    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * Write crash report to JSON file.
     *
     * Strategy:
     *   - Each crash gets its own file (crash_<timestamp>_<crashId>.json)
     *   - Never throws - if write fails, log the error and continue
     */
    fun writeCrashReport(context: Context, report: CrashReport) {
        try {
            // The mkdirs result is not checked; a missing directory surfaces as a write failure
            // caught below.
            val crashDir = File(context.filesDir, "crash_reports").apply { if (!exists()) mkdirs() }

            // Colons in the timestamp become dashes, e.g. "12:30:05" turns into "12-30-05". The
            // same timestamp and id overwrite the earlier file.
            val fileName = "crash_${report.timestamp.replace(":", "-")}_${report.id}.json"
            val file = File(crashDir, fileName)

            val jsonString = json.encodeToString(report)
            // A write cut short leaves a partial file, which the reader deletes as corrupt.
            file.writeText(jsonString, Charsets.UTF_8)
        } catch (e: Throwable) {
            // Any failure is only logged.
            Log.e("CrashFileWriter", "Failed to write crash report: ${e.message}")
        }
    }
}
