/*
 * Shows a centered spinner while materialState holds null, and otherwise prices the loaded
 * material and passes the figures to AuditHeaderContent as the content of a scrolling column.
 * Pricing is done in sequence. Quantity times unit cost gives the subtotal. Tax is added only for
 * taxable materials. Markup is then charged on subtotal plus tax, and the total is the sum of all
 * three. The column's content lambda is remembered against the material, callbacks and derived
 * figures, so it is rebuilt when any of them changes.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import room.jobs.JobMaterialEntity
import app.jobs.ui.MaterialDetailsContent as AuditHeaderContent
import java.text.NumberFormat
import kotlin.math.max

@Composable
fun MaterialSummaryCard(
    pad: PaddingValues,
    taxRate: Double,
    defaultMarkupPct: Double,
    onEdit: (String) -> Unit,
    materialName: String,
    currencyFormat: NumberFormat,
    materialState: MutableState<JobMaterialEntity?>,
    unitCostState: MutableState<Boolean>,
    markupState: MutableState<String?>
) {
    if (materialState.value == null) {
        // Still loading the material
        Box(
            modifier = Modifier.fillMaxSize().padding(pad),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        // Reading the state once into a local means every figure below is computed from the same
        // material object.
        val material = materialState.value!!
        // A negative quantity is clamped to 0, so such a line prices at 0 rather than going
        // negative.
        val qty = max(0.0, material.qty)
        // Unit cost falls back to unitPrice, then to 0.0, and is clamped to be non-negative.
        val unitCost = max(0.0, material.unitCost ?: material.unitPrice ?: 0.0)
        val subtotal = qty * unitCost
        // taxRate is a percentage: qty 3 at unit cost 10 gives subtotal 30, and a taxRate of 8
        // adds 2.4.
        val taxAmount = if (material.taxable) (taxRate / 100.0) * subtotal else 0.0
        // A per-material markup overrides the caller's default, even when the material's own value
        // is 0.
        val effectiveMarkup = material.markupPct ?: defaultMarkupPct
        // Markup is charged on the taxed amount: with 20% on 30 + 2.4 it is 6.48, giving a total
        // of 38.88.
        val markupAmount = (subtotal + taxAmount) * (effectiveMarkup / 100.0)
        val total = subtotal + taxAmount + markupAmount
        // The scaffold padding is consumed before the IME bottom inset is applied, so keyboard
        // space isn't added twice and the list stays above the keyboard.
        LazyColumn(
            modifier = Modifier
                .padding(pad)
                .consumeWindowInsets(pad)
                .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(
                material,
                onEdit,
                materialName,
                qty,
                currencyFormat,
                unitCost,
                defaultMarkupPct,
                materialState,
                subtotal,
                taxAmount,
                markupAmount,
                total
            ) {
                // The derived figures are among the remember keys, so a change to quantity, cost,
                // tax or markup produces a fresh lambda.
                AuditHeaderContent(
                    material,
                    onEdit,
                    materialName,
                    unitCostState,
                    markupState,
                    qty,
                    currencyFormat,
                    unitCost,
                    defaultMarkupPct,
                    materialState,
                    subtotal,
                    taxAmount,
                    markupAmount,
                    total
                )
            }
        )
    }
}
