package app.jobs.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.approval.AreaMeasurement
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import java.text.NumberFormat
import room.jobs.JobMaterialDao
import room.jobs.JobMaterialEntity
import room.jobs.JobPricingItemEntity
import room.taskmeasurement.TaskMeasurementEntity
import room.time.TimeEntryEntity

/** A task's stored measurement (its door), as the task screen lists it. */
typealias MeasureCaptureLegacy = TaskMeasurementEntity

/** One measured surface of a task. */
typealias SurfaceCaptureLegacy = AreaMeasurement

/** Removes a material line from its task: soft-deleted and the deletion queued for sync. */
suspend fun deleteMaterialLive(dao: JobMaterialDao, accountId: String, material: JobMaterialEntity, sync: SyncEngine) {
    val now = sync.clock()
    dao.softDelete(accountId, material.id, now)
    SyncOps.enqueueJobMaterialUpsert(sync, accountId, material.copy(deletedAt = now, updatedAt = now))
}

/**
 * The task screen's body: the task line (name, room, quantity, price, total, scope, its
 * measurement summary and surfaces), Edit and Delete; the task's material lines with their costs
 * and Add materials; the materials' totals (tax and markup at the account's rates); the time
 * logged on the task.
 */
@Composable
fun TotalsPanel(
    salesTaxPct: Double,
    materialMarkupPct: Double,
    taskTotalDurationSec: Long,
    onEditTask: (String) -> Unit,
    onAddMaterials: (String) -> Unit,
    onOpenMaterial: (String) -> Unit,
    pricingItems: List<JobPricingItemEntity>?,
    totals: LineTotals,
    taskId: String,
    currencyFormat: NumberFormat,
    materials: List<JobMaterialEntity>,
    taskTimeEntries: List<TimeEntryEntity>,
    measurements: List<MeasureCaptureLegacy>?,
    surfaces: List<SurfaceCaptureLegacy>,
    pendingDelete: JobPricingItemEntity?,
    pendingMaterialRemove: JobMaterialEntity?,
    requestDelete: (JobPricingItemEntity) -> Unit,
    requestRemoveMaterial: (JobMaterialEntity) -> Unit,
    cancelMaterialRemove: () -> Unit,
) {
    val task = pricingItems?.firstOrNull()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (task == null) {
            Text(if (pricingItems == null) "Loading…" else "This task no longer exists.")
            return@Column
        }
        task.optionLabel?.let { app.ui4.OptionLabel(it) }
        Text(task.name, style = MaterialTheme.typography.titleLarge)
        task.roomName?.let { Text("Room: $it") }
        Text("${formatQuantity(task.qty)} ${task.unit} × ${currencyFormat.format(task.unitPrice)}")
        Text("Task total: ${currencyFormat.format(task.lineTotal ?: task.qty * task.unitPrice)}", style = MaterialTheme.typography.titleMedium)
        task.measurementSummary?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        if (surfaces.size > 1) surfaces.forEachIndexed { i, s ->
            Text("Surface ${i + 1}: ${s.length?.let(::formatFeetInches) ?: "—"} × ${s.height?.let(::formatFeetInches) ?: "—"}", style = MaterialTheme.typography.bodySmall)
        }
        measurements.orEmpty().forEach { door ->
            Text("Door: ${door.widthIn?.let(::formatInches) ?: "—"} × ${door.heightIn?.let(::formatInches) ?: "—"}", style = MaterialTheme.typography.bodySmall)
        }
        task.scopeTextSnapshot?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { onEditTask(taskId) }) { Text("Edit") }
            TextButton(onClick = { requestDelete(task) }) { Text("Delete", color = MaterialTheme.colorScheme.error) }
        }
        HorizontalDivider()
        Row {
            Text("Materials", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            TextButton(onClick = { onAddMaterials(taskId) }) { Text("Add materials") }
        }
        materials.forEach { m ->
            val line = materialLineCost(salesTaxPct, materialMarkupPct, m)
            Card(modifier = Modifier.fillMaxWidth().clickable { onOpenMaterial(m.id) }) {
                Row(modifier = Modifier.padding(12.dp)) {
                    Text("${m.name} (${formatQuantity(m.qty)} ${m.unit})", modifier = Modifier.weight(1f))
                    Text(currencyFormat.format(line.total))
                    TextButton(onClick = { requestRemoveMaterial(m) }) { Text("Remove") }
                }
            }
        }
        Text("Materials: ${currencyFormat.format(totals.subtotal)} + tax ${currencyFormat.format(totals.tax)} + markup ${currencyFormat.format(totals.markup)} = ${currencyFormat.format(totals.total)}")
        if (taskTimeEntries.isNotEmpty()) Text("Time on this task: ${formatHoursMinutes(taskTotalDurationSec)}")
    }
}
