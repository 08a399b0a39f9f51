package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.SyncEngine
import com.example.ellevel.data.sync.RalvaTraOutboxPusher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.changeorders.ChangeOrderMaterialLineDao
import room.changeorders.ChangeOrderMaterialLineEntity
import java.text.NumberFormat
import java.time.Instant

/** The change-order screens' small callbacks, by [kind]: 29 is the sync engine's clock (the time now, ISO). */
class ChangeOrderLambdas(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Instant.now().toString()
}

/** Closes a dialog: sets its flag [state] false. */
class DeleteHandler(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/**
 * The material line view's confirmed delete: soft-deletes the loaded line [line] of account
 * [accountId], queues the deletion for sync, closes the dialog [dialog] and goes back.
 */
class MaterialLineDelete(
    val scope: CoroutineScope,
    val dao: ChangeOrderMaterialLineDao,
    val accountId: String?,
    val sync: SyncEngine,
    val onBack: () -> Unit,
    val line: MutableState<ChangeOrderMaterialLineEntity?>,
    val dialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val entity = line.value ?: return
        val accountId = accountId ?: return
        scope.launch {
            val now = Instant.now().toString()
            dao.softDelete(accountId, entity.id, now)
            RalvaTraOutboxPusher.enqueueChangeOrderMaterialLineDeletion(sync, accountId, entity.id, now)
            dialog.value = false
            onBack()
        }
    }
}

/**
 * The material line view's summary: its name, the task line it belongs to, quantity and unit
 * price, tax and markup; Edit and Delete unless the change order is [readOnly].
 */
@Composable
fun MaterialLineSummary(
    line: ChangeOrderMaterialLineEntity, onEdit: (String) -> Unit, lineId: String?, readOnly: Boolean,
    deleteDialog: MutableState<Boolean>, taskName: MutableState<String?>, qty: Double, formatter: NumberFormat,
    unitPrice: Double, markupPct: Double,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(line.name, style = MaterialTheme.typography.titleLarge)
        taskName.value?.let { Text("Task: $it") }
        Text("${formatAmount(qty)} ${line.unit} @ ${formatter.format(unitPrice)}")
        Text(if (line.taxable) "Taxable" else "Not taxable")
        Text("Markup ${formatAmount(markupPct)}%")
        line.scopeTextSnapshot?.takeIf { it.isNotBlank() }?.let { Text(it) }
        if (!readOnly) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onEdit(lineId ?: line.id) }) { Text("Edit") }
                OutlinedButton(onClick = { deleteDialog.value = true }) { Text("Delete") }
            }
        }
    }
}

/** The material line view's totals: base amount, tax, markup and the line's total. */
@Composable
fun MaterialLineTotals(formatter: NumberFormat, base: Double, tax: Double, markup: Double, total: Double) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Subtotal ${formatter.format(base)}")
        Text("Tax ${formatter.format(tax)}")
        Text("Markup ${formatter.format(markup)}")
        Text("Total ${formatter.format(total)}", style = MaterialTheme.typography.titleMedium)
    }
}
