package app.certification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.sync.SyncEngine
import com.example.ellevel.data.sync.enqueueOrgRatesUpsert
import java.time.Instant
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import room.AppDatabase
import room.org.OrgRatesEntity

/**
 * The rates form (the org rates screen's list): sales tax, materials markup and waste, mileage
 * rate, default labor rate, billing increment and whether deposits apply themselves, with the
 * labels FieldContent 8 to 13 give them; Save stores the rates and queues them for sync.
 */
@Suppress("UNCHECKED_CAST")
fun OrgRatesContent(
    onBack: () -> Unit,
    syncEngine: SyncEngine,
    salesTax: MutableState<String>,
    markup: MutableState<String>,
    waste: MutableState<String>,
    mileageRate: MutableState<String>,
    laborRate: MutableState<String>,
    billingIncrement: MutableState<String>,
    depositAutoApply: MutableState<String>,
    rates: State<OrgRatesEntity?>,
    mileageUnit: String,
    orgId: String,
    scope: CoroutineScope,
    database: AppDatabase,
): LazyListScope.() -> Unit = {
    item { Text("Rates", style = MaterialTheme.typography.titleLarge) }
    item { NumberField(salesTax, "Sales Tax %") }
    item { NumberField(markup, "Materials Markup %") }
    item {
        NumberField(waste, "Materials Waste %")
        Text(
            "Extra material bought for cuts, corners and waste. A single material can override this.",
            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    item { NumberField(mileageRate, "Mileage Rate ($/$mileageUnit)") }
    item { NumberField(laborRate, "Default Labor Rate ($/hr)") }
    item { NumberField(billingIncrement, "Billing Increment (minutes)") }
    item {
        val apply = depositAutoApply as MutableState<Any?>
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Apply deposits to invoices automatically")
            Switch(checked = apply.value as Boolean, onCheckedChange = { apply.value = it })
        }
    }
    item {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onBack) { Text("Cancel") }
            // app.pricing.ui.SuspendActionLauncher's rates variant (1), written in place.
            Button(onClick = {
                // The same timestamp is used as updatedAt, and as createdAt when no rates row
                // exists yet. An existing rates row keeps its id, so the save overwrites it.
                val now = Instant.now().toString()
                val id = rates.value?.id ?: UUID.randomUUID().toString()
                // Unparsable or negative amounts are stored as 0.0
                fun amount(state: MutableState<String>) = state.value.toDoubleOrNull()?.takeUnless { it < 0.0 } ?: 0.0
                // Unparsable count text falls back to 15, and parsed values are raised to at least 1.
                val count = billingIncrement.value.toIntOrNull()?.let { max(1, it) } ?: 15
                val entity = OrgRatesEntity(
                    id, orgId, amount(salesTax), amount(markup), amount(waste), amount(mileageRate), mileageUnit, amount(laborRate),
                    count, (depositAutoApply as MutableState<Any?>).value as Boolean, rates.value?.createdAt ?: now, now,
                )
                // NonCancellable: onBack below leaves the screen and cancels its scope, which must not stop
                // the save between the stored rates and their sync entry.
                scope.launch(Dispatchers.IO + NonCancellable) { OrgRatesSaveCoroutine(database, entity, syncEngine, orgId).invoke(this) }
                // onSaved runs right after the save is scheduled, not after it finishes.
                onBack()
            }) { Text("Save") }
        }
    }
}

@androidx.compose.runtime.Composable
private fun NumberField(state: MutableState<String>, label: String) {
    OutlinedTextField(
        value = state.value, onValueChange = { state.value = it }, label = { Text(label) },
        modifier = Modifier.fillMaxWidth(), singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}

/** Stores the organization's rates and queues them for sync. */
class OrgRatesSaveCoroutine(
    private val database: AppDatabase,
    private val entity: OrgRatesEntity,
    private val syncEngine: SyncEngine,
    private val accountId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.orgRatesDao().upsert(entity)
        syncEngine.enqueueOrgRatesUpsert(accountId, entity)
    }
}
