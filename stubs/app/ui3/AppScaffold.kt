// Stands in for app.ui3.AppScaffold and app.ui3.SectionDivider, R8's holders of material3
// composables (androidx.compose.material3 1.3.2) under the names the decompiler gave them:
// AppScaffold.ListRow is ListItem, SectionDivider.Line is HorizontalDivider. Slots are the built
// composable lambdas (Composer, changed); elevations and thickness in dp, colour packed.
@file:Suppress("UNCHECKED_CAST")

package app.ui3

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object AppScaffold {
    @Composable
    fun ListRow(
        headlineContent: Any, modifier: Modifier?, supportingContent: Any?, leadingContent: Any?,
        trailingContent: Any?, colors: ListItemColors?, tonalElevation: Float, shadowElevation: Float,
    ) {
        ListItem(
            headlineContent = slot(headlineContent)!!,
            modifier = modifier ?: Modifier,
            supportingContent = slot(supportingContent),
            leadingContent = slot(leadingContent),
            trailingContent = slot(trailingContent),
            colors = colors ?: ListItemDefaults.colors(),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
        )
    }

    private fun slot(body: Any?): (@Composable () -> Unit)? {
        val lambda = body as ((Composer, Int) -> Unit)? ?: return null
        return { lambda(currentComposer, 0) }
    }
}

object SectionDivider {
    @Composable
    fun Line(modifier: Modifier?, thickness: Float, color: Long) {
        HorizontalDivider(
            modifier = modifier ?: Modifier,
            thickness = if (thickness > 0f) thickness.dp else DividerDefaults.Thickness,
            color = if (color != 0L) Color(color.toULong()) else DividerDefaults.color,
        )
    }
}
