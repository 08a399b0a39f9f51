/*
 * Draws an approval checklist from values its caller computed, and writes the user's choices back
 * into caller-owned MutableState sets. optionSelectionState holds the ids of ticked pricing items
 * and ticked standalone materials together. materialSelectionState instead holds the ids of nested
 * materials the user has unticked, so it is an exclusion list rather than a selection. Ids in
 * selectedOptionIds and selectedMaterialIds show as ticked and cannot be changed. Derived fields
 * such as selectionState, selectedCount and totals are plain values read during composition, so
 * they change only when a new instance is built; pricingState is set to true to ask for the
 * declined-items review.
 */
package app.ralvatra

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pricing.EstimateTotals
import java.util.Locale
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity

/**
 * Body of the job approval sheet: the pricing items grouped under their
 * headers with their materials, the standalone materials, the action
 * buttons and a totals bar at the bottom.
 */
class JobSummaryContent(
    @JvmField val optionCount: Int,
    @JvmField val optionItems: ArrayList<String>,
    @JvmField val standaloneMaterials: List<JobMaterialEntity>,
    @JvmField val selectionState: ToggleableState,
    @JvmField val jobGroups: List<Pair<String, List<JobPricingItemEntity>>>,
    @JvmField val declinedOptions: ArrayList<*>,
    @JvmField val declinedMaterials: ArrayList<*>,
    @JvmField val onSubmit: () -> Unit,
    @JvmField val materialSelectionState: MutableState<Set<String>>,
    @JvmField val optionSelectionState: MutableState<Set<String>>,
    @JvmField val selectedCount: Int,
    @JvmField val selectedOptionIds: Set<String>,
    @JvmField val materialsByOptionId: Map<String, List<JobMaterialEntity>>,
    @JvmField val selectedMaterialIds: Set<String>,
    @JvmField val pricingState: MutableState<Boolean>,
    @JvmField val totals: EstimateTotals,
) {
    /**
     * Lays out a scrolling checklist above a fixed totals bar; paddingValues go on the outer
     * column so both the list and the bar sit inside them.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Remembered so the scroll position survives the recomposition that each checkbox change
        // causes.
        val scrollState = rememberScrollState()
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // weight(1f) gives the list only the height left after the totals Box is measured,
            // which keeps the totals visible at the bottom; padding placed after verticalScroll
            // pads the scrolled content, not the viewport.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(scrollState).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    "Everything is selected. Untick anything the customer is not taking, and the total updates as you go. Declined lines stay on the job and print on the approved copy marked not approved, so there is a record of what was offered.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The bulk toggle is hidden when optionCount is zero, since there is nothing to
                // count or toggle.
                if (optionCount > 0) {
                    // Keyed on selectionState so the lambda is rebuilt whenever a new tri-state
                    // arrives; without that key it would keep branching on the state it first
                    // captured.
                    val onRowClick = remember(optionItems, standaloneMaterials, selectionState) {
                        {
                            // Only a fully On state clears the selection; Off and Indeterminate
                            // both select everything, so tapping a partial selection completes it.
                            // For example, 3 of 5 ticked shows Indeterminate, and a tap ticks all
                            // 5.
                            if (selectionState == ToggleableState.On) {
                                // Clearing leaves materialSelectionState alone; nested materials
                                // still show unticked because their items are no longer selected,
                                // and earlier exclusions come back if items are later ticked one
                                // by one.
                                optionSelectionState.value = emptySet()
                            } else {
                                // Standalone material ids go into the same set as pricing item
                                // ids, matching how the standalone rows below read
                                // optionSelectionState.
                                optionSelectionState.value = optionItems.toSet() + standaloneMaterials.map { it.id }
                                // Emptying the exclusion set re-ticks every nested material along
                                // with its item.
                                materialSelectionState.value = emptySet()
                            }
                        }
                    }
                    // The whole row is a tap target with the same effect as the checkbox, so
                    // tapping the label also toggles.
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onRowClick).padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Same behaviour as onRowClick, remembered with the same keys so both
                        // targets act on the current selectionState.
                        val onCheckboxClick = remember(optionItems, standaloneMaterials, selectionState) {
                            {
                                if (selectionState == ToggleableState.On) {
                                    optionSelectionState.value = emptySet()
                                } else {
                                    optionSelectionState.value = optionItems.toSet() + standaloneMaterials.map { it.id }
                                    materialSelectionState.value = emptySet()
                                }
                            }
                        }
                        TriStateCheckbox(state = selectionState, onClick = onCheckboxClick)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("All materials", modifier = Modifier.weight(1f))
                        // Both counts come from the caller and are only shown here, for example "3
                        // of 5".
                        Text(
                            "$selectedCount of $optionCount",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                HorizontalDivider()

                // Each group prints its header followed by its pricing items, in the order
                // jobGroups supplies.
                for ((header, lines) in jobGroups) {
                    Text(header, style = MaterialTheme.typography.titleMedium)
                    for (line in lines) {
                        // Items already taken as a selected option are locked on.
                        val contains = selectedOptionIds.contains(line.id)
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Locked items always show as ticked, whatever optionSelectionState
                            // contains.
                            val checked = contains || optionSelectionState.value.contains(line.id)
                            // A null callback together with enabled = false makes the checkbox
                            // inert, so a locked item cannot be dropped from the approval.
                            val onCheckedChange: ((Boolean) -> Unit)? = if (contains) {
                                null
                            } else {
                                // Keyed on line so each row keeps its own toggle; the lambda reads
                                // optionSelectionState.value when it runs, so it adds or removes
                                // against the latest set rather than a stale copy.
                                remember(line) {
                                    { isChecked: Boolean ->
                                        optionSelectionState.value = if (isChecked) {
                                            optionSelectionState.value + line.id
                                        } else {
                                            optionSelectionState.value - line.id
                                        }
                                    }
                                }
                            }
                            Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = !contains)
                            Spacer(modifier = Modifier.width(8.dp))
                            // The suffix marks locked items, so the user can tell why their box
                            // cannot be changed.
                            Text(
                                if (contains) line.name + " (Selected Option)" else line.name,
                                modifier = Modifier.weight(1f),
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // trim drops the joining space when the unit prints as blank; the
                            // minimum width lines the quantity column up across rows.
                            Text(
                                "${line.qty} ${line.unit}".trim(),
                                modifier = Modifier.widthIn(min = 72.dp),
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            val lineTotal = line.lineTotal
                            // A null lineTotal gives an empty cell of the same minimum width, so
                            // the columns stay aligned. Otherwise the value is grouped and rounded
                            // to two places in US format, for example 1234.5 becomes "$1,234.50".
                            val price = lineTotal?.let { "\$" + String.format(Locale.US, "%,.2f", it.toDouble()) } ?: ""
                            Text(
                                price,
                                modifier = Modifier.widthIn(min = 76.dp),
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        // Items with no entry in materialsByOptionId show no nested rows.
                        for (material in materialsByOptionId[line.id] ?: emptyList()) {
                            // A material can only be ticked while its item is selected.
                            val itemSelected = contains || optionSelectionState.value.contains(line.id)
                            // A material shows ticked only if its item is selected and its id is
                            // absent from the exclusion set. Unticking the item greys out and
                            // unticks all its materials without touching that set, so their
                            // earlier choices return when the item is ticked again.
                            val materialChecked = itemSelected && !materialSelectionState.value.contains(material.id)
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 1.dp, bottom = 1.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The logic is inverted because the set lists excluded materials:
                                // ticking removes the id and unticking adds it.
                                val onMaterialCheckedChange = remember(material) {
                                    { isChecked: Boolean ->
                                        materialSelectionState.value = if (isChecked) {
                                            materialSelectionState.value - material.id
                                        } else {
                                            materialSelectionState.value + material.id
                                        }
                                    }
                                }
                                // enabled follows the parent item, so a material cannot be toggled
                                // while its item is off.
                                Checkbox(
                                    checked = materialChecked,
                                    onCheckedChange = onMaterialCheckedChange,
                                    enabled = itemSelected,
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    material.name,
                                    modifier = Modifier.weight(1f),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    "${material.qty} ${material.unit}".trim(),
                                    modifier = Modifier.widthIn(min = 72.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.End,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }

                // The whole section is omitted when there are no standalone materials.
                if (standaloneMaterials.isNotEmpty()) {
                    Text("Standalone Materials", style = MaterialTheme.typography.titleMedium)
                    for (material in standaloneMaterials) {
                        // selectedMaterialIds locks standalone materials in the same way that
                        // selectedOptionIds locks pricing items.
                        val contains = selectedMaterialIds.contains(material.id)
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Standalone materials are tracked in optionSelectionState, not
                            // materialSelectionState. This makes them opt-in like pricing items,
                            // and it is why the bulk toggle adds their ids.
                            val checked = contains || optionSelectionState.value.contains(material.id)
                            val onCheckedChange: ((Boolean) -> Unit)? = if (contains) {
                                null
                            } else {
                                // Reads the shared set when it runs, so toggles from different
                                // rows do not overwrite each other.
                                remember(material) {
                                    { isChecked: Boolean ->
                                        optionSelectionState.value = if (isChecked) {
                                            optionSelectionState.value + material.id
                                        } else {
                                            optionSelectionState.value - material.id
                                        }
                                    }
                                }
                            }
                            Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = !contains)
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                if (contains) material.name + " (Selected Option)" else material.name,
                                modifier = Modifier.weight(1f),
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // Standalone rows have no price cell, so the quantity is the last
                            // column.
                            Text(
                                "${material.qty} ${material.unit}".trim(),
                                modifier = Modifier.widthIn(min = 72.dp),
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
                HorizontalDivider()

                // Only the emptiness of the declined lists is checked; their contents are not read
                // here.
                val hasDeclined = declinedOptions.isNotEmpty() || declinedMaterials.isNotEmpty()
                // This screen only ever sets pricingState to true and never sets it back to false.
                val onShowPricing = remember { { pricingState.value = true } }
                // The review button is enabled only when at least one option or material has been
                // declined.
                Button(
                    onClick = onShowPricing,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = hasDeclined,
                ) {
                    Text("Review declined items")
                }
                // Approve is always enabled, whatever is ticked, even when nothing is.
                OutlinedButton(
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("Approve")
                }
            }
            // The bar sits outside the scrolling column, so it stays fixed below the list.
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Uses the same US format as the line prices, so a total of 1234.5 shows as
                // "$1,234.50"; EstimateTotalsRow receives strings that are already formatted.
                EstimateTotalsRow(
                    "\$" + String.format(Locale.US, "%,.2f", totals.subtotal),
                    "\$" + String.format(Locale.US, "%,.2f", totals.tax),
                    "\$" + String.format(Locale.US, "%,.2f", totals.total),
                )
            }
        }
    }
}
