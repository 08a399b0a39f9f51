package app.jobs.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.jobs.ui.JobOptionGroupUi.formatMoney
import app.pricing.computeMaterialLineTotals
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity
import room.optiongroups.OptionGroupSelectionEntity

/** An option line's price: a task's stored total (or quantity times price), a material's total with tax and markup. */
private fun optionPrice(item: Any?, taxPct: Double, markupPct: Double): Double = when (item) {
    is JobPricingItemEntity -> item.lineTotal ?: (item.qty * item.unitPrice)
    is JobMaterialEntity -> computeMaterialLineTotals(taxPct, markupPct, item).lineTotal
    else -> 0.0
}

private fun optionId(item: Any?): String = (item as? JobPricingItemEntity)?.id ?: (item as JobMaterialEntity).id

private fun optionName(item: Any?): String =
    (item as? JobPricingItemEntity)?.let { it.optionLabel ?: it.name } ?: (item as JobMaterialEntity).let { it.optionLabel ?: it.name }

/** One selectable option row: a radio button, the option's name and [price]. */
@Composable
private fun OptionRow(name: String, price: Double, selected: Boolean, onSelect: () -> Unit, detail: String? = null) {
    Row(
        Modifier.fillMaxWidth().selectable(selected = selected, onClick = onSelect).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Column(Modifier.weight(1f)) {
            Text(name, style = MaterialTheme.typography.bodyLarge)
            if (detail != null) Text(detail, style = MaterialTheme.typography.bodySmall)
        }
        Text("$" + formatMoney(price), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * A card's content for one option group: its label and one row per option of [members]
 * (tasks or materials), the chosen one marked; a tap on a row chooses it.
 */
class OptionGroupCardContent(
    val group: OptionGroupEntity,
    val members: List<*>,
    val taxPct: Double,
    val markupPct: Double,
    val selectedId: String?,
    val onSelect: (String?) -> Unit,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        Y.d6_2.invokeOn(composer) {
            Column(Modifier.padding(16.dp)) {
                Text(group.label, style = MaterialTheme.typography.titleMedium)
                for (item in members) {
                    val id = optionId(item)
                    OptionRow(optionName(item), optionPrice(item, taxPct, markupPct), id == selectedId, { onSelect(id) })
                }
            }
        }
    }
}

/**
 * A card's content for a group of task options: each task with its own cost plus that of the
 * materials of [materials] tied to it.
 */
class OptionGroupListCardContent(
    val group: OptionGroupEntity,
    val members: List<*>,
    val materials: List<*>,
    val taxPct: Double,
    val markupPct: Double,
    val selectedId: String?,
    val onSelect: (String?) -> Unit,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        Y.d6_2.invokeOn(composer) {
            Column(Modifier.padding(16.dp)) {
                Text(group.label, style = MaterialTheme.typography.titleMedium)
                for (item in members) {
                    val id = optionId(item)
                    val own = materials.filter { (it as JobMaterialEntity).taskId == id }
                    val materialsCost = own.sumOf { optionPrice(it, taxPct, markupPct) }
                    val detail = if (own.isEmpty()) null else "Materials $" + formatMoney(materialsCost)
                    OptionRow(optionName(item), optionPrice(item, taxPct, markupPct) + materialsCost, id == selectedId, { onSelect(id) }, detail)
                }
            }
        }
    }
}

/** Puts each stored selection of [selectionsState] into [selections]: its group's id to the chosen task or material. */
class OptionSelectionEffect(
    val selectionsState: MutableState<Any?>,
    val selections: SnapshotStateMap<Any?, Any?>,
    val unused: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (row in selectionsState.value as List<*>) {
            val selection = row as OptionGroupSelectionEntity
            val chosen = selection.selectedTaskId ?: selection.selectedMaterialId ?: continue
            selections[selection.optionGroupId] = chosen
        }
    }
}
