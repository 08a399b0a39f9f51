// Stands in for Y.z2_2, R8's copy of the material3 Icon composable (androidx.compose.material3
// 1.3.2), called with an explicit composer and the tint as a packed Long (Icon's JVM name is
// mangled).
package Y

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object z2_2 {
    /** Icon(imageVector, contentDescription, modifier, tint); bit 2 of [defaults] for modifier, bit 3 for tint. */
    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        d6_2.invokeOn(composer) {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                tint = if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
    }
}
