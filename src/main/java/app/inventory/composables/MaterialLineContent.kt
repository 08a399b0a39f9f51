/*
 * Compose renderers for an inventory screen: a material card with stock actions, and an estimate
 * header with snapshot and share controls. Each class takes its data, DAOs and Compose states
 * through the constructor and exposes composable extension functions that are called from a lazy
 * list item. Button handlers are built as action objects and cached with remember. Clicks
 * therefore invoke those objects rather than inline lambdas. The on-hand, sharing, sending and
 * snapshot states are read during composition, so any change to them recomposes the removal gate,
 * the share button's enabled state and the snapshot link.
 */
package app.inventory.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.CallbackAction
import app.approval.EmailSendController
import app.approval.SendGuardHandler
import estimates.EstimateOpenAction
import guide.guideAnchor
import inventory.RemoveMaterialAction
import kotlinx.coroutines.CoroutineScope
import materialstate.DialogStateAction
import room.estimates.EstimateSnapshotEntity
import room.materials.MaterialDao
import room.materials.MaterialEntity
import sharing.ShareEstimateAction
import app.sync.SyncEngine

/**
 * Title: MaterialLineContent
 * File: MaterialLineContent.kt
 * Purpose: Content renderers for material cards and the estimate header.
 */
internal class MaterialLineContent(
    private val material: MaterialEntity,
    private val itemName: String,
    private val location: String,
    private val cost: String,
    private val adjustModeState: MutableState<Boolean>,
    private val adjustDialogState: MutableState<Boolean>,
    private val onEditMaterial: (MaterialEntity) -> Unit,
    private val inventoryScope: CoroutineScope,
    private val inventoryDao: MaterialDao,
    private val syncClient: SyncEngine,
    private val estimateId: String,
    private val appContext: Context,
    private val onHandState: MutableState<Double?>
) {
    /**
     * Wraps CardContent in a full-width elevated card. CardContent is a ColumnScope extension, and
     * the card's content lambda supplies that scope.
     */
    @Composable
    fun LazyItemScope.CardItem() {
        ElevatedCard(modifier = Modifier.fillMaxWidth()) {
            CardContent()
        }
    }

    @Composable
    fun ColumnScope.CardContent() {
        // Name, item name, location, cost and store are stacked in a padded inner column. The
        // location and store lines appear only when their text is not blank.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = material.name)
            Text(text = itemName)
            if (location.isNotBlank()) {
                Text(text = "Location: $location")
            }
            Text(text = "Cost each: $cost")
            material.preferredStore?.takeIf { store -> store.isNotBlank() }?.let { store ->
                Text(text = "Store: $store")
            }
        }
        // Notes sit outside the padded column, below a divider, and appear only when they are
        // neither null nor blank.
        material.notes?.takeIf { notes -> notes.isNotBlank() }?.let { notes ->
            HorizontalDivider()
            Text(text = notes)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both stock buttons receive the same two dialog states and differ only by the integer
            // argument. Each remember is keyed only on adjustModeState, so the action is rebuilt
            // only when that state instance changes.
            val onReceive = remember(adjustModeState) {
                DialogStateAction(adjustDialogState, adjustModeState, 13)
            }
            // weight(1f) on each of the two buttons splits the row width equally between them.
            Button(onClick = onReceive, modifier = Modifier.weight(1f)) {
                Text(text = "Receive")
            }
            val onAdjust = remember(adjustModeState) {
                DialogStateAction(adjustDialogState, adjustModeState, 14)
            }
            OutlinedButton(onClick = onAdjust, modifier = Modifier.weight(1f)) {
                Text(text = "Adjust")
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The edit action is rebuilt whenever the callback or the material changes, so a click
            // always targets the material currently shown.
            val onEdit = remember(onEditMaterial, material) {
                CallbackAction(24, onEditMaterial, material)
            }
            TextButton(onClick = onEdit) {
                Text(text = "Edit")
            }
            // Removal is only allowed once nothing is left on hand.
            val canRemove = (onHandState.value ?: 0.0) == 0.0
            // canRemove is one of the remember keys, so the action is rebuilt whenever the flag
            // flips and is built with the current flag. For example, an on-hand of null or 0.0
            // enables removal, while 0.5 disables it.
            val onRemove = remember(canRemove, inventoryScope, material, inventoryDao, syncClient, estimateId, appContext) {
                RemoveMaterialAction(canRemove, inventoryScope, material, inventoryDao, syncClient, estimateId, appContext)
            }
            TextButton(onClick = onRemove, enabled = canRemove) {
                Text(text = "Remove")
            }
        }
        // The hint shows only for a positive total. A negative total disables Remove but shows no
        // hint, because canRemove requires exactly 0.0.
        if ((onHandState.value ?: 0.0) > 0.0) {
            Text(
                text = "Set on-hand to 0 to remove from Inventory.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Header row for an estimate. The left side holds the draft title and an optional snapshot link,
 * and the right side holds the share icon.
 */
internal class EstimateHeaderContent(
    private val sendingState: State<Boolean>,
    private val scope: CoroutineScope,
    private val emailController: EmailSendController,
    private val estimateId: String,
    private val estimateTitle: String,
    private val sendGuard: SendGuardHandler,
    private val context: Context,
    private val onShared: (String) -> Unit,
    private val snapshotState: MutableState<EstimateSnapshotEntity?>,
    private val onOpenSnapshot: (String) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val sharingState: MutableState<Boolean>,
    private val shareResultState: MutableState<String?>
) {
    @Composable
    fun LazyItemScope.renderItem() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = "Estimate (Draft)", style = MaterialTheme.typography.titleLarge)
                // The Open snapshot link renders only while snapshotState holds a snapshot. Its
                // action is rebuilt when the snapshot changes, so it always opens the one
                // currently held. The link's zero content padding keeps it aligned under the
                // title.
                val snapshot = snapshotState.value
                if (snapshot != null) {
                    val onOpen = remember(scope, context, estimateId, snapshot, onOpenSnapshot) {
                        EstimateOpenAction(scope, context, estimateId, snapshot, onOpenSnapshot, snackbarHostState, 5)
                    }
                    TextButton(
                        onClick = onOpen,
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "Open snapshot")
                    }
                }
            }
            // Share is disabled while either a share or an email send is in progress. Both states
            // are read here, so a change in either one recomposes the button.
            val shareEnabled = !sharingState.value && !sendingState.value
            // The action receives the state objects themselves rather than their values, so at
            // click time it sees the current sharing, sending, snapshot and result values, not
            // values captured during composition.
            val onShare = remember(sendingState, scope, emailController, estimateId, estimateTitle, sendGuard, context, onShared) {
                ShareEstimateAction(
                    scope,
                    sharingState,
                    sendingState,
                    emailController,
                    estimateId,
                    estimateTitle,
                    sendGuard,
                    context,
                    onShared,
                    snackbarHostState,
                    snapshotState,
                    shareResultState
                )
            }
            IconButton(
                onClick = onShare,
                modifier = Modifier.guideAnchor("qs.estimate.share").guideAnchor("guide.estimate.share"),
                enabled = shareEnabled
            ) {
                // While a share is in progress, a 20 dp spinner replaces the share icon inside the
                // same disabled button.
                if (sharingState.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                } else {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = "Share estimate")
                }
            }
        }
    }
}
