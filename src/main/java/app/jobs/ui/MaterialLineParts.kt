/*
 * Holds two separate pieces for a job's material lines. JobMaterialsRepository reads a stored
 * line, overwrites its editable fields, stores it again and queues the same copy for sync.
 * InvoiceTotalsRenderer draws a card of four labelled amounts in a caller-supplied number format.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncOps
import java.text.NumberFormat
import room.jobs.JobMaterialDao

/**
 * Writes a job's material line: [update] stores the given values on the line [materialId] of
 * account [orgId] and queues the line for sync. A line that is gone is left alone.
 */
class JobMaterialsRepository(private val dao: JobMaterialDao, private val engine: SyncEngine) {
    /**
     * Every listed field is replaced as given. A null taskId, unitCost, markupPct or notes clears
     * that value on the line, while fields not listed keep their stored values.
     */
    suspend fun update(
        orgId: String,
        materialId: String,
        taskId: String?,
        name: String,
        qty: Double,
        unit: String,
        unitCost: Double?,
        taxable: Boolean,
        markupPct: Double?,
        notes: String?,
    ) {
        // When the line is missing, nothing is written and nothing is queued.
        val existing = dao.getById(orgId, materialId) ?: return
        val line = existing.copy(
            taskId = taskId, name = name, qty = qty, unit = unit, unitCost = unitCost, taxable = taxable,
            markupPct = markupPct, notes = notes, updatedAt = engine.clock(),
        )
        // The same copy that is stored locally is the one queued, so both carry the same
        // updatedAt.
        dao.upsert(line)
        SyncOps.enqueueJobMaterialUpsert(engine, orgId, line)
    }
}

/** The material line's totals card: subtotal, tax, markup and total in [format]. */
@Composable
internal fun InvoiceTotalsRenderer(format: NumberFormat, subtotal: Double, tax: Double, markup: Double, total: Double) {
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Rows are always shown in this fixed order. The currency and locale depend entirely
            // on format.
            listOf("Subtotal" to subtotal, "Tax" to tax, "Markup" to markup, "Total" to total).forEach { (label, value) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(label, style = MaterialTheme.typography.bodyMedium)
                    Text(format.format(value), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
