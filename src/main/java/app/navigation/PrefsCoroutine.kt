/*
 * Account helpers: one stores the active account id in encrypted prefs unless invite mode is on,
 * the other walks stored crash reports and either deletes or rewrites each.
 */
package app.navigation

import android.content.Context
import app.prefs.EncryptedPrefs

suspend fun setActiveAccount(context: Context, accountId: String) {
    if (!app.help.isInviteEnabled()) {
        val sharedPrefs = EncryptedPrefs.openEncryptedPrefs(context, "bw_prefs")
        sharedPrefs.edit().putString("active_account_id", accountId).apply()
    }
}

suspend fun cleanUpCrashReports(context: Context, accountId: String?) {
    val reports = app.kiosk.analytics.CrashFileReader.readCrashReports(context)
    if (reports.isNotEmpty()) {
        for ((file, crashReport) in reports) {
            var addBreadcrumb = crashReport
            // The copy is stamped only for a non-blank id; a null or blank id leaves the report
            // untouched.
            if (accountId != null && !accountId.isBlank()) {
                addBreadcrumb = addBreadcrumb.copy(accountId = accountId)
            }
            // A valid report is deleted. An invalid one is rewritten and its old file removed only
            // when an id is given; otherwise it stays on disk.
            if (app.kiosk.analytics.CrashReportPolicy.isValid(addBreadcrumb)) {
                app.kiosk.analytics.CrashFileReader.deleteFile(file)
            } else if (accountId != null && !accountId.isBlank()) {
                app.kiosk.analytics.CrashFileWriter.writeCrashReport(context, addBreadcrumb)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }
}
