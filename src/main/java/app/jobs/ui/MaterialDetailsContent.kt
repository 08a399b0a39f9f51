/*
 * Adds three keyed items to a lazy list: a material summary card, a spacer sized by the on-screen
 * keyboard inset, and an invoice totals block. The constructor values only pass through. The first
 * eleven build a MaterialItemCard in mode 1, and the price format with the tax, labor, overhead
 * and profit numbers goes to InvoiceTotalsRenderer. Each invocation builds the card once, before
 * the items are declared, and the summary item's lambda reads that instance.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import java.text.NumberFormat
import room.jobs.JobMaterialEntity

internal class MaterialDetailsContent(
    private val material: JobMaterialEntity,
    private val onEditClick: (String) -> Unit,
    private val materialId: String,
    private val editingState: MutableState<Boolean>,
    private val expandedState: MutableState<String?>,
    private val markupRate: Double,
    private val priceFormat: NumberFormat,
    private val totalCost: Double,
    private val totalPrice: Double,
    private val selectedState: MutableState<JobMaterialEntity?>,
    private val taxRate: Double,
    private val laborCost: Double,
    private val overheadCost: Double,
    private val profitMargin: Double
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        // Arguments bind by position, so each value lands in the card parameter at the same slot
        // whatever the names say. Mode 1 makes Content take its non-zero branch, which casts the
        // scope to LazyItemScope.
        val summaryCard = MaterialItemCard(
            1,
            material,
            onEditClick,
            materialId,
            editingState,
            expandedState,
            markupRate,
            priceFormat,
            totalCost,
            totalPrice,
            selectedState
        )
        // Keys are fixed strings and must stay unique within the list, because Compose rejects
        // duplicate keys in one lazy list. Stable keys also keep item state tied to the right
        // entry across recompositions.
        LazyColumn.item(key = "summary") {
            summaryCard.Content(this)
        }
        // The spacer has no size of its own, so its height comes only from imePadding, which is
        // zero while the keyboard is hidden.
        LazyColumn.item(key = "ime") {
            Spacer(modifier = Modifier.imePadding())
        }
        LazyColumn.item(key = "totals") {
            InvoiceTotalsRenderer(
                priceFormat,
                taxRate,
                laborCost,
                overheadCost,
                profitMargin
            )
        }
        return
    }
}
