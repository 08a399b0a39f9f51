/*
 * Builds a job's materials tab as a merged, sorted shopping list. The job is loaded once, while
 * materials, snapshots, material lines, rates, option groups and selections are observed as Room
 * flows. Each derived value sits in a `remember` keyed on its inputs, so a new emission or toggle
 * recomputes only the affected chain: option groups, then selections, then visible materials, then
 * the shopping list. Two local toggles, `showHidden` and `excludeOnHand`, are changed through
 * header callbacks and feed the filters. `formatQuantity` renders the card quantities.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import room.AppDatabase
import room.jobs.JobEntity
import room.optiongroups.OptionGroupSelectionEntity
import shoppinglist.MaterialQuantity
import shoppinglist.ShoppingListAccumulator
import shoppinglist.ShoppingListItem
import shoppinglist.ShoppingListMath
import java.util.Locale
import kotlin.math.ceil

/** Card for one merged shopping-list entry. */
@Composable
fun ShoppingListItemCard(item: ShoppingListItem) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = item.name)
            // `listOfNotNull` drops a null unit, so 3.0 with "box" shows "3 box" and 3.0 without a
            // unit shows "3".
            Text(text = listOfNotNull(formatQuantity(item.purchaseQty), item.unit).joinToString(" "))
        }
    }
}

/**
 * Materials tab of a job. Queries Room directly via AppDatabase.get(context) and shows the
 * job's materials merged with approved change-order material lines as a shopping list.
 */
@Composable
fun JobMaterialsScreen(jobId: String, environmentId: String) {
    val context = LocalContext.current
    // `remember` fetches the database handle once per composition instead of on every
    // recomposition.
    val db = remember { AppDatabase.get(context) }
    val clipboardManager = LocalClipboardManager.current

    // Reruns only when `jobId` or `environmentId` change, and `job` is null until the lookup
    // returns, so the header must cope with a null job.
    val job by produceState<JobEntity?>(initialValue = null, jobId, environmentId) {
        value = db.jobDao().getById(jobId, environmentId)
    }

    // The empty initial list means the first frame renders an empty shopping list before Room
    // emits.
    val materials by db.jobMaterialDao().listByJobActive(jobId, environmentId)
        .collectAsState(initial = emptyList())
    val poSnapshots by db.ralvaTraSnapshotDao().listForJob(jobId, environmentId)
        .collectAsState(initial = emptyList())
    val poMaterialLines by db.ralvaTraMaterialLineDao().listByJob(jobId, environmentId)
        .collectAsState(initial = emptyList())

    // Only live change-order snapshots contribute material lines.
    val poSnapshotIds = remember(poSnapshots) {
        // A set gives constant-time membership checks for the line filter below.
        poSnapshots.filter { it.changeOrderId != null && it.deletedAt == null }.map { it.id }.toSet()
    }
    // A line counts only if its snapshot is in that set and it is neither skipped nor deleted.
    val poMaterialLinesForJob = remember(poMaterialLines, poSnapshotIds) {
        poMaterialLines.filter {
            it.snapshotId in poSnapshotIds && it.skippedAt == null && it.deletedAt == null
        }
    }

    // `rates` is null until the flow emits, and the waste rate then falls back to 0.
    val rates by db.orgRatesDao().watchCurrent(jobId).collectAsState(initial = null)

    val optionGroups by db.optionGroupDao().listForJob(jobId, environmentId)
        .collectAsState(initial = emptyList())

    val materialGroupIds = remember(optionGroups) {
        optionGroups.filter { it.groupLevel == "material" }.map { it.id }.toSet()
    }

    // Keying on `materialGroupIds` cancels the running collection and starts a new one when the
    // group set changes, while the last list stays shown until the new query emits.
    val selections by produceState(
        initialValue = emptyList<OptionGroupSelectionEntity>(),
        jobId,
        materialGroupIds,
    ) {
        db.optionGroupSelectionDao().watchByJob(jobId, materialGroupIds).collect { value = it }
    }

    val selectedMaterialIds = remember(selections) {
        selections.mapNotNull { it.selectedMaterialId }.toSet()
    }
    // Material option groups that have no chosen material yet.
    val unselectedGroupIds = remember(selections, materialGroupIds) {
        // With groups {A, B} and a selection choosing a material for A, the result is {B}, and a
        // selection row with a null material leaves its group unselected.
        materialGroupIds - selections.filter { it.selectedMaterialId != null }.map { it.optionGroupId }.toSet()
    }

    var showHidden by remember { mutableStateOf(false) }
    // On-hand materials start excluded from the list.
    var excludeOnHand by remember { mutableStateOf(true) }

    // Filter materials applying option-group visibility; completed materials only when showHidden is on.
    val visibleMaterials = remember(materials, showHidden, selectedMaterialIds, materialGroupIds) {
        // A row whose option group is not material-level stays visible, and a row in a
        // material-level group stays only if its id is a chosen material.
        materials.filter { m ->
            if (!showHidden && m.phase == "complete") return@filter false
            val groupId = m.optionGroupId
            // Option-group-linked rows: hide unless their material is the chosen one.
            !(groupId != null && groupId in materialGroupIds && m.id !in selectedMaterialIds)
        }
    }

    // Null rates or a negative default both become 0.
    val wastePct = (rates?.materialWastePct ?: 0.0).coerceAtLeast(0.0)

    // Counts on-hand materials among the visible ones whether or not `excludeOnHand` is on.
    val onHandCount = remember(visibleMaterials) { visibleMaterials.count { it.useOnHand } }

    // Merges job materials (own waste factor or the org default) and approved change-order lines by
    // trimmed, case-insensitive name and unit. Units outside ShoppingListMath.fractionalUnits are
    // rounded up to whole quantities.
    val shoppingList = remember(excludeOnHand, visibleMaterials, poMaterialLinesForJob, wastePct) {
        // A material's own `wasteFactorPct` overrides the default, while change-order lines below
        // always use the default.
        val materialQuantities = visibleMaterials
            .filter { !(excludeOnHand && it.useOnHand) }
            .map { material ->
                MaterialQuantity(
                    material.name,
                    material.unit,
                    ShoppingListMath.applyWaste(material.qty, material.wasteFactorPct ?: wastePct),
                )
            }
        val lineQuantities = poMaterialLinesForJob.map { line ->
            MaterialQuantity(line.name, line.unit, ShoppingListMath.applyWaste(line.qty, wastePct))
        }
        // Insertion order keeps the first occurrence of each key, which fixes the display name and
        // unit for the merged entry.
        val grouped = LinkedHashMap<Pair<String, String>, ShoppingListAccumulator>()
        for (quantity in materialQuantities + lineQuantities) {
            val qty = quantity.qty
            // Zero or negative quantities add nothing and do not create an entry or raise
            // `sourceCount`.
            if (qty <= 0.0) continue
            val unit = quantity.unit
            // " Drywall " in "Sheet" and "drywall" in "sheet " share the key ("drywall", "sheet"),
            // and a null or blank unit both map to "".
            val key = Pair(
                quantity.name.trim().lowercase(Locale.ROOT),
                unit?.trim()?.lowercase(Locale.ROOT) ?: "",
            )
            val accumulator = grouped.getOrPut(key) {
                // A blank unit is stored as null, so the card shows no unit.
                ShoppingListAccumulator(quantity.name.trim(), unit?.trim()?.takeIf { it.isNotEmpty() })
            }
            accumulator.totalQty += qty
            accumulator.sourceCount++
        }
        // The result is sorted case-insensitively by display name.
        grouped.values
            .filter { it.totalQty > 0.0 }
            .map { accumulator ->
                val unitKey = accumulator.unit?.trim()?.lowercase(Locale.ROOT) ?: ""
                val roundUp = unitKey !in ShoppingListMath.fractionalUnits
                // Subtracting 1e-6 keeps floating-point noise from adding a unit, so 3.0000000001
                // buys 3 while 3.2 buys 4.
                val purchaseQty = if (roundUp) ceil(accumulator.totalQty - 1e-6) else accumulator.totalQty
                ShoppingListItem(
                    accumulator.name,
                    accumulator.unit,
                    accumulator.totalQty,
                    purchaseQty,
                    accumulator.sourceCount,
                    roundUp,
                )
            }
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
    }

    val hasWaste = remember(visibleMaterials, poMaterialLinesForJob, wastePct) {
        // The check uses all visible materials, including on-hand ones that `excludeOnHand` may
        // have removed from the list.
        visibleMaterials.any { (it.wasteFactorPct ?: wastePct) > 0.0 } ||
            (poMaterialLinesForJob.isNotEmpty() && wastePct > 0.0)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item(key = "shopping-header") {
            // The toggle callbacks write the local states, which recomputes the filtered materials
            // and shopping list.
            ShoppingListHeader(
                job = job,
                items = shoppingList,
                onHandCount = onHandCount,
                unselectedGroupIds = unselectedGroupIds,
                hasWaste = hasWaste,
                showHidden = showHidden,
                onShowHiddenChange = { showHidden = it },
                excludeOnHand = excludeOnHand,
                onExcludeOnHandChange = { excludeOnHand = it },
                clipboardManager = clipboardManager,
            )
        }
        // The cards have no keys, so their item identity follows list position after re-sorting.
        items(shoppingList) { item -> ShoppingListItemCard(item) }
    }
}

/** Formats a quantity without a fraction when whole, otherwise with up to two decimals. */
fun formatQuantity(value: Double): String {
    // A whole number such as 4.0 prints as "4".
    if (value % 1.0 == 0.0) {
        return value.toLong().toString()
    }
    // The value rounds to two places, then trailing zeros and the decimal separator are removed, so
    // 1.5 gives "1.50" and then "1.5".
    return String.format(Locale.getDefault(), "%.2f", value).trimEnd('0').trimEnd('.', ',')
}
