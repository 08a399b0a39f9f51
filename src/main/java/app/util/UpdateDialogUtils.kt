/*
 * Shows an update dialog whose title, text, colours and second button depend on whether the state
 * is critical, and provides two SQLite helpers: one runs a single statement, and the other raises
 * an SQLException built from an error code and an optional message.
 */
package app.util

import android.database.SQLException
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.actions2.TextButtonLambda
import app.actions2.UpdateScreenLambdas
import androidx.sqlite.SQLiteConnection
import com.ellevel.app.data.update.VersionInfo

/**
 * Show update dialog
 */
@Composable
fun showUpdateDialog(
    versionInfo: VersionInfo,
    state: String,
    onViewDetails: () -> Unit,
    onDismiss: () -> Unit,
    dialogue: (() -> Unit)?,
) {
    // Only the exact string "critical" counts, and any other state shows the regular dialog.
    val isBlocking = state == "critical"
    AlertDialog(
        onDismissRequest = onDismiss,
        // A critical update's button takes the error colour.
        confirmButton = {
            Button(
                onClick = onViewDetails,
                colors = if (isBlocking) ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error) else ButtonDefaults.buttonColors(),
            ) { UpdateScreenLambdas.VIEW_UPDATE_DETAILS_LABEL(this) }
        },
        // Without a way to put the update off, or when it is critical, the button dismisses.
        dismissButton = {
            if (dialogue == null || isBlocking) {
                // Used when no remind-later callback was given or the update is critical.
                TextButton(onClick = onDismiss) { TextButtonLambda.dismissInstance(this) }
            } else {
                // The remind button calls dialogue, while tapping outside the dialog still calls
                // onDismiss.
                TextButton(onClick = dialogue) { TextButtonLambda.remindInstance(this) }
            }
        },
        title = {
            Text(if (isBlocking) "Important Update Available (v${versionInfo.latestVersionName})" else "Update Available (v${versionInfo.latestVersionName})")
        },
        text = {
            Text(if (isBlocking) "A critical update is available that includes important bug fixes. We strongly recommend updating as soon as possible." else "A new version of the app is available with improvements and new features.")
        },
    )
}

fun executeSqlStatement(sql: String, db: SQLiteConnection) {
    // use closes the prepared statement even if step throws; step runs once, so only the first
    // step of the statement is taken.
    db.prepare(sql).use {
        it.step()
    }
}

fun throwSqlError(code: Int, detail: String?) {
    // For example, code 19 with detail "busy" gives "Error code: 19, message: busy", and a null
    // detail leaves only the code.
    val builder = StringBuilder("Error code: $code")
    if (detail != null) {
        builder.append(", message: $detail")
    }
    // This helper never returns normally, so every call ends in an exception.
    throw SQLException(builder.toString())
}
