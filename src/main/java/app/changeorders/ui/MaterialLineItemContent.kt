/*
 * Renders one material line in a lazy list by finding the computed totals line whose
 * materialLineId equals the entity's id. It passes the entity, that line (or null when none
 * matches) and the formatter to MaterialLineItem. Kind 0 indents the item by 24dp, and any other
 * kind draws it without padding. Both branches require a non-null formatter.
 */
package app.changeorders.ui

import app.changeorders.totals.ChangeOrderMaterialLine
import app.pricing.ChangeOrderTotals

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.text.NumberFormat

import room.changeorders.ChangeOrderMaterialLineEntity

class MaterialLineItemContent(val entity: ChangeOrderMaterialLineEntity,
                              val lineItems: ChangeOrderTotals,
                              val formatter: NumberFormat?,
                              val kind: Int) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The lookup scans the materials list on every composition; if several lines share the id,
        // the first one wins.
        val line: ChangeOrderMaterialLine?
        line = lineItems.materials.firstOrNull { item -> item.materialLineId == entity.id }
        // Both branches pass the same data, so kind affects only the start padding.
        if (kind == 0) {
            MaterialLineItem(
                entity = entity,
                line = line,
                formatter = formatter!!,
                modifier = Modifier.padding(start = 24.dp)
            )
        } else {
            MaterialLineItem(
                entity = entity,
                line = line,
                formatter = formatter!!
            )
        }
    }
}
