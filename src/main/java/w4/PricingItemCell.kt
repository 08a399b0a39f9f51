/*
 * Draws one card of the pricing list, taking its item by index from the list given at
 * construction. Tapping the card reports the item's id to the caller. The trash button only stores
 * the item in a shared pending-delete state and leaves confirmation to whatever watches that
 * state. Archived items also get a Restore button, whose click handler is a save action that
 * writes a copy with the archive timestamp cleared. The category line is looked up in the shared
 * categories state at draw time.
 */
package w4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import guide.guideAnchor
import kotlinx.coroutines.CoroutineScope
import room.pricing.PricingCategoryEntity
import room.pricing.PricingItemDao
import room.pricing.PricingItemEntity
import app.sync.SyncEngine

/**
 * Holds one snapshot of the visible list plus the shared states, and the screen builds a new one
 * on each recomposition; itemDao, scope and store are used only to build the restore action.
 */
class PricingItemCell(
    private val items: List<PricingItemEntity>,
    private val onOpenItem: (String) -> Unit,
    private val selectedItemId: String?,
    private val scope: CoroutineScope,
    private val itemDao: PricingItemDao,
    private val categoryId: String?,
    private val store: SyncEngine,
    private val categoriesState: State<List<PricingCategoryEntity>>,
    private val pendingDeleteState: MutableState<PricingItemEntity?>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must fall inside items; the screen passes items.size to the lazy list from
        // this same list, so every index it hands in is valid.
        val item = items[index]
        // The tagged item is the anchor for the quick start and the guide
        val itemModifier = Modifier
            .fillMaxWidth()
            .then(
                if (item.id == selectedItemId) {
                    Modifier
                        .guideAnchor("qs.pricing.firstItem")
                        .guideAnchor("guide.pricing.firstItem")
                } else {
                    Modifier
                }
            )
        Card(
            onClick = { onOpenItem(item.id) },
            modifier = itemModifier
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = item.name, style = MaterialTheme.typography.titleMedium)
                    // An item whose category id matches no loaded category shows no second line at
                    // all, not a placeholder.
                    val category = categoriesState.value.firstOrNull { it.id == item.categoryId }
                    if (category != null) {
                        Text(text = category.name, style = MaterialTheme.typography.bodySmall)
                    }
                }
                if (item.archivedAt != null) {
                    // The action is built on each composition with isNew false, so a click upserts
                    // the unarchived copy with a fresh updatedAt and pushes it to sync.
                    TextButton(
                        onClick = SaveItemAction(store, item.id, scope, itemDao, item.copy(archivedAt = null), false)
                    ) {
                        Text("Restore")
                    }
                }
                IconButton(onClick = { pendingDeleteState.value = item }) {
                    Icon(Icons.Outlined.Delete, contentDescription = null)
                }
            }
        }
    }
}
