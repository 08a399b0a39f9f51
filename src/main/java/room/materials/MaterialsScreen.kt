/*
 * Shows the active materials for one account on a Compose screen and lets the user add a sample
 * record. MaterialsScreen gets a DAO from AppDatabase, collects listActive(accountId) as state,
 * and renders each entity with MaterialRow or shows an empty-state message. The floating button
 * runs seedSampleMaterial in the screen's coroutine scope, which upserts one new entity. The list
 * changes only when the collected flow emits again, never through local state.
 */
package room.materials

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.launch
import room.AppDatabase
import util.DateFormatter

/**
 * Compact row that renders one [MaterialEntity].
 *
 * Displays:
 *  - **Name** (title style)
 *  - A single line with `unit`, optional "Common", optional "Tracked", and optional `$unitPrice`.
 *  - Audit line: "Created <local>" *only* when `createdAt != updatedAt`, then "Updated <local>".
 *  - Notes, when present and not blank.
 *
 * Date formatting uses [DateFormatter.format] inside [remember] keyed by the timestamp strings,
 * so it only re-formats when the underlying timestamps change.
 */
@Composable
private fun MaterialRow(entity: MaterialEntity) {
    val createdText = remember(entity.createdAt) { DateFormatter.format(entity.createdAt) }
    val updatedText = remember(entity.updatedAt) { DateFormatter.format(entity.updatedAt) }
    // Compares the raw timestamp strings, so the same instant written in two different text forms
    // would still count as changed.
    val hasChanged  = entity.createdAt != entity.updatedAt

    // Metadata line: unit plus optional flags and price.
    val meta = buildString {
        append(entity.unit)
        if (entity.isCommon) append(" \u2022 Common")
        if (entity.trackInventory) append(" \u2022 Tracked")
        // A null price adds nothing; otherwise Kotlin's default Double text is used, so a price of
        // 5.0 shows as "$5.0", not "$5.00".
        entity.defaultUnitPrice?.let { append(" \u2022 \$$it") }
    }

    // --- Card ---
    Card {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Name
            Text(entity.name, style = MaterialTheme.typography.titleMedium)

            // Meta line
            Text(meta)

            // Audit lines
            if (hasChanged) {
                Text("Created $createdText", style = MaterialTheme.typography.bodySmall)
            }
            Text("Updated $updatedText", style = MaterialTheme.typography.bodySmall)

            // Notes (optional)
            val notesPresent = !entity.notes.isNullOrBlank()
            if (notesPresent) {
                // The !! cannot throw here because notesPresent has already ruled out null.
                Text(entity.notes!!, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialsScreen(accountId: String) {
    val ctx = LocalContext.current
    // remember keeps one database handle and one DAO across recompositions, instead of calling
    // AppDatabase.get each time the screen recomposes.
    val db = remember { AppDatabase.get(ctx) }
    val dao = remember { db.materialDao() }
    val composableScope = rememberCoroutineScope()

    // The state starts as an empty list until the flow first emits, so the empty-state text can
    // flash briefly even when the account has materials.
    val materials by dao.listActive(accountId).collectAsState(initial = emptyList())

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Materials") })
        },
        floatingActionButton = {
            // Seeds one sample material for this account.
            FloatingActionButton(
                onClick = {
                    composableScope.launch {
                        // The coroutine belongs to the composition, so leaving the screen cancels
                        // it. The toast runs only after upsert returns, and an exception from
                        // upsert skips it.
                        seedSampleMaterial(dao, accountId)
                        Toast.makeText(ctx, "Seeded sample", Toast.LENGTH_SHORT).show()
                    }
                }
            ) {
                Text("+")
            }
        }
    ) { pad ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list, from either the initial value or real data, shows the hint text in
            // place of the LazyColumn.
            if (materials.isEmpty()) {
                Text("No materials yet.")
                Text("Tap + to seed a sample entry.")
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Keying items by id keeps each row's remembered date strings attached to the
                    // same entity when the list reorders or grows.
                    items(materials, key = { it.id }) { material ->
                        MaterialRow(material)
                    }
                }
            }
        }
    }
}

private suspend fun seedSampleMaterial(dao: MaterialDao, accountId: String) {
    // One Instant string fills both createdAt and updatedAt, so they compare equal and MaterialRow
    // hides the Created line for a freshly seeded row.
    val now = Instant.now().toString()
    // Each call builds a new random UUID, so repeated taps never pass the upsert an id from an
    // earlier sample.
    dao.upsert(
        MaterialEntity(
            UUID.randomUUID().toString(),
            accountId,
            "2x4 Stud",
            "SPF-2x4-8",
            null,
            "Each",
            3.25,
            5.00,
            20.0,
            isCommon = true,
            trackInventory = true,
            notes = "Standard stud",
            createdAt = now,
            updatedAt = now
        )
    )
}
