package app.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.theme.AppTypography
import app.ui.theme.ColorSchemeHolder
import app.ui.theme.ColorSchemes

/**
 * Composables that apply the app color scheme.
 */
object ThemeComponents {

    /** Wraps [content] in the light or dark color scheme of [theme]. */
    @JvmStatic
    fun AppTheme(
        isDark: Boolean,
        theme: ColorSchemeHolder,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1240244974)
        // isDark adds 4 or 2 and theme adds 32 or 16. Bits from 0x80 up come only from changed,
        // because content is never compared here.
        val dirty = (if (composer.changed(isDark)) 4 else 2) or changed or (if (composer.changed(theme)) 32 else 16)
        // 0x93 tests bits 0, 1, 4 and 7. Matching 146 means bit 0 is clear, isDark and theme both
        // gave their lower value, and the caller set 0x80.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            // Map.getValue throws when theme has no entry in colorSchemes, so every holder passed
            // in must be a key there.
            val scheme = ColorSchemes.colorSchemes.getValue(theme).let {
                if (isDark) it.dark else it.light
            }
            Y.P2_2.b(scheme, null, AppTypography, content, composer, 3456)
        }
        // The restart runs this function again with the same arguments, as DeferredAction's variant 0 does.
        composer.endRestartGroup()?.updateScope { c, _ ->
            AppTheme(isDark, theme, content, c, b0.s_2.C(changed or 1))
        }
    }
}
