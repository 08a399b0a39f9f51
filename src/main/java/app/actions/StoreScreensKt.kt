/*
 * Shows a searchable list of store chains for one place. StoreChainList keeps the search text as
 * state, queries matching chains through the chain DAO whenever the place or text changes, and
 * shows either an empty-state message or one StoreChainRow per chain. Each row gets its own
 * subscription to that chain's open-location count. Taps on a row go to onOpenChain, and the
 * button goes to onAddChain.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import room.AppDatabase
import room.stores.StoreChainDao
import room.stores.StoreChainEntity
import room.stores.StoreLocationDao

/**
 * Picks singular or plural wording, so 1 gives "1 open branch" and 0 or 3 give "0 open branches"
 * and "3 open branches".
 */
@Composable
fun StoreChainRow(
    chain: StoreChainEntity,
    locationCount: Int,
    place: String,
    onClick: () -> Unit,
) {
    Card(modifier = Modifier.clickable { onClick() }) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(chain.name, style = MaterialTheme.typography.titleMedium)
            Text(
                "$locationCount open ${if (locationCount == 1) "branch" else "branches"}",
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
fun StoreChainList(
    place: String,
    onOpenChain: (StoreChainEntity) -> Unit,
    onAddChain: () -> Unit,
) {
    val ctx: Context = LocalContext.current
    // remember keeps the database and DAO lookups from rerunning on every recomposition.
    val db = remember { AppDatabase.get(ctx) }
    val chainDao: StoreChainDao = remember { db.storeChainDao() }
    val locationDao: StoreLocationDao = remember { db.storeLocationDao() }

    // Each keystroke updates this state, which changes a produceState key and restarts the chain
    // query.
    var query by remember { mutableStateOf("") }

    // Reloaded whenever the place or the search query changes.
    val chains by produceState(initialValue = emptyList<StoreChainEntity>(), place, query) {
        // chains holds the empty initial list until this first query returns, so the empty-state
        // message can show briefly on entry.
        value = chainDao.search(place, query)
    }

    Column(
        modifier = Modifier.fillMaxSize().imePadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the field all the row width left after the button.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                label = { Text("Search stores") },
                singleLine = true,
                modifier = Modifier.weight(1f).padding(end = 12.dp),
            )

            Button(onClick = onAddChain) { Text("New Store") }
        }

        HorizontalDivider()

        if (chains.isEmpty()) {
            // A query of only spaces counts as blank, so it shows the "no stores yet" text, not
            // "no match".
            val msg = if (query.isBlank()) {
                "No stores yet. Tap \"New Store\" to add one."
            } else {
                "No stores match \"$query\"."
            }
            Text(
                msg,
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // weight(1f) gives the list the height left below the header, divider and any message.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(chains) { chain ->
                val openCount by produceState(initialValue = 0, chain) {
                    // The count starts at 0 and follows each emission while this item is composed.
                    // A different chain restarts the collection.
                    locationDao.observeOpenCountByChain(chain.id).collect { value = it }
                }
                StoreChainRow(chain, openCount, place) { onOpenChain(chain) }
            }
        }
    }
}
