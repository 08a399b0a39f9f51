package app.actions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.update.SnapshotInfo

/**
 * Content of one pre-migration snapshot's card on UpdateScreen: when it was taken, its size, and
 * the button that marks a restore as started ([selection]) and hands the snapshot's schema version
 * to [onRestoreItem]. A refusal arriving as [note] ends the started state, so another try can be
 * made.
 */
class SnapshotCardContent(
    @JvmField val onRestoreItem: (Any?) -> Any?,
    @JvmField val snapshot: SnapshotInfo,
    @JvmField val note: String?,
    @JvmField val dateText: String,
    @JvmField val sizeMb: Double,
    @JvmField val selection: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        Y.d6_2.invokeOn(composer) { Card() }
    }

    @Composable
    private fun Card() {
        LaunchedEffect(note) {
            if (note != null) selection.value = false
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = "Saved $dateText", style = MaterialTheme.typography.titleSmall)
            Text(
                text = String.format("%.1f MB", sizeMb),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Button(
                onClick = {
                    selection.value = true
                    onRestoreItem(snapshot.schemaVersion)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = selection.value != true,
            ) {
                UpdateScreenLambdas.RESTORE_PREVIOUS_DATA_LABEL(this)
            }
        }
    }
}
