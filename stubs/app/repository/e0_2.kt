// Stands in for app.repository.e0_2, a class of R8 outlines of Compose code (NAMES.md: p is the same
// outline that app.repository.CommonUtils names spaceThenStartGroup and spaceThenFillWidth; s is the
// two node-setter lines that follow a layout's measure policy and locals).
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

    /** Sets the node's composite key hash, then applies the deactivation assertion (b0.s_2.p, v). */
    @JvmStatic
    fun s(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, apply: Function1<*, Unit>?) {
        b0.s_2.p(composer, hash, setter)
        b0.s_2.v(composer2, apply)
    }
}
