/*
 * Renders one of several Compose UI fragments for the time-clock screens: crew, job and
 * assignment-type dropdowns, a job summary, a catalog switch, deposit summaries and percentage
 * buttons. Every case reads its data from the same three MutableState slots, and what each slot
 * holds depends on caseIndex. Because of this, callers must fill the slots with the types that
 * case casts to, or the unchecked casts throw ClassCastException at composition. The dropdown
 * cases build on each other: a box case renders a field case, which renders a list case. Each step
 * passes the three states on in a new order, so each level finds its data in the slot it expects.
 */
package app.timeclock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.formatCurrency
import app.callbacks.DeferredAction
import app.callbacks.FormLambda
import app.changeorders.ui.SelectionCallback
import app.contract.PercentChipLabels
import app.contract.ValueFormatTask
import app.contract.formatAmount
import app.navigation.FilterResetAction
import app.inventory.composables.StateSetterAction
import app.inventory.composables.StateUpdater
import app.materials.ui.MaterialGuideContent
import app.actions3.ActionLambda
import app.persistent.PercentButtonContent
import app.persistent.ValueCallback
import app.pricing2.SelectorLambda
import app.schedule.ui.AssignmentFieldKeys
import app.schedule.ui.AssignmentTypeLambda
import app.selection.AssignmentTypeSelectAction
import room.jobs.JobEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.CrewMemberEntity

/**
 * Shared content for the crew, job and assignment-type dropdowns, the job summary item,
 * the catalog switch row, the deposit summaries and the percentage buttons; [caseIndex] picks which.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class ComposeSectionLambda(val caseIndex: Int, val firstState: MutableState<Any?>, val secondState: MutableState<Any?>, val thirdState: MutableState<Any?>) {
    /**
     * Cases 1, 3 and 10 call menuAnchor and ExposedDropdownMenu, so for them scope must be the
     * ExposedDropdownMenuBoxScope. Cases 0, 2 and 9 ignore scope, and the other cases accept any
     * value.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // caseIndex outside 0 to 10, negatives included, falls through to the else branch.
        when (caseIndex) {
            // Here firstState holds the crew list, secondState the selected id and thirdState the
            // expanded flag, the same order that case 1 passes in.
            0 -> {
                (firstState.value as List<CrewMemberEntity>).forEach { member ->
                    DropdownMenuItem(
                        text = { CrewMemberContent(member, 1)() },
                        onClick = DeferredAction(member, secondState, thirdState, 9)
                    )
                }
            }
            // With the scope as receiver, menuAnchor and ExposedDropdownMenu can be called; they
            // exist only inside ExposedDropdownMenuBox.
            1 -> with(scope as ExposedDropdownMenuBoxScope) {
                val crewList = firstState.value as List<CrewMemberEntity>
                // Shows the placeholder when the selected id is null or matches no member in the
                // current list.
                val crewMember = crewList.firstOrNull { it.id == secondState.value as String? }
                val value = crewMember?.let { "${it.firstName} ${it.lastName}" } ?: "Select crew member"
                val expanded = thirdState.value as Boolean
                // The field is read-only and only displays the choice; picking happens through the
                // menu items that case 0 renders.
                OutlinedTextField(
                    value = value,
                    onValueChange = ValueCallback(24),
                    modifier = Modifier.fillMaxWidth().menuAnchor(),
                    readOnly = true,
                    label = SectionLabels.crewMemberLabel,
                    trailingIcon = { FormLambda(thirdState, 10)() }
                )
                // Case 0 gets the states unchanged because its slot order matches this case's.
                ExposedDropdownMenu(expanded = expanded, onDismissRequest = FilterResetAction(thirdState, 17)) {
                    ComposeSectionLambda(0, firstState, secondState, thirdState)(this)
                }
            }
            // Here firstState holds the selected job id, secondState the expanded flag and
            // thirdState the job list. Case 3 creates this order by rotating its own states. The
            // no-job item comes first, so the selection can be cleared.
            2 -> {
                DropdownMenuItem(text = SectionLabels.noJobItemText, onClick = ActionLambda(firstState, secondState, 10))
                (thirdState.value as List<JobEntity>).forEach { job ->
                    DropdownMenuItem(
                        text = { JobItemContent(job, 0)() },
                        onClick = DeferredAction(job, firstState, secondState, 10)
                    )
                }
            }
            // Here firstState holds the job list, secondState the selected id and thirdState the
            // expanded flag.
            3 -> with(scope as ExposedDropdownMenuBoxScope) {
                val jobList = firstState.value as List<JobEntity>
                val selectedJob = jobList.firstOrNull { it.id == secondState.value as String? }
                // Falls back to the optional-job placeholder when the id is null or no longer in
                // the list.
                val value = selectedJob?.jobName ?: "No Job (optional)"
                val expanded = thirdState.value as Boolean
                OutlinedTextField(
                    value = value,
                    onValueChange = ValueCallback(25),
                    modifier = Modifier.fillMaxWidth().menuAnchor(),
                    readOnly = true,
                    label = SectionLabels.jobLabel,
                    trailingIcon = { FormLambda(thirdState, 11)() }
                )
                ExposedDropdownMenu(expanded = expanded, onDismissRequest = FilterResetAction(thirdState, 18)) {
                    // Rotates the states so that case 2 finds the id first, the expanded flag
                    // second and the list third.
                    ComposeSectionLambda(2, secondState, thirdState, firstState)(this)
                }
            }
            // firstState holds the job name, secondState the customer and thirdState the category,
            // all nullable strings.
            4 -> {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // A missing job still gets a row, but the Customer and Category rows are left
                    // out when their values are null.
                    val jobName = firstState.value as String? ?: "No Job"
                    SummaryRow("Job", jobName)
                    (secondState.value as String?)?.let { SummaryRow("Customer", it) }
                    (thirdState.value as String?)?.let { SummaryRow("Category", it) }
                }
            }
            // The switch state is a Boolean in firstState; the other two states are passed to the
            // change callback only.
            5 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Use catalog")
                    Switch(checked = firstState.value as Boolean, onCheckedChange = SelectionCallback(0, firstState, secondState, thirdState))
                }
            }
            // firstState holds the job name, secondState an amount as Double and thirdState the
            // label for that amount.
            6 -> {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("Job: ${firstState.value as String?}", style = MaterialTheme.typography.titleMedium)
                    // Zero or negative amounts hide the line entirely; a Double cast fails if the
                    // state holds an Int or null.
                    if ((secondState.value as Double) > 0.0) {
                        Text(
                            "${thirdState.value as String?}: ${formatAmount(secondState.value as Double)}",
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            // firstState and secondState go to each percentage button's click handler; thirdState
            // is a Double that gates the extra chip.
            7 -> {
                // Exactly three fixed buttons, 25, 50 and 75, are shown before the optional chip.
                listOf(25, 50, 75).forEach { pct ->
                    OutlinedButton(onClick = ValueFormatTask(secondState, pct, firstState, 0)) {
                        PercentButtonContent(pct, 5)(this)
                    }
                }
                // The extra chip shows only when thirdState is above zero.
                if ((thirdState.value as Double) > 0.0) {
                    OutlinedButton(onClick = ActionLambda(thirdState, firstState, 25), content = PercentChipLabels.extraChipLabel)
                }
            }
            // secondState is the requested deposit and thirdState the amount received, both as
            // Double.
            8 -> {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("Job: ${firstState.value as String?}", style = MaterialTheme.typography.titleMedium)
                    Text("Deposit requested: ${formatCurrency(secondState.value as Double)}", style = MaterialTheme.typography.bodyMedium)
                    if ((thirdState.value as Double) > 0.0) {
                        Text("Received to date: ${formatCurrency(thirdState.value as Double)}", style = MaterialTheme.typography.bodyMedium)
                    }
                    // Remaining is requested minus received. For example, 500.0 requested and
                    // 200.0 received gives 300.0 still owed.
                    val remaining = (secondState.value as Double) - (thirdState.value as Double)
                    // Overpayment is clamped to zero, so 500.0 requested and 600.0 received gives
                    // -100.0, which becomes 0.0 and hides the line.
                    if (remaining.coerceAtLeast(0.0) > 0.0) {
                        Text(
                            "Still owed on this request: ${formatCurrency(remaining.coerceAtLeast(0.0))}",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            // Here firstState holds the type list, secondState the selected type and thirdState
            // the expanded flag, the order that case 10 produces.
            9 -> {
                (firstState.value as List<AssignmentTypeEntity>).forEach { type ->
                    DropdownMenuItem(
                        text = { AssignmentTypeLambda(type, 0)() },
                        onClick = AssignmentTypeSelectAction(type, secondState, thirdState, 5)
                    )
                }
            }
            // Here firstState holds the selected AssignmentTypeEntity or null, secondState the
            // expanded flag and thirdState the type list.
            10 -> with(scope as ExposedDropdownMenuBoxScope) {
                val value = (firstState.value as AssignmentTypeEntity?)?.name ?: "Select type"
                val expanded = secondState.value as Boolean
                OutlinedTextField(
                    value = value,
                    onValueChange = SelectorLambda(23),
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    readOnly = true,
                    label = AssignmentFieldKeys.nameKey,
                    trailingIcon = { MaterialGuideContent(secondState, 18)() }
                )
                // Dismissing the menu hands only the expanded state to the dismiss action.
                ExposedDropdownMenu(expanded = expanded, onDismissRequest = StateSetterAction(secondState, 26)) {
                    // Reorders the states so that case 9 finds the list first, the selected type
                    // second and the expanded flag third.
                    ComposeSectionLambda(9, thirdState, firstState, secondState)(this)
                }
            }
            else -> {
                // This outer entry point holds the expanded flag in firstState, the selected type
                // in secondState and the type list in thirdState. The box reads its expanded state
                // from firstState.
                ExposedDropdownMenuBox(expanded = firstState.value as Boolean, onExpandedChange = StateUpdater(firstState, 13)) {
                    // Swaps the first two states so that case 10 gets the selected type first and
                    // the expanded flag second, while the list stays third.
                    ComposeSectionLambda(10, secondState, firstState, thirdState)(this)
                }
            }
        }
    }
}
