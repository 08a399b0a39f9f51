// Stands in for Y.M4_2, R8's material3 Shapes (androidx.compose.material3 1.3.2) as Kotlin reads
// it: the type, and its shapes under R8's field letters in declaration order (NAMES.md).
package Y

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

typealias M4_2 = Shapes

val Shapes.b: CornerBasedShape get() = small
