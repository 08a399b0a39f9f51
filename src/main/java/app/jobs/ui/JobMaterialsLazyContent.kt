/*
 * Supplies the rows of a LazyColumn. The class is itself a function of LazyListScope, so an
 * instance can be passed where list content is expected. `invoke` emits the rows in a fixed order:
 * task summary, materials section, time section, then a keyboard spacer. Each section has a header
 * followed by either an empty-state row or its rows plus a totals row. The totals and shared
 * MutableStates are computed by the caller and only passed through to child composables.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import room.jobs.JobMaterialEntity
import room.time.TimeEntryEntity
import java.text.NumberFormat

/** List content: task summary, material rows with totals, time entries with their total. */
class JobMaterialsLazyContent(
    val wasteRate: Double,
    val markupRate: Double,
    val timeTotal: Long,
    val onTaskClick: (String) -> Unit,
    val onMaterialClick: (String) -> Unit,
    val onTimeClick: (String) -> Unit,
    val completedState: MutableState<Boolean>,
    val hasMaterials: MutableState<Boolean>,
    val hasTimeEntries: MutableState<Boolean>,
    val showHidden: MutableState<Boolean>,
    val selectedState: MutableState<String?>,
    val totalsData: TotalsAccum,
    val jobName: String,
    val numberFormat: NumberFormat,
    val materialItems: List<JobMaterialEntity>,
    val timeItems: List<TimeEntryEntity>,
) : (LazyListScope) -> Unit {

    /**
     * Every call rebuilds the whole item list from the constructor values, so new content requires
     * a new instance or a recomposition that calls this again.
     */
    override fun invoke(scope: LazyListScope) {
        // Fixed string keys let Compose keep each section's state across recompositions, and every
        // key must be unique across the whole list.
        scope.item(key = "task-summary") {
            TaskSummarySection(
                numberFormat,
                completedState,
                onTaskClick,
                jobName,
                hasMaterials,
                hasTimeEntries,
                showHidden,
                onMaterialClick,
            )
        }
        scope.item(key = "mats-header") { MaterialsHeader() }
        // A section shows either the empty-state row or its rows plus totals, never both, so the
        // totals row exists only when there is at least one material.
        if (materialItems.isEmpty()) {
            scope.item(key = "mats-empty") { MaterialsEmptyState() }
        } else {
            // Row keys are entity ids and share one key space with the time rows and fixed keys,
            // so a material id equal to a time entry id or a fixed key would be a duplicate.
            scope.items(materialItems, key = { it.id }) { material ->
                MaterialRow(material, onTimeClick, wasteRate, markupRate, numberFormat, selectedState)
            }
            // `totalsData` is shown as given and is not recomputed from `materialItems` here.
            scope.item(key = "mats-totals") { MaterialTotalsRow(numberFormat, totalsData) }
        }

        scope.item(key = "time-header") { TimeHeader() }
        // The time section follows the same either-empty-or-rows-plus-total pattern as materials.
        if (timeItems.isEmpty()) {
            scope.item(key = "time-empty") { TimeEmptyState() }
        } else {
            scope.items(timeItems, key = { it.id }) { entry -> TimeEntryRow(entry) }
            // `timeTotal` comes from the caller and is not summed from `timeItems` here.
            scope.item(key = "time-total") { TimeTotalRow(timeTotal) }
        }

        // Room for the soft keyboard at the end of the list.
        scope.item(key = "ime") { Spacer(Modifier.imePadding()) }
    }
}
