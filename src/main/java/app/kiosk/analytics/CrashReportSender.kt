package app.kiosk.analytics

import android.content.Context
import android.util.Log
import app.supabase.SupabaseProvider
import io.github.jan.supabase.postgrest.postgrest

/** Sends the waiting crash reports once the user has answered the crash dialog. */
object CrashReportSender {

    /**
     * Each report goes up with [note] as its userNote (null when sent without one) into the
     * crash_reports table; its file is deleted once sent. A report that fails to send keeps its
     * file, so the next start asks again.
     */
    suspend fun send(context: Context, note: String?) {
        for ((file, report) in CrashFileReader.readCrashReports(context)) {
            try {
                SupabaseProvider.client.postgrest["crash_reports"].insert(report.copy(userNote = note))
                CrashFileReader.deleteFile(file)
            } catch (e: Exception) {
                Log.e("CrashReportSender", "Failed to send crash report ${file.name}: ${e.message}")
            }
        }
    }
}
