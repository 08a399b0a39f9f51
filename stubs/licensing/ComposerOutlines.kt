// Stands in for licensing.ComposerOutlines, a class of R8 outlines (instruction sequences R8 moved
// out of the app's composables), on the real Compose runtime: the same two node-setter lines as
// app.util.M_2's `u` (NAMES.md).
package licensing

import androidx.compose.runtime.Composer

object ComposerOutlines {
    /** Sets the node's composite key hash, then runs Compose 1.9's deactivated-node assertion (none in 1.8.2). */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: Any, composer2: Composer, assertion: Any?) {
        @Suppress("UNCHECKED_CAST")
        b0.s_2.p(composer, hash, setter as (Any?, Any?) -> Any?)
        @Suppress("UNCHECKED_CAST")
        b0.s_2.v(composer2, assertion as ((Any?) -> Unit)?)
    }
}
