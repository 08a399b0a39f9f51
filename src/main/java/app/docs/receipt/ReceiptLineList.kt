/*
 * Puts a stored document's card content inside a full-width elevated card. SnapshotCardContent
 * returns a Column-scoped content lambda, which runs inside the Column here.
 */
package app.docs.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.docs.ui.SnapshotCardContent
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity

/** A stored receipt or deposit request, in the receipt layout of [SnapshotCardContent]. */
@Composable
fun ReceiptLineList(snapshot: DocSnapshotEntity, lines: List<DocSnapshotLineEntity>) {
    ElevatedCard(Modifier.fillMaxWidth()) {
        // The returned content is invoked with this Column's scope as its receiver.
        Column { SnapshotCardContent(snapshot, 1).invoke(this) }
    }
}
