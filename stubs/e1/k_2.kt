// Stands in for e1.k_2, R8's FontWeight (androidx.compose.ui.text 1.8.2) as Kotlin reads it: the
// type, its weight under `e`, and the companion's weights under R8's letters (NAMES.md).
package e1

import androidx.compose.ui.text.font.FontWeight

typealias k_2 = FontWeight

val FontWeight.e: Int get() = weight
val FontWeight.Companion.i: FontWeight get() = Normal
val FontWeight.Companion.k: FontWeight get() = SemiBold
val FontWeight.Companion.l: FontWeight get() = Bold
