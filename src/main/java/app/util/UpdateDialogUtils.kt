package app.util

import android.database.SQLException
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import app.components.ChainStepLambda
import app.actions2.CrewListContent
import app.actions2.MessageRowContent
import app.actions2.UpdateBannerContent
import app.sqlite.DatabaseConnection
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
        confirmButton = { UpdateBannerContent(onViewDetails, isBlocking) },
        dismissButton = { CrewListContent(dialogue, onDismiss, isBlocking) },
        title = { MessageRowContent(isBlocking, versionInfo) },
        text = { ChainStepLambda(isBlocking) },
    )
}

fun executeSqlStatement(sql: String, db: DatabaseConnection) {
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
