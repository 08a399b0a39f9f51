package app.docs.ui

import android.content.Context
import app.docs.lines.DocKey
import app.docs.lines.displayLabel
import app.invoice3.DocRenderer
import app.ui4.SendResultState
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity
import room.email.OutboxEmailResender
import room.outbox.OutboxEntry

/** Sends an outbox entry's document again, by the account's send mode, and reports the outcome. */
internal suspend fun resendDocument(
    context: Context,
    accountId: String,
    entry: OutboxEntry?,
    key: DocKey?,
    result: SendResultState,
    onOpenViewer: (String) -> Unit,
) {
    if (entry == null) return
    val label = key?.let { displayLabel(it) } ?: "The document"
    result.message = if (OutboxEmailResender.tryEmailAgain(context, accountId, entry)) {
        "$label is on its way again."
    } else {
        "$label was not sent: it needs a saved copy, an email address and sending switched on in Document Settings."
    }
}

/** The stored document rendered to its PDF file; the viewer opens its URI. */
internal suspend fun renderSnapshotFile(
    context: Context,
    snapshot: DocSnapshotEntity,
    lines: List<DocSnapshotLineEntity>,
): String = DocRenderer.INSTANCE.resolvePdfUri(context, snapshot, lines).toString()
