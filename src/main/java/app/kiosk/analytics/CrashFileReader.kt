package app.kiosk.analytics

import android.content.Context
import android.util.Log
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.File

object CrashFileReader {

    /**
     * Unknown keys are skipped, so files with extra fields still parse.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * Read and parse all JSON crash files from crash_reports directory.
     * Deletes corrupt files automatically (logs the error but won't try to report it).
     *
     * @return pairs of crash file and its CrashReport, sorted with [SortByLabel]
     */
    fun readCrashReports(context: Context): List<Pair<File, CrashReport>> {
        val crashDir = File(context.filesDir, "crash_reports")
        // A missing directory yields an empty list and is not created here.
        if (!crashDir.exists()) return emptyList()

        // listFiles returns null on an I/O error or when the path is not a directory.
        val crashFiles = crashDir.listFiles(JsonFileFilter(1)) ?: return emptyList()

        // A file that fails to read or decode is deleted and dropped, while the rest are still
        // returned.
        return crashFiles.mapNotNull { file ->
            try {
                val content = file.readText(Charsets.UTF_8)
                val report = json.decodeFromString<CrashReport>(content)
                Pair(file, report)
            } catch (e: Throwable) {
                // Corrupt file: log and delete it.
                // Do not attempt to report error.
                Log.e("CrashFileReader", "Corrupt crash file ${file.name}, deleting: ${e.message}")
                // The delete result is ignored; a file that stays is hit again on the next read.
                file.delete()
                null
            }
        }
            .sortedWith(SortByLabel())
    }

    /**
     * Delete the given crash file.
     */
    fun deleteFile(file: File) {
        // File.delete reports most failures by returning false, which is ignored here.
        try {
            file.delete()
        } catch (e: Throwable) {
            // Do not attempt to report error.
            Log.e("CrashFileReader", "Failed to delete crash file ${file.name}: ${e.message}")
        }
    }
}
