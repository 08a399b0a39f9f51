/*
 * Shows one store chain with its locations and lets the user edit the chain, delete it or a single
 * location, and mark a default location. LocationListScreen loads the chain and its locations from
 * the local database inside a LaunchedEffect keyed on chainId and a reload counter. Each save or
 * completed delete bumps that counter, so the effect reloads from the database rather than
 * patching the list in memory. Deletions go through showDeleteDialog with a CascadeDeletePlanner,
 * and LocationItem renders each row and reports taps back through callbacks.
 */
package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.account.cleanup.CascadeDeletePlanner
import app.account.cleanup.showDeleteDialog
import app.sync.SyncEngine
import kotlinx.coroutines.launch
import room.AppDatabase
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import room.stores.StoreRepository

@Composable
fun LocationItem(loc: StoreLocationEntity, canEdit: Boolean, onClick: () -> Unit, onEdit: () -> Unit, onDeleteLoc: () -> Unit, onSetDefault: (StoreLocationEntity) -> Unit, onClearDefault: (StoreLocationEntity) -> Unit) {
    // A tap anywhere on the card runs onClick, while the buttons inside handle their own taps.
    Card(
        modifier = Modifier.clickable { onClick() },
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the name all the width left over after the buttons.
            Text(loc.displayName, modifier = Modifier.weight(1f))
            // Both default buttons are always shown and pass this row's entity to the caller,
            // which decides what default means.
            TextButton(onClick = { onSetDefault(loc) }) { Text("Set default") }
            TextButton(onClick = { onClearDefault(loc) }) { Text("Remove default") }
            // The edit and delete icons appear only when canEdit is true.
            if (canEdit) {
                IconButton(onClick = onEdit) { Icon(Icons.Outlined.Edit, contentDescription = "Edit") }
                IconButton(onClick = onDeleteLoc) { Icon(Icons.Outlined.Delete, contentDescription = "Delete") }
            }
        }
    }
}

@Composable
fun LocationListScreen(role: String, chainId: String, onBack: () -> Unit, onAddLocation: () -> Unit, onEditLocation: (StoreLocationEntity) -> Unit) {
    val ctx = LocalContext.current
    // The database handle, sync engine and planner are created once while this screen stays in
    // composition; the planner is rebuilt only if the sync engine instance changes.
    val db = remember { AppDatabase.get(ctx) }
    val sync = remember { SyncEngine(db) {} }
    val cascadeDeletePlanner = remember(sync) { CascadeDeletePlanner(db, sync) }
    val scope = rememberCoroutineScope()
    val chain = remember { mutableStateOf<StoreChainEntity?>(null) }
    val locations = remember { mutableStateOf<List<StoreLocationEntity>>(emptyList()) }
    val showEditDialog = remember { mutableStateOf(false) }
    // The name and website drafts use rememberSaveable so an edit in progress survives recreation,
    // but each reload overwrites them with the stored values.
    val chainName = rememberSaveable { mutableStateOf("") }
    val chainWebsite = rememberSaveable { mutableStateOf("") }
    val showDeleteChain = remember { mutableStateOf(false) }
    // Holds the location awaiting delete confirmation; a non-null value shows its dialog.
    val deleteLocId = remember { mutableStateOf<StoreLocationEntity?>(null) }
    // Set to a location id by Set default and to null by Remove default. It is plain remember
    // state, so it is lost when the screen leaves composition.
    val defaultLocationId = remember { mutableStateOf<String?>(null) }
    // Incrementing this counter is how the screen requests a reload after a save or delete.
    val reloadKey = remember { mutableStateOf(0) }

    // Reloads the chain and its locations whenever the chain or the reload counter changes
    LaunchedEffect(chainId, reloadKey.value) {
        // A missing chain yields null, which leaves the header blank and both drafts empty;
        // locations are still fetched by chainId.
        val loaded = db.storeChainDao().getById(chainId)
        chain.value = loaded
        chainName.value = loaded?.name ?: ""
        chainWebsite.value = loaded?.website ?: ""
        locations.value = db.storeLocationDao().getByChain(chainId)
    }

    Scaffold(
        floatingActionButton = {
            FloatingActionButton(onClick = onAddLocation) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        },
    ) { pad ->
        LazyColumn(contentPadding = pad) {
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Shows an empty string until the chain has loaded, or when none was found.
                    Text(chain.value?.name ?: "", modifier = Modifier.weight(1f))
                    IconButton(onClick = { showEditDialog.value = true }) { Icon(Icons.Outlined.Edit, contentDescription = "Edit") }
                    IconButton(onClick = { showDeleteChain.value = true }) { Icon(Icons.Outlined.Delete, contentDescription = "Delete") }
                }
            }
            // An empty list shows a single Add location button in place of rows, which is also
            // what appears before the first load finishes.
            if (locations.value.isEmpty()) {
                item {
                    TextButton(onClick = onAddLocation) { Text("Add location") }
                }
            } else {
                // Keying items by id keeps each row's identity when the list is replaced after a
                // reload. Tapping the row and tapping its edit icon both open the editor.
                items(locations.value, key = { it.id }) { loc ->
                    LocationItem(loc, canEdit = true, onClick = { onEditLocation(loc) }, onEdit = { onEditLocation(loc) }, onDeleteLoc = { deleteLocId.value = loc }, onSetDefault = { defaultLocationId.value = it.id }, onClearDefault = { defaultLocationId.value = null })
                }
            }
        }
    }

    if (showEditDialog.value) {
        AlertDialog(
            onDismissRequest = { showEditDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    val current = chain.value
                    if (current != null) {
                        // The save runs in the screen's coroutine scope, and the dialog closes
                        // right away without waiting. Only after updateChain returns does the
                        // counter bump trigger a reload. With no loaded chain, nothing is saved.
                        scope.launch {
                            // Leading and trailing spaces are trimmed from both fields, and the
                            // rest of the chain entity is copied unchanged.
                            StoreRepository.updateChain(ctx, current.copy(name = chainName.value.trim(), website = chainWebsite.value.trim()))
                            reloadKey.value++
                        }
                    }
                    showEditDialog.value = false
                }) { Text("Save") }
            },
            dismissButton = {
                TextButton(onClick = { showEditDialog.value = false }) { Text("Cancel") }
            },
            title = { Text("Edit chain") },
            text = { EstimateScreenContent(chainName, chainWebsite) },
        )
    }

    if (showDeleteChain.value) {
        // Falls back to "this chain" when the name has not loaded.
        val chainLabel = chain.value?.name ?: "this chain"
        // role is passed as the account id. When onDeleted fires, the dialog closes and the screen
        // navigates back through onBack instead of reloading.
        showDeleteDialog(accountId = role, rootTable = "store_chains", rootId = chainId, displayName = chainLabel, deleter = cascadeDeletePlanner, onDismiss = { showDeleteChain.value = false }, onDeleted = {
            showDeleteChain.value = false
            onBack()
        })
    }

    // Read once into a local so the null check smart-casts the entity for the dialog arguments.
    val locToDelete = deleteLocId.value
    if (locToDelete != null) {
        // Cancelling clears the pending location. A completed delete clears it and bumps the
        // reload counter so the list is fetched again.
        showDeleteDialog(accountId = role, rootTable = "store_locations", rootId = locToDelete.id, displayName = locToDelete.displayName, deleter = cascadeDeletePlanner, onDismiss = { deleteLocId.value = null }, onDeleted = {
            deleteLocId.value = null
            reloadKey.value++
        })
    }
}
