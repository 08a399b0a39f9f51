// Stands in for Y.q4, R8's merged class of material3 composables (androidx.compose.material3
// 1.3.2): Button, TextButton, OutlinedButton, IconButton, HorizontalDivider, Card, OutlinedCard and
// the MaterialTheme typography and colorScheme getters, called with an explicit composer. The default masks are those
// of the caller's material3 (1.4: the buttons kept interactionSource at bit 8, IconButton its shape,
// Card its border), so those bits have no argument here. Content lambdas are the built
// Function3(scope, Composer, changed) objects.
@file:Suppress("UNCHECKED_CAST")

package Y

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Each member that takes `changed` ignores it, unlike material3's compiled composables, which use
 * those flags to decide whether they may skip. Every content body is also called with changed 0.
 */
object q4 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    @JvmStatic
    fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body = slot<RowScope>(content)
        d6_2.invokeOn(composer) {
            Button(
                onClick = { onClick() },
                modifier = given(defaults, 1, modifier) ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = given(defaults, 3, shape) ?: ButtonDefaults.shape,
                colors = given(defaults, 4, colors) ?: ButtonDefaults.buttonColors(),
                elevation = if (defaults and 32 != 0) ButtonDefaults.buttonElevation() else elevation,
                border = given(defaults, 6, border),
                contentPadding = given(defaults, 7, contentPadding) ?: ButtonDefaults.ContentPadding,
            ) { body(this, currentComposer, 0) }
        }
    }

    /** TextButton(..), the same parameters as [b]. */
    @JvmStatic
    fun v(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body = slot<RowScope>(content)
        d6_2.invokeOn(composer) {
            TextButton(
                onClick = { onClick() },
                modifier = given(defaults, 1, modifier) ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = given(defaults, 3, shape) ?: ButtonDefaults.textShape,
                colors = given(defaults, 4, colors) ?: ButtonDefaults.textButtonColors(),
                elevation = given(defaults, 5, elevation),
                border = given(defaults, 6, border),
                contentPadding = given(defaults, 7, contentPadding) ?: ButtonDefaults.TextButtonContentPadding,
            ) { body(this, currentComposer, 0) }
        }
    }

    /** TextButton(..) in its shorter R8 form, without border and content padding (both default). */
    @JvmStatic
    fun v(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = v(onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer, changed, defaults or 0xC0)

    /** OutlinedButton(..), the same parameters as [b]. */
    @JvmStatic
    fun o(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body = slot<RowScope>(content)
        d6_2.invokeOn(composer) {
            val isEnabled = if (defaults and 4 != 0) true else enabled
            OutlinedButton(
                onClick = { onClick() },
                modifier = given(defaults, 1, modifier) ?: Modifier,
                enabled = isEnabled,
                shape = given(defaults, 3, shape) ?: ButtonDefaults.outlinedShape,
                colors = given(defaults, 4, colors) ?: ButtonDefaults.outlinedButtonColors(),
                elevation = given(defaults, 5, elevation),
                border = if (defaults and 64 != 0) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
                contentPadding = given(defaults, 7, contentPadding) ?: ButtonDefaults.ContentPadding,
            ) { body(this, currentComposer, 0) }
        }
    }

    /** OutlinedButton(..) in R8's shorter form without contentPadding (the theme's padding). */
    @JvmStatic
    fun o(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = o(onClick, modifier, enabled, shape, colors, elevation, border, null, content, composer, changed, defaults or 128)

    /** IconButton(onClick, modifier, enabled, colors, content). */
    @JvmStatic
    fun k(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // `interactionSource` is ignored in this stub, so IconButton remembers its own source,
        // unlike material3's IconButton, which uses one passed in for its press and hover states.
        val body = content as (Composer, Int) -> Unit
        d6_2.invokeOn(composer) {
            IconButton(
                onClick = { onClick() },
                modifier = given(defaults, 1, modifier) ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                colors = given(defaults, 3, colors) ?: IconButtonDefaults.iconButtonColors(),
            ) { body(currentComposer, 0) }
        }
    }

    /** HorizontalDivider(modifier, thickness, color); thickness in dp, color packed. */
    @JvmStatic
    fun j(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        d6_2.invokeOn(composer) {
            HorizontalDivider(
                modifier = given(defaults, 0, modifier) ?: Modifier,
                thickness = if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                color = if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
    }

    /** Card(modifier, shape, colors, elevation, content). */
    @JvmStatic
    fun g(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body = slot<ColumnScope>(content)
        d6_2.invokeOn(composer) {
            Card(
                modifier = given(defaults, 0, modifier) ?: Modifier,
                shape = given(defaults, 1, shape) ?: CardDefaults.shape,
                colors = given(defaults, 2, colors) ?: CardDefaults.cardColors(),
                elevation = given(defaults, 3, elevation) ?: CardDefaults.cardElevation(),
            ) { body(this, currentComposer, 0) }
        }
    }

    /** OutlinedCard(modifier, shape, colors, elevation, border, content). */
    @JvmStatic
    fun d(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body = slot<ColumnScope>(content)
        d6_2.invokeOn(composer) {
            val isDefault = { bit: Int -> defaults and (1 shl bit) != 0 }
            OutlinedCard(
                modifier = given(defaults, 0, modifier) ?: Modifier,
                shape = given(defaults, 1, shape) ?: CardDefaults.outlinedShape,
                colors = given(defaults, 2, colors) ?: CardDefaults.outlinedCardColors(),
                elevation = given(defaults, 3, elevation) ?: CardDefaults.outlinedCardElevation(),
                border = if (isDefault(4) || border == null) CardDefaults.outlinedCardBorder() else border,
            ) { body(this, currentComposer, 0) }
        }
    }

    /** CardDefaults.cardColors(containerColor), the colour packed. */
    @JvmStatic
    fun w(containerColor: Long, composer: Composer): CardColors {
        lateinit var colors: CardColors
        d6_2.invokeOn(composer) { colors = CardDefaults.cardColors(containerColor = androidx.compose.ui.graphics.Color(containerColor.toULong())) }
        return colors
    }

    /** MaterialTheme.colorScheme. */
    @JvmStatic
    fun A(composer: Composer): ColorScheme {
        lateinit var scheme: ColorScheme
        d6_2.invokeOn(composer) { scheme = MaterialTheme.colorScheme }
        return scheme
    }

    /** MaterialTheme.typography. */
    @JvmStatic
    fun C(composer: Composer): Typography {
        lateinit var typography: Typography
        d6_2.invokeOn(composer) { typography = MaterialTheme.typography }
        return typography
    }

    /**
     * A null value with its bit clear also comes back null, so each caller above falls back to
     * material3's default. The compiled copies would instead hand the null itself on to their
     * nullable parameters.
     */
    private fun <T> given(defaults: Int, bit: Int, value: T?): T? = if (defaults and (1 shl bit) != 0) null else value

    /** A ComposableLambda counts as a Function2 in Kotlin's function-type casts, so it is called through its own type. */
    @Suppress("UNCHECKED_CAST")
    internal fun <S> slot(content: Any): (S, Composer, Int) -> Unit =
        if (content is ComposableLambda) { scope, c, changed -> content.invoke(scope, c, changed) } else content as (S, Composer, Int) -> Unit
}
