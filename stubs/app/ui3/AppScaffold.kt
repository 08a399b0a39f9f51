// Stands in for app.ui3.AppScaffold, R8's holder of a material3 composable (androidx.compose.material3
// 1.3.2) under the name the decompiler gave it: AppScaffold.ListRow is ListItem. Slots are the built
// composable lambdas (Composer, changed); elevations in dp.
@file:Suppress("UNCHECKED_CAST")

package app.ui3

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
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
