// Stands in for Y.J2_2, R8's copy of the material3 ListItem composable (androidx.compose.material3
// 1.3.2), called with an explicit composer; R8 dropped overlineContent (bit 2 of the mask, always
// default). Slot lambdas are the built Function2(Composer, changed) objects; elevations in dp.
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * In this stub `changed` is ignored, unlike material3's compiled ListItem, which uses those flags
 * to decide whether it may skip recomposing.
 */
object J2_2 {
    @JvmStatic
    fun a(
        headlineContent: Any, modifier: Modifier?, supportingContent: Any?, leadingContent: Any?, trailingContent: Any?,
        colors: ListItemColors?, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        val headline = headlineContent as (Composer, Int) -> Unit
        d6_2.invokeOn(composer) {
            ListItem(
                headlineContent = { headline(currentComposer, 0) },
                modifier = if (default(1) || modifier == null) Modifier else modifier,
                supportingContent = if (default(3)) null else slot(supportingContent),
                leadingContent = if (default(4)) null else slot(leadingContent),
                trailingContent = if (default(5)) null else slot(trailingContent),
                colors = if (default(6) || colors == null) ListItemDefaults.colors() else colors,
                tonalElevation = if (default(7)) ListItemDefaults.Elevation else tonalElevation.dp,
                shadowElevation = if (default(8)) ListItemDefaults.Elevation else shadowElevation.dp,
            )
        }
    }

    private fun slot(body: Any?): (@Composable () -> Unit)? {
        val lambda = body as ((Composer, Int) -> Unit)? ?: return null
        return { lambda(currentComposer, 0) }
    }
}
