package app.jobs.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.jobs.ui.JobOptionGroupUi.formatMoney
import app.pricing.CostSummary
import app.repository.DataLoader
import app.repository.OptionGroupCoordinator
import app.repository.RepositoryBundle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import room.jobs.JobPricingItemEntity
import room.optiongroups.OptionGroupEntity

/** The option screen's content as the Scaffold's content slot. */
fun JobPricingContent.slot(): (PaddingValues, Composer, Int) -> Unit = { padding, composer, _ ->
    Y.d6_2.invokeOn(composer) { this(padding) }
}

/** One option group's card, its options [members] being materials (or tasks). */
@Suppress("UNCHECKED_CAST")
@Composable
fun showOptionGroup(group: OptionGroupEntity, members: List<*>, selectedId: String?, onSelect: (String) -> Unit, taxPct: Double, markupPct: Double) =
    JobOptionGroupUi.showOptionGroup(
        group, ArrayList(members) as ArrayList<JobPricingItemEntity>, selectedId, { id -> id?.let(onSelect) }, taxPct, markupPct, currentComposer, 0,
    )

/** A card of task options, each with the cost of its [materials]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showOptionGroupWithList(
    group: OptionGroupEntity, members: List<*>, selectedId: String?, onSelect: (String) -> Unit, taxPct: Double, markupPct: Double, materials: List<*>,
) = JobOptionGroupUi.showOptionGroupWithList(
    group, ArrayList(members) as ArrayList<JobPricingItemEntity>, selectedId, { id -> id?.let(onSelect) }, taxPct, markupPct, materials, currentComposer, 0,
)

/** The totals card: tasks, materials, the total with the chosen (else cheapest) options, and the most it can reach. */
@Composable
fun CostSummaryDetails(summary: CostSummary) {
    Column(Modifier.padding(16.dp)) {
        val rows = mutableListOf("Tasks" to summary.tasksTotal, "Materials" to summary.materialsTotal, "Total" to summary.estimateTotal)
        if (summary.hasChanges) rows += "Up to" to summary.finalTotal
        for ((label, value) in rows) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(label, style = MaterialTheme.typography.bodyMedium)
                Text("$" + formatMoney(value), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** The chosen option of each group as the coordinator stores it: group id to (task or material, option id). */
private fun chosenOptions(selected: Map<String, String>, groups: List<OptionGroupEntity>): LinkedHashMap<String, Pair<String, String>> {
    val chosen = LinkedHashMap<String, Pair<String, String>>()
    for (group in groups) {
        val optionId = selected[group.id] ?: continue
        chosen[group.id] = Pair(if (group.groupLevel == "task") "task" else "material", optionId)
    }
    return chosen
}

/**
 * Stores the chosen options of [groups] for account [accountId] (each queued for sync) while
 * [busy] is set, then says so on [snackbar].
 */
private fun storeSelections(
    scope: CoroutineScope, busy: MutableState<Boolean>, selected: SnapshotStateMap<String, String>,
    coordinator: OptionGroupCoordinator, accountId: String, snackbar: SnackbarHostState, groups: State<List<OptionGroupEntity>>,
    then: suspend () -> Unit = {},
) {
    busy.value = true
    val chosen = chosenOptions(selected.toMap(), groups.value)
    scope.launch {
        val saved = try {
            coordinator.saveGroupSelections(accountId, chosen)
            then()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        } finally {
            busy.value = false
        }
        snackbar.showSnackbar(if (saved) "Selections saved" else "Could not save selections")
    }
}

fun saveSelections(
    scope: CoroutineScope, saving: MutableState<Boolean>, selected: SnapshotStateMap<String, String>,
    coordinator: OptionGroupCoordinator, accountId: String, snackbar: SnackbarHostState, groups: State<List<OptionGroupEntity>>,
) = storeSelections(scope, saving, selected, coordinator, accountId, snackbar, groups)

/**
 * Processing stores the selections as saving does. Submitting stores them, then takes the
 * estimate's snapshot on acceptance through [DataLoader] (loadOnIo: the estimate document's
 * snapshot, queued in the outbox for sync).
 */
fun processSelections(
    scope: CoroutineScope, processing: MutableState<Boolean>, selected: SnapshotStateMap<String, String>,
    coordinator: OptionGroupCoordinator, accountId: String, bundle: RepositoryBundle, context: Context, jobId: String,
    snackbar: SnackbarHostState, groups: State<List<OptionGroupEntity>>,
) = storeSelections(scope, processing, selected, coordinator, accountId, snackbar, groups)

fun submitSelections(
    scope: CoroutineScope, submitting: MutableState<Boolean>, selected: SnapshotStateMap<String, String>,
    coordinator: OptionGroupCoordinator, accountId: String, loader: DataLoader, context: Context, jobId: String,
    snackbar: SnackbarHostState, groups: State<List<OptionGroupEntity>>,
) = storeSelections(scope, submitting, selected, coordinator, accountId, snackbar, groups) {
    suspendCoroutineUninterceptedOrReturn<Any?> { c ->
        DataLoader.`loadOnIo$default`(loader, context, accountId, jobId, emptyList<String>(), emptyList<String>(), emptyList<String>(), false, false, "EST", null, 0, c, 0)
    }
}

@Composable
fun SaveSelectionsLabel(saving: MutableState<Boolean>) = Text(if (saving.value) "Saving…" else "Save Selections")

@Composable
fun ProcessSelectionsLabel(processing: MutableState<Boolean>) = Text(if (processing.value) "Processing…" else "Process Selections")

@Composable
fun SubmitSelectionsLabel(submitting: MutableState<Boolean>) = Text(if (submitting.value) "Submitting…" else "Submit Selections")
