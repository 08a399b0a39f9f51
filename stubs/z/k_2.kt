// Stands in for z.k_2, R8's static copy of foundation-layout's Arrangement
// (androidx.compose.foundation.layout 1.8.2): spacedBy, which takes the Dp value class, so its JVM
// name is mangled. Callers name Arrangement's Start, End, Top, Center and SpaceBetween directly.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object k_2 {
    /** Arrangement.spacedBy(space). */
    @JvmStatic fun h(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)
}
