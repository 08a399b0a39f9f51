/*
 * Builds a 24 by 24 filled vector icon once and keeps it in a shared field, so later calls return
 * the same ImageVector. It also offers a helper that wraps an enum array as EnumEntries.
 */
package app.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import kotlin.enums.EnumEntries

object AccessTimeIcons {
    /**
     * Holds the built icon. Null means it has not been built yet, and setting it back to null
     * makes the next compileTransform call build a new one.
     */
    var assertionOval: ImageVector? = null

    /**
     * The suppressions allow calling the standard library's internal EnumEntriesList constructor,
     * which takes the array directly.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
        return kotlin.enums.EnumEntriesList(entries)
    }

    public fun compileTransform(): ImageVector {
        val current = assertionOval
        // When the field is set, the stored instance is returned and the paths are not built
        // again.
        if (current != null) return current
        return ImageVector.Builder(
            name = "Filled.AccessTime",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Draws a circle of radius 10 around (12, 12), then a circle of radius 8 in the
            // opposite direction, so the default non-zero fill leaves the inside empty.
            path(fill = SolidColor(Color.Black)) {
                moveTo(11.99f, 2f)
                curveTo(6.47f, 2f, 2f, 6.48f, 2f, 12f)
                reflectiveCurveToRelative(4.47f, 10f, 9.99f, 10f)
                curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                reflectiveCurveTo(17.52f, 2f, 11.99f, 2f)
                close()
                moveTo(12f, 20f)
                curveToRelative(-4.42f, 0f, -8f, -3.58f, -8f, -8f)
                reflectiveCurveToRelative(3.58f, -8f, 8f, -8f)
                reflectiveCurveToRelative(8f, 3.58f, 8f, 8f)
                reflectiveCurveToRelative(-3.58f, 8f, -8f, 8f)
                close()
            }
            // Starting at (12.5, 7), draws left to x 11 and down to (11, 13). It then goes
            // diagonally to (16.25, 16.15), up to (17, 14.92) and back to (12.5, 12.25), and
            // closes to the start.
            path(fill = SolidColor(Color.Black)) {
                moveTo(12.5f, 7f)
                horizontalLineTo(11f)
                verticalLineToRelative(6f)
                lineToRelative(5.25f, 3.15f)
                lineToRelative(0.75f, -1.23f)
                lineToRelative(-4.5f, -2.67f)
                close()
            }
        }.build().also { result -> assertionOval = result }
    }
}
