// Stands in for z.k0_2, R8's LayoutWeightElement of foundation-layout 1.8.2 (the element behind
// RowScope/ColumnScope.weight), internal to its library. Kotlin callers construct it as
// z.k0_2(weight, fill); Java callers name the real class (new LayoutWeightElement(weight, fill)).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/** Modifier.weight(weight, fill). */
fun k0_2(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)
