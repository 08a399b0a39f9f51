package app.callbacks

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.backup.DatabaseRestorer
import app.diag.ScanDiagStore
import app.prefs.EncryptedPrefs
import app.prefs.SavedCredentials
import app.ui4.decryptRecoveryFile
import room.AppDatabase
import java.io.File
import java.io.IOException

/**
 * Runs one context-bound action picked by caseIndex. Any index above 8, including negatives,
 * decrypts the recovery file. Kinds 0 to 3 (timer stop, kiosk analytics) stand in ContextTask.2.kt,
 * out of the build; here they fall to the recovery file.
 */
class ContextTask(
    private val caseIndex: Int,
    private val context: Context
) {
    suspend fun run() = when (caseIndex) {  

            4 -> run {
                    val parentFile = context.getDatabasePath("ellevel_room.db").parentFile
                        ?: return@run
                    val suffixes = DatabaseRestorer.SIDECAR_SUFFIXES
                    val marker = File(parentFile, "ellevel_room.db.superseded")
                    // With no marker there is no earlier database to go back to, so nothing is
                    // closed or deleted.
                    if (!marker.exists()) return@run // already all good

                    // Let go of the restored file, then delete it.
                    AppDatabase.closeAndReset()
                    suffixes.forEach { File(parentFile, "ellevel_room.db$it").delete() }

                    // Moving the old file back works whether or not it is already back
                    suffixes.forEach { s ->
                        val saved = File(parentFile, "ellevel_room.db.superseded$s")
                        // A suffix with no saved copy is skipped. A failed rename throws and
                        // leaves any suffixes already moved in place, so running this again only
                        // moves what is left.
                        if (saved.exists() && !saved.renameTo(File(parentFile, "ellevel_room.db$s"))) {
                            throw IOException("Could not put the previous database back")
                        }
                    }
                    Log.w("RecoveryRestore",
                        "Reverted a restore. The database from before it is live again.")
                    // Gives this branch a Unit result on the normal path, matching the early
                    // returns.
                    Unit
        }

            5 -> run {
        try {
            // Any failure while opening or reading the encrypted prefs gives null, the same as
            // having no remembered login.
            val prefs = EncryptedPrefs.openEncryptedPrefs(context, "bw_login")
            if (prefs.getBoolean("remember_me", false)) {
                val e = prefs.getString("remembered_email", null)
                val p = prefs.getString("remembered_password", null)
                // Credentials come back only when remember_me is set and both values are
                // non-blank.
                if (!e.isNullOrBlank() && !p.isNullOrBlank()) {
                    SavedCredentials(e, p)
                } else null
            } else null
        } catch (t: Throwable) {
            Log.e("RememberedLogin", "Failed to read remembered login: ${t.message}")
            null
        }
    }

            6 -> run {
        Toast.makeText(context, "Missing jobId", Toast.LENGTH_SHORT).show()
    }

            7 -> run {
        Toast.makeText(context, "Missing customer", Toast.LENGTH_SHORT).show()
    }

            8 -> run {
        ScanDiagStore.loadScansFromDisk(context)
    }


            else -> run {
        decryptRecoveryFile(context)
    }

    }
}
