/*
 * Builds a 24 by 24 magnifying-glass vector once and reuses it, and separately reads a character
 * stream into one string. getSearchIcon keeps the built vector in searchIconCache and returns that
 * stored instance on later calls; readAll shares no state with the icon code.
 */
package app.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import java.io.Reader
import java.io.StringWriter

object SearchIcon {
    /**
     * Null until the first getSearchIcon call; setting it back to null forces a rebuild.
     */
    var searchIconCache: ImageVector? = null

    fun getSearchIcon(): ImageVector {
        val cached = searchIconCache
        if (cached != null) return cached

        val built = ImageVector.Builder(
            name = "Filled.Search",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            val fill = SolidColor(Color.Black)
            addPath(
                pathData = PathBuilder()
                    .apply {
                        // First subpath: the outer ring, a circle of radius 6.5 about (9.5, 9.5)
                        // through (16, 9.5), (9.5, 3), (3, 9.5) and (9.5, 16), joined to the
                        // handle that reaches out to (20.49, 19).
                        moveTo(15.5f, 14.0f)
                        horizontalLineToRelative(-0.79f)
                        lineToRelative(-0.28f, -0.27f)
                        curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                        reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                        curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        lineToRelative(0.27f, 0.28f)
                        verticalLineToRelative(0.79f)
                        lineToRelative(5.0f, 4.99f)
                        lineTo(20.49f, 19.0f)
                        lineToRelative(-4.99f, -5.0f)
                        close()
                        // Second subpath: a circle of radius 4.5 about the same centre, through
                        // (9.5, 14), (5, 9.5), (9.5, 5) and (14, 9.5).
                        moveTo(9.5f, 14.0f)
                        curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                        reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                        reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                        reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                        close()
                    }
                    .nodes,
                fill = fill,
            )
        }.build()

        searchIconCache = built
        return built
    }

    /**
     * Reads 8192-char chunks until read returns -1, writing only count chars each time so a short
     * final read adds no stale buffer data; the reader is left open for the caller to close.
     */
    fun readAll(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        var count = reader.read(buffer)
        while (count >= 0) {
            writer.write(buffer, 0, count)
            count = reader.read(buffer)
        }
        return writer.toString()
    }
}
