package app.navigation

import android.content.Context
import app.prefs.EncryptedPrefs
import java.time.Instant

/** Crash-report bookkeeping of the start's crash check. */
object BatchRepository {

    /**
     * Called when the start finds no crash report to show: records when the reports were last
     * seen to be all handled, in the crash preferences file the crash handler also uses.
     */
    fun markCrashReportsViewed(context: Context) {
        EncryptedPrefs.openEncryptedPrefs(context, "ellevel_crash_prefs").edit()
            .putString("crash_reports_viewed_at", Instant.now().toString()).apply()
    }
}
