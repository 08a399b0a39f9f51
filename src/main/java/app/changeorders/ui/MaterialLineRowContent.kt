/*
 * Supplies the body of a lazy list for one material line as a function over LazyListScope. It adds
 * three fixed-key items: the editable summary, the totals and a keyboard-height spacer. Every
 * figure arrives already computed, and invoke only places them.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import java.text.NumberFormat
import room.changeorders.ChangeOrderMaterialLineEntity

class MaterialLineRowContent(
    private val item: ChangeOrderMaterialLineEntity,
    private val onUpdate: (String) -> Unit,
    private val label: String?,
    private val editable: Boolean,
    private val qtyInput: MutableState<Boolean>,
    private val costInput: MutableState<String?>,
    private val qty: Double,
    private val formatter: NumberFormat,
    private val taxRate: Double,
    private val markupPercent: Double,
    private val subtotal: Double,
    private val markupTotal: Double,
    private val discountTotal: Double,
    private val total: Double
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Fixed keys keep each item's state tied to its slot across recompositions. Because keys
        // must be unique within a list, invoke should run once per scope.
        scope.item(key = "summary") {
            MaterialLineSummary(item, onUpdate, label, editable, qtyInput, costInput, qty, formatter, taxRate, markupPercent)
        }
        scope.item(key = "totals") {
            MaterialLineTotals(formatter, subtotal, markupTotal, discountTotal, total)
        }
        scope.item(key = "ime") {
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        }
    }
}
