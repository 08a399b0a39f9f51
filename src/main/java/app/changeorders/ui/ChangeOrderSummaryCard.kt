/*
 * Renders a change order's cost summary as a padded column: a title, four formatted cost rows, a
 * small gap, then an emphasized total. The injected NumberFormat formats every amount. The card
 * shows the total it is given and does not add up the parts itself, so callers must keep
 * changeOrderTotal consistent with the other four values.
 */
package app.changeorders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.NumberFormat

internal class ChangeOrderSummaryCard(
    private val formatter: NumberFormat,
    private val laborCost: Double,
    private val materialsBaseCost: Double,
    private val materialsTax: Double,
    private val materialsMarkup: Double,
    private val changeOrderTotal: Double,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Summary", style = MaterialTheme.typography.titleMedium)
            ChangeOrderComposables.TwoLineLabel("Labor", formatter.format(laborCost))
            ChangeOrderComposables.TwoLineLabel("Materials (base)", formatter.format(materialsBaseCost))
            ChangeOrderComposables.TwoLineLabel("Materials tax", formatter.format(materialsTax))
            ChangeOrderComposables.TwoLineLabel("Materials markup", formatter.format(materialsMarkup))
            Spacer(modifier = Modifier.height(4.dp))
            // emphasize = true sets the total apart from the breakdown rows. The 4.dp spacer above
            // it adds to the column's 8.dp spacing.
            ChangeOrderComposables.TwoLineLabel("Change Order Total", formatter.format(changeOrderTotal), emphasize = true)
        }
    }
}
