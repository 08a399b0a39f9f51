// Stands in for z.t_2, R8's BoxScopeInstance of foundation-layout 1.8.2 (internal to its library): `t_2.a`
// is the instance and its `a` is BoxScope.align.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class t_2 private constructor() {
    /** Modifier.align(alignment) in a Box. */
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

    companion object {
        @JvmField val a = t_2()
    }
}
