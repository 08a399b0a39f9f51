/*
 * Renders one lazy-list row for a change order, with a left column of details and a share button
 * on the right. The left column shows the sequence number, the title, an optional status, a button
 * for each pending or sync outbox entry, and any share error. Everything shown is read from the
 * MutableState holders passed to the constructor, so the row recomposes when any of them changes.
 * The share button passes many of those same holders, including loading, error, result and pending
 * outbox state, to SuspendActionLauncher. changeOrderState must hold a value before this row is
 * composed.
 */
package app.changeorders.ui

import app.approval.EmailSendController
import app.approval.SendGuardHandler
import app.pricing.ui.SuspendActionLauncher
import app.timeclock.ui.ShareButtonContent

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import room.AppDatabase
import room.changeorders.ChangeOrderEntity
import room.outbox.OutboxEntry

/**
 * Holds every dependency the row and its share action need; invoke draws the row inside the
 * LazyItemScope of the item being emitted.
 */
class ChangeOrderDetailContent(val isBusy: State<Boolean>,
                               val scope: CoroutineScope,
                               val draftStore: EmailSendController,
                               val jobId: String,
                               val companyId: String,
                               val database: AppDatabase,
                               val currentUserId: String,
                               val settings: SendGuardHandler,
                               val context: Context,
                               val onAction: (Any?) -> Unit,
                               val shareError: MutableState<String?>,
                               val changeOrderState: MutableState<ChangeOrderEntity?>,
                               val pendingOutboxState: MutableState<OutboxEntry?>,
                               val onOutboxClick: (OutboxEntry) -> Unit,
                               val syncOutboxState: MutableState<OutboxEntry?>,
                               val isLoading: MutableState<Boolean>,
                               val resultState: MutableState<ChangeOrderSendResult?>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the details column all width the share button does not need, so long
            // titles never push the button off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val changeOrder: ChangeOrderEntity
                // The !! throws if the order has not loaded yet, so callers must emit this item
                // only once changeOrderState is non-null.
                changeOrder = changeOrderState.value!!
                Text(
                    text = "Change Order #${changeOrder.sequence}",
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = changeOrder.title,
                    style = MaterialTheme.typography.titleLarge
                )
                // A null or blank status gives no label and hides the Status line; the four known
                // lowercase values are capitalised, and any other value is shown as stored, so
                // "pending" displays as "Status: pending".
                val statusLabel = changeOrder.status?.takeIf { it.isNotBlank() }?.let {
                    when (it) {
                        "draft" -> "Draft"
                        "approved" -> "Approved"
                        "sent" -> "Sent"
                        "rejected" -> "Rejected"
                        else -> it
                    }
                }
                if (statusLabel != null) {
                    Text(
                        text = "Status: $statusLabel",
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                val pendingEntry = pendingOutboxState.value
                if (pendingEntry != null) {
                    TextButton(
                        onClick = remember(onOutboxClick, pendingEntry) {
                            OutboxEntryClickAction(onOutboxClick, pendingEntry, 0)
                        },
                        contentPadding = PaddingValues(0.dp)
                    ) { OutboxEntryButtonContent(pendingEntry, 0)(this) }
                }
                val syncEntry = syncOutboxState.value
                if (syncEntry != null) {
                    TextButton(
                        onClick = remember(onOutboxClick, syncEntry) {
                            OutboxEntryClickAction(onOutboxClick, syncEntry, 1)
                        },
                        contentPadding = PaddingValues(0.dp)
                    ) { OutboxEntryButtonContent(syncEntry, 1)(this) }
                }
                val shareErrorText = shareError.value
                if (shareErrorText != null) {
                    Text(
                        text = "Share error: $shareErrorText",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Reading both values here subscribes this composition to them, so the button
            // re-enables as soon as loading and busy are both false again.
            val shareEnabled = !isLoading.value && !isBusy.value
            Button(
                onClick = remember(
                    isBusy, scope, draftStore, jobId, companyId, database,
                    currentUserId, settings, context, onAction
                ) {
                    // The launcher is rebuilt only when a listed key changes; the MutableState
                    // holders it also receives are not keys, but they are passed as objects, so
                    // their later value changes reach it through the same holders.
                    SuspendActionLauncher(
                        scope, isLoading, isBusy, shareError, draftStore, jobId, companyId, database,
                        currentUserId, settings, context, onAction, resultState, pendingOutboxState
                    )
                },
                modifier = Modifier.padding(start = 8.dp),
                enabled = shareEnabled
            ) { ShareButtonContent(isLoading, isBusy, 1)(this) }
        }
    }
}
