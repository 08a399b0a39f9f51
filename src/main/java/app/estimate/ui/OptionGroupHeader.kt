/*
 * Draws the heading above a group of options in a lazy list. Variant 1 gives a divider between 8
 * dp spacers, followed by a bold "Option Group:" title in titleMedium style. Any other value gives
 * a smaller bold label indented 28 dp.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import room.optiongroups.OptionGroupEntity

class OptionGroupHeader(
    private val optionGroup: OptionGroupEntity?,
    // 1: divider followed by the group title; otherwise the plain section title
    private val variant: Int,
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // This branch needs a non-null optionGroup, because the !! below throws
        // NullPointerException otherwise.
        if (variant == 1) {
            Spacer(Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))
            Text(
                "Option Group: ${optionGroup!!.label}",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
        } else {
            // Falls back to "Material Options" when no group is given.
            Text(
                optionGroup?.label ?: "Material Options",

                Modifier.padding(
                    start = 28.dp, top = 4.dp
                ),
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
