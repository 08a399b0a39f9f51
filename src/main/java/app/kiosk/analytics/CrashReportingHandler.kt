package app.kiosk.analytics

import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.navigation4.NavAndDbActions
import app.prefs.EncryptedPrefs
import app.update.DatabaseBackupManager
import com.ellevel.app.App
import java.time.Instant
import java.util.UUID

/**
 * The process-wide handler for uncaught exceptions: it writes a fatal CrashReport with the
 * breadcrumbs kept so far, then hands the exception on to the handler that was installed before.
 */
class CrashReportingHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val context = App.appContext
            if (context != null) {
                // The per-install id that the feedback form also sends, created on first use.
                val prefs = EncryptedPrefs.openEncryptedPrefs(context, "ellevel_crash_prefs")
                val installId = prefs.getString("ellevel_device_install_id", null)
                    ?: UUID.randomUUID().toString().also {
                        prefs.edit().putString("ellevel_device_install_id", it).commit()
                    }
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                CrashFileWriter.writeCrashReport(
                    context,
                    CrashReport(
                        id = UUID.randomUUID().toString(),
                        deviceInstallId = installId,
                        appVersion = info.versionName ?: "",
                        appVersionCode = PackageInfoCompat.getLongVersionCode(info).toInt(),
                        androidVersion = Build.VERSION.RELEASE ?: "",
                        deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
                        isFatal = true,
                        stackTrace = throwable.stackTraceToString(),
                        errorMessage = throwable.message ?: throwable.javaClass.name,
                        breadcrumbs = Breadcrumbs.breadcrumbs.toList(),
                        timestamp = Instant.now().toString(),
                        // The schema version of the database file as it stands (0 when it can't be read).
                        roomDbVersion = DatabaseBackupManager.withEncryptedDatabase(
                            context, context.getDatabasePath("ellevel_room.db"), NavAndDbActions(7),
                        ) as Int? ?: 0,
                    ),
                )
            }
        } catch (e: Throwable) {
            // A report that cannot be written must not hide the crash itself.
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
