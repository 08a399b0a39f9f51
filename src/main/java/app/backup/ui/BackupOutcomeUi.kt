/*
 * Shows a finished BackupOutcome as a padded full-width card of three lines: the backup id as a
 * title, when it was created, and its row and table counts with the file name. The file-level
 * JvmName gives the compiled class the name BackupOutcomeUi for callers on the Java side.
 */
@file:JvmName("BackupOutcomeUi")

package app.backup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backup.BackupOutcome
import app.backup2.DATE_FORMATTER
import java.time.Instant

/**
 * The backup that just finished (written from its callers: the backup screen's outcome row, and the
 * restart lambda app.jobs.ui.DispatchingLambda 12).
 */
@Composable
fun BackupOutcomeView(outcome: BackupOutcome) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text("Backup ${outcome.backupId} saved", style = MaterialTheme.typography.titleMedium)
            // createdAtMillis is epoch milliseconds; formatting an Instant needs DATE_FORMATTER to
            // carry a zone, since an Instant alone has no date fields.
            Text(DATE_FORMATTER.format(Instant.ofEpochMilli(outcome.createdAtMillis)), style = MaterialTheme.typography.bodySmall)
            // The counts are shown as stored, with no plural handling, so one row reads "1 rows".
            Text("${outcome.totalRows} rows in ${outcome.tableCount} tables · ${outcome.fileName}", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
