/*
 * Renders the materials section of a change order as a callable composable: a title row with an
 * Add action, the material lines, collapsible option groups and a totals block. The caller builds
 * it with pre-computed state and invokes it inside the card's column scope. The only thing it
 * derives is each line's amount, looked up by line id. Clicks on a line write to selectedLineState
 * and clicks on a group header write to expandedGroups, so the owner of those states sees the
 * changes and keeps group expansion across recompositions.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui4.OptionGroupHeader
import app.pricing.ChangeOrderMaterialLineTotals
import app.pricing.ChangeOrderTotals
import room.changeorders.ChangeOrderMaterialLineEntity
import room.optiongroups.OptionGroupEntity
import java.text.NumberFormat

/**
 * Holds no state of its own; every field comes from the caller, and lineAmounts must be keyed by
 * line id for amounts to show.
 */
class ChangeOrderSummaryCard2(
    val expanded: Boolean,
    val onClick: () -> Unit,
    val itemsState: MutableState<List<ChangeOrderMaterialLineEntity>>,
    val materialLines: List<ChangeOrderMaterialLineEntity>,
    val optionGroups: Map<OptionGroupEntity, List<ChangeOrderMaterialLineEntity>>,
    val lineAmounts: Map<String, ChangeOrderMaterialLineTotals>,
    val currencyFormat: NumberFormat,
    val onLineChange: (ChangeOrderMaterialLineEntity) -> Unit,
    val selectedLineState: MutableState<String?>,
    val expandedGroups: SnapshotStateMap<String, Boolean>,
    val totals: ChangeOrderTotals
) {
  // Content of the elevated materials card; the receiver scope of the card is passed in.
  @Composable
  operator fun invoke(scope: ColumnScope) {
    val lineItems = itemsState
    val lines = materialLines
    val groups = optionGroups
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(text = "Materials", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        // The Add button appears only when expanded is false, and it calls onClick.
        if (!expanded) {
          TextButton(onClick = onClick) {
            Text(text = "Add")
          }
        }
      }
      // Emptiness is judged from itemsState, while the rows below come from materialLines and
      // optionGroups.
      if (lineItems.value.isEmpty()) {
        Text(text = "No change order materials yet.", style = MaterialTheme.typography.bodyMedium)
      } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
          for (line in lines) {
            // A line with no entry in lineAmounts shows 0.0 instead of failing, so a missing id
            // renders as zero in currencyFormat.
            val amounts = lineAmounts[line.id]
            val amount = if (amounts != null) amounts.lineTotal else 0.0
            // The selection lambda is remembered per line, which keeps its identity stable across
            // recompositions; it sets selectedLineState to that line's id.
            MaterialLineItem(
                line,
                amount,
                currencyFormat,
                expanded,
                onLineChange,
                remember(line) { { selectedLineState.value = line.id } },
            )
          }

          // A group whose list is empty is skipped entirely, header included.
          groups.forEach { (group, items) ->
            if (!items.isEmpty()) {
              // Groups start expanded the first time they are shown.
              val groupExpanded = expandedGroups.getOrPut(group.id) { true }
              // The toggle is remembered with groupExpanded as a key, so it is rebuilt after each
              // flip; otherwise it would keep writing the inverse of the first value. For example,
              // true becomes false, and the rebuilt lambda then writes true.
              OptionGroupHeader(
                  group.label,
                  groupExpanded,
                  remember(group, groupExpanded) { { expandedGroups[group.id] = !groupExpanded } },
              ) {
                // Grouped items use the same zero fallback and per-item selection as ungrouped
                // lines.
                for (item in items) {
                  val itemAmounts = lineAmounts[item.id]
                  val itemAmount = if (itemAmounts != null) itemAmounts.lineTotal else 0.0
                  MaterialLineItem(
                      item,
                      itemAmount,
                      currencyFormat,
                      expanded,
                      onLineChange,
                      remember(item) { { selectedLineState.value = item.id } },
                  )
                }
              }
            }
          }

        }
      }
      // Totals are only formatted here, never computed; each figure comes straight from totals.
      HorizontalDivider()
      Column(
          verticalArrangement = Arrangement.spacedBy(4.dp),
      ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
          Text(text = "Subtotal")
          Text(text = currencyFormat.format(totals.baseSubtotal))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
          Text(text = "Tax")
          Text(text = currencyFormat.format(totals.taxAmount))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
          Text(text = "Markup")
          Text(text = currencyFormat.format(totals.markupAmount))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
          Text(text = "Total", style = MaterialTheme.typography.titleMedium)
          // The grand total uses titleMedium on both texts to stand out from the other rows.
          Text(text = currencyFormat.format(totals.lineTotal), style = MaterialTheme.typography.titleMedium)
        }
      }
    }
  }
}
