/*
 * Shows a detail card for one pricing item of a company, found by id in the list that the item
 * DAO's listActive flow emits, with buttons to edit, archive or unarchive, and delete. The DAO
 * flows are collected as Compose state, so each upsert to the tables recomposes the card. An
 * archive toggle writes the changed row locally first, then hands it to SyncTransfer with the
 * SyncEngine. Delete only sets a flag; the dialog is composed after the scaffold and receives a
 * CascadeDeletePlanner. While no item is found, the buttons are disabled and the fields show
 * placeholders.
 */
package app.pricing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.cleanup.CascadeDeletePlanner
import app.dates.DateFormatter.format as formatTimestamp
import app.account.cleanup.showDeleteDialog
import com.example.ellevel.data.sync.SyncTransfer
import kotlinx.coroutines.launch
import room.AppDatabase
import room.pricing.PricingItemEntity
import app.sync.SyncEngine

/** Detail screen for a single pricing item, with edit, archive and delete actions. */
@Composable
fun PricingItemScreen(
    companyId: String,
    itemId: String,
    onBack: () -> Unit,
    onEdit: (PricingItemEntity) -> Unit,
    onDeleted: () -> Unit,
) {
    val ctx = LocalContext.current
    // These remember calls have no keys, so the database, engine and DAOs are created once and
    // kept for as long as this screen stays in the composition.
    val db = remember { AppDatabase.get(ctx) }
    val repository = remember { SyncEngine(db) {} }
    // This is keyed on repository, and repository is never re-created, so the same planner is
    // reused across recompositions.
    val cascadePlanner = remember(repository) { CascadeDeletePlanner(db, repository) }
    val dao = remember { db.pricingItemDao() }
    val categoryDao = remember { db.pricingCategoryDao() }
    val scope = rememberCoroutineScope()
    // With the initial empty list, item is null on the first frame until the flow emits. During
    // that frame the title reads "Pricing Item" and every button is disabled.
    val itemState by dao.listActive(companyId).collectAsState(initial = emptyList())
    val categoriesState by categoryDao.listActive(companyId).collectAsState(initial = emptyList())
    // firstOrNull gives null when the id is not in the emitted list. That null is what drives all
    // of the placeholder and disabled states below.
    val item = remember(itemState, itemId) { itemState.firstOrNull { it.id == itemId } }
    val categoryLabel = remember(categoriesState, item) {
        // If item is null or no category id matches, the label is null and the category line is
        // not shown.
        categoriesState.firstOrNull { it.id == item?.categoryId }?.name
    }
    // This uses plain remember, so an open dialog is not restored if this composition is
    // recreated.
    val showDeleteDialog = remember { mutableStateOf(false) }
    // The content handles the insets itself, so the scaffold passes none.
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { pad ->
        LazyColumn(
            modifier = Modifier
                .padding(pad)
                .consumeWindowInsets(pad)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                ElevatedCard {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(
                            item?.name ?: "Pricing Item",
                            style = MaterialTheme.typography.titleLarge,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Button(onClick = { item?.let { onEdit(it) } }, enabled = item != null) {
                                Text("Edit")
                            }
                            // This value is read during composition, and the click lambda captures
                            // it along with item. A click therefore toggles from the state that is
                            // on screen.
                            val archived = item?.archivedAt != null
                            // Toggles the archived flag of the item.
                            OutlinedButton(
                                onClick = {
                                    if (item != null) {
                                        scope.launch {
                                            // One ISO-8601 string from Instant.toString is used
                                            // for both archivedAt and updatedAt, so the two fields
                                            // match exactly after archiving.
                                            val now = java.time.Instant.now().toString()
                                            val updated = item.copy(
                                                archivedAt = if (archived) null else now,
                                                updatedAt = now,
                                            )
                                            // The same updated copy is upserted locally and then
                                            // pushed. The local row is already changed by the time
                                            // the push starts.
                                            dao.upsert(updated)
                                            SyncTransfer.pushPricingItem(repository, companyId, updated)
                                        }
                                    }
                                },
                                enabled = item != null,
                            ) {
                                Text(if (archived) "Unarchive" else "Archive")
                            }
                            OutlinedButton(onClick = { showDeleteDialog.value = true }, enabled = item != null) {
                                Text("Delete")
                            }
                            // A weighted spacer after the buttons takes up the rest of the row's
                            // width, which keeps the buttons on the left.
                            Spacer(Modifier.weight(1f))
                        }
                        HorizontalDivider()
                        if (categoryLabel != null) {
                            Text("Category: " + categoryLabel, style = MaterialTheme.typography.bodyMedium)
                        }
                        // For example, unit "hr" with unitPrice 85.5 renders as "Unit: hr •
                        // $85.50", and a missing item renders as "Unit: — • $—". %.2f follows the
                        // default locale, so the decimal separator can be a comma.
                        Text(
                            "Unit: " + (item?.unit ?: "\u2014") + " \u2022 \$" +
                                (if (item != null) "%.2f".format(item.unitPrice) else "\u2014"),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        if (item != null && item.taxable) {
                            Text("Taxable (sales tax)", style = MaterialTheme.typography.labelMedium)
                        }
                        // takeIf turns blank notes, such as "  ", into null, so their heading is
                        // hidden too. The scope text below works the same way.
                        val notes = item?.notes?.takeIf { it.isNotBlank() }
                        if (notes != null) {
                            Text("Notes", style = MaterialTheme.typography.titleSmall)
                            Text(notes)
                        }
                        val scopeText = item?.scopeText?.takeIf { it.isNotBlank() }
                        if (scopeText != null) {
                            Text("Scope", style = MaterialTheme.typography.titleSmall)
                            Text(scopeText)
                        }
                        if (item != null) {
                            Text(
                                "Created: " + formatTimestamp(item.createdAt),
                                style = MaterialTheme.typography.bodySmall,
                            )
                            Text(
                                "Updated: " + formatTimestamp(item.updatedAt),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }
    }
    // The dialog needs both the flag and a present item. If the item disappears while the flag is
    // true, the dialog goes away but the flag stays set. The dialog then returns if the item
    // reappears.
    if (showDeleteDialog.value && item != null) {
        // The arguments are passed by position: company, the table name "pricing_items", the item
        // id and name, the planner, and then two callbacks.
        showDeleteDialog(
            companyId,
            "pricing_items",
            item.id,
            item.name,
            cascadePlanner,
            {
                // The first callback clears the flag before calling onDeleted. The second callback
                // only clears the flag.
                showDeleteDialog.value = false
                onDeleted()
            },
            {
                showDeleteDialog.value = false
            },
        )
    }
}
