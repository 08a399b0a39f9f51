/*
 * Builds a 24 by 24 plus-sign vector icon once and reuses it, and turns a builder lambda into an
 * AnnotationConfig. getAddIcon keeps the built vector in addIconCache and returns that stored
 * instance on later calls. buildConfig shares no state with the icon code.
 */
package app.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.annotations.AnnotationConfig
import app.annotations.AnnotationConfigBuilder

object AddIcon {
    /**
     * Null until getAddIcon first runs; setting it back to null makes the next call rebuild the
     * vector.
     */
    var addIconCache: ImageVector? = null

    fun getAddIcon(): ImageVector {
        val cached = addIconCache
        if (cached != null) return cached

        val built = ImageVector.Builder(
            name = "Filled.Add",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            val fill = SolidColor(Color.Black)
            addPath(
                pathData = PathBuilder()
                    .apply {
                        // Traces the plus outline starting at (19,13): each arm is 2 units wide
                        // and the shape spans 5 to 19 on both axes, so the cross is centred at
                        // (12,12).
                        moveTo(19.0f, 13.0f)
                        horizontalLineToRelative(-6.0f)
                        verticalLineToRelative(6.0f)
                        horizontalLineToRelative(-2.0f)
                        verticalLineToRelative(-6.0f)
                        horizontalLineTo(5.0f)
                        verticalLineToRelative(-2.0f)
                        horizontalLineToRelative(6.0f)
                        verticalLineTo(5.0f)
                        horizontalLineToRelative(2.0f)
                        verticalLineToRelative(6.0f)
                        horizontalLineToRelative(6.0f)
                        verticalLineToRelative(2.0f)
                        close()
                    }
                    .nodes,
                fill = fill,
            )
        }.build()

        addIconCache = built
        return built
    }

    /**
     * The caller's lambda runs first and enabled is forced to true afterwards, so a lambda that
     * sets enabled = false has no effect on the result.
     */
    fun buildConfig(
        changeOptions: AnnotationConfigBuilder.() -> Unit,
    ): AnnotationConfig = AnnotationConfig(AnnotationConfigBuilder().apply(changeOptions).apply { enabled = true })
}
