// Stands in for Y.s_2, R8's copy of the material3 DropdownMenu and DropdownMenuItem composables
// (androidx.compose.material3 1.3.2), called with an explicit composer and colours, offsets and
// sizes packed (their JVM names are mangled). DropdownMenu's call gives no default mask: a 0, 0f
// or null argument stands for the default. Slot lambdas are the built Function2/Function3 objects.
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * Hands each call to the real material3 composable inside d6_2.invokeOn, turning packed Longs, raw
 * floats and nulls into the library's values. Both methods ignore changed, and slot lambdas are
 * called with changed 0, unlike compiled composables, which pass their change bits on.
 */
object s_2 {
    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, content). */
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: () -> Any?, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: Composer, changed: Int,
    ) {
        val body = q4.slot<ColumnScope>(content)
        d6_2.invokeOn(composer) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { onDismissRequest() },
                modifier = modifier ?: Modifier,
                offset = if (offset == 0L) DpOffset(0.dp, 0.dp) else DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
                scrollState = scrollState ?: rememberScrollState(),
                properties = properties ?: PopupProperties(focusable = true),
                shape = shape ?: MenuDefaults.shape,
                containerColor = if (containerColor == 0L) MenuDefaults.containerColor else Color(containerColor.toULong()),
                tonalElevation = if (tonalElevation == 0f) MenuDefaults.TonalElevation else tonalElevation.dp,
                shadowElevation = if (shadowElevation == 0f) MenuDefaults.ShadowElevation else shadowElevation.dp,
            ) { body(this, currentComposer, 0) }
        }
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding). */
    @JvmStatic
    fun b(
        text: Any, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Only bits 2, 5, 6 and 7 are read; the icons go by null rather than by a default bit.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        val label = text as (Composer, Int) -> Unit
        d6_2.invokeOn(composer) {
            DropdownMenuItem(
                text = { label(currentComposer, 0) },
                onClick = { onClick() },
                modifier = if (default(2) || modifier == null) Modifier else modifier,
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(trailingIcon),
                enabled = default(5) || enabled,
                colors = if (default(6) || colors == null) MenuDefaults.itemColors() else colors,
                contentPadding = if (default(7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            )
        }
    }

    private fun slot(body: Any?): (@Composable () -> Unit)? {
        val lambda = body as ((Composer, Int) -> Unit)? ?: return null
        return { lambda(currentComposer, 0) }
    }
}
