// Stands in for app.repository.e0_2, a class of R8 outlines (NAMES.md); s is the two node-setter
// lines that follow a layout's measure policy and locals.
package app.repository

import androidx.compose.runtime.Composer

object e0_2 {
    /** Sets the node's composite key hash, then applies the deactivation assertion (b0.s_2.p, v). */
    @JvmStatic
    fun s(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, apply: Function1<*, Unit>?) {
        b0.s_2.p(composer, hash, setter)
        b0.s_2.v(composer2, apply)
    }
}
