// Stands in for B3.g_2, a class of R8 outlines (shared instruction sequences that R8 moved out of
// the app's composables), on the real Compose runtime (androidx.compose 1.8.2).
package B3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object g_2 {
    /** Ends the open group (a node when [node]), starts replace group [key] and reads [state]. */
    @JvmStatic
    fun i(composer: Composer, node: Boolean, key: Int, state: State<*>): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return state.value
    }
}
