package app.util

import android.database.SQLException
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.callbacks.MenuContent
import app.actions2.CrewListContent
import app.actions2.MessageRowContent
import app.actions2.UpdateBannerContent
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
    // Only the exact string "critical" makes the dialog blocking, and every part receives this
    // flag.
    val isBlocking = state == "critical"
    // onDismissRequest is passed whether or not the dialog is blocking.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { UpdateBannerContent(onViewDetails, isBlocking).invoke(currentComposer, 0) },
        dismissButton = { CrewListContent(dialogue, onDismiss, isBlocking).invoke(currentComposer, 0) },
        title = { MessageRowContent(isBlocking, versionInfo, 0).invoke(currentComposer, 0) },
        text = { MenuContent(isBlocking, 3).invoke(currentComposer, 0) },
    )
}

fun executeSqlStatement(sql: String, db: SQLiteConnection) {
    // use closes the statement even if step throws; step is called once only.
    db.prepare(sql).use {
        it.step()
    }
}

fun throwSqlError(code: Int, detail: String?) {
    // Code 5 with detail "busy" gives "Error code: 5, message: busy".
    val builder = StringBuilder("Error code: $code")
    if (detail != null) {
        builder.append(", message: $detail")
    }
    throw SQLException(builder.toString())
}
