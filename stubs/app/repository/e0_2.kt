// Stands in for app.repository.e0_2, R8's outlines of Compose code (NAMES.md: the same outlines that
// app.repository.CommonUtils names spaceThenStartGroup and spaceThenFillWidth).
package app.repository

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object e0_2 {
    /** Spacer(Modifier.height(height)), then modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun p(spacerModifier: Modifier, height: Number, composer: Composer, modifier: Modifier, fraction: Float): Modifier {
        z.e_2.h(composer, z.H0_2.f(spacerModifier, height))
        return modifier.fillMaxWidth(fraction)
    }
}
