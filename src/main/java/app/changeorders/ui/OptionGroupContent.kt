/*
 * Builds composable column bodies for a caller to run inside a ColumnScope: two option-group
 * lists, one for change order lines and one for job materials, and a summary of one material line.
 * The group lists keep no selection state. The caller passes the chosen id in as selectedId and
 * receives taps through onSelect, so a radio mark moves only when the caller recomposes with a new
 * id. Each row's total is computed from the amount and rate arguments shared by the whole group.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.estimate.ui.resetFlag
import app.jobs.ui.formatMoney
import app.pricing.computeMaterialLineTotals
import costing.computeChangeOrderLineTotals
import room.changeorders.ChangeOrderMaterialLineEntity
import room.jobs.JobMaterialEntity
import room.optiongroups.OptionGroupEntity
import java.text.NumberFormat
import java.util.ArrayList

// Card content listing a change order option group, one radio row per material with its line total.
fun changeOrderOptionGroupContent(
	group: OptionGroupEntity,
	materials: ArrayList<ChangeOrderMaterialLineEntity>,
	amount: Double,
	rate: Double,
	selectedId: String?,
	onSelect: (String) -> Unit
): @Composable ColumnScope.() -> Unit = {
	Column(
		modifier = Modifier.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp)
	) {
		val snapshotLabel = group.label
		Text(snapshotLabel, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
		for (material in materials) {
			// Totals are recomputed for every row on each recomposition, with the same amount and
			// rate for all materials in the group; this helper takes the line first, whereas the
			// job helper takes it last.
			val totals = computeChangeOrderLineTotals(material, amount, rate)
			Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
				// A null selectedId, or an id not present in this list, leaves every row
				// unselected; with unique ids at most one row is marked.
				val isSelected = selectedId == material.id
				// The click only reports the id; the mark changes once the caller feeds the new
				// selectedId back.
				RadioButton(selected = isSelected, onClick = { onSelect(material.id) })
				// A null option label falls back to the word Option, so a row reads, for example,
				// "Option: Tile".
				val metadata = "${material.optionLabel ?: "Option"}: ${material.name}"
				Text(metadata, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
				Text(
					"$${formatAmount(totals.lineTotal)}",
					fontWeight = FontWeight.SemiBold,
					style = MaterialTheme.typography.bodyMedium
				)
			}
		}
	}
}

// Card content listing a job option group, one radio row per material with its line total.
fun jobOptionGroupContent(
	group: OptionGroupEntity,
	materials: ArrayList<JobMaterialEntity>,
	amount: Double,
	rate: Double,
	selectedId: String?,
	onSelect: (String) -> Unit
): @Composable ColumnScope.() -> Unit = {
	Column(
		modifier = Modifier.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp)
	) {
		val snapshotLabel = group.label
		Text(snapshotLabel, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
		for (material in materials) {
			// Same per-row recomputation as the change order list, but for job materials, with
			// amount and rate passed first.
			val totals = computeMaterialLineTotals(amount, rate, material)
			Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
				val isSelected = selectedId == material.id
				RadioButton(selected = isSelected, onClick = { onSelect(material.id) })
				val metadata = "${material.optionLabel ?: "Option"}: ${material.name}"
				Text(metadata, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
				Text(
					"$${formatMoney(totals.lineTotal)}",
					fontWeight = FontWeight.SemiBold,
					style = MaterialTheme.typography.bodyMedium
				)
			}
		}
	}
}

// Card content for a single material line: name, optional description, quantity with unit, and formatted amount.
fun materialLineContent(
	numberFormat: NumberFormat,
	amount: Double,
	name: String,
	description: String?,
	quantity: Double,
	unit: String?
): @Composable ColumnScope.() -> Unit = {
	Column(
		modifier = Modifier.fillMaxWidth().padding(12.dp),
		verticalArrangement = Arrangement.spacedBy(4.dp)
	) {
		Row(
			Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.Top
		) {
			Column(Modifier.weight(1f)) {
				Text(name, style = MaterialTheme.typography.titleMedium)
				// Null, empty and whitespace-only descriptions are all treated as absent, so no
				// blank line is added to the column.
				val item = description?.takeIf { it.isNotBlank() }
				if (item != null) {
					Text(item, style = MaterialTheme.typography.bodySmall)
				}
				// A null unit is shown as ea, so a quantity with no unit reads as the formatted
				// number followed by "ea".
				Text(
					"${resetFlag(quantity)} ${unit ?: "ea"}",
					style = MaterialTheme.typography.bodyMedium
				)
			}
			// The caller's NumberFormat alone decides the currency symbol and decimals. The
			// weight(1f) on the left column keeps this text at its natural width at the right
			// edge.
			Text(numberFormat.format(amount), style = MaterialTheme.typography.titleMedium)
		}
	}
}
