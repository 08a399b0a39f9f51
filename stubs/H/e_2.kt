// Stands in for H.e_2, R8's copy of foundation's RoundedCornerShape functions (androidx.compose.foundation
// 1.8.2), whose JVM names are mangled for Dp; sizes come in as numbers of dp. The four-corner form stands
// for the decompiled `new H.d_2(new H.b_2(..) x4)` (RoundedCornerShape over four DpCornerSize).
package H

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** RoundedCornerShape(size). */
    @JvmStatic fun a(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart). */
    @JvmStatic fun a(topStart: Number, topEnd: Number, bottomEnd: Number, bottomStart: Number): RoundedCornerShape =
        RoundedCornerShape(topStart.toFloat().dp, topEnd.toFloat().dp, bottomEnd.toFloat().dp, bottomStart.toFloat().dp)
}
