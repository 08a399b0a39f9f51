package app.size

import android.content.Context
import kotlin.math.max

/**
 * Resolves both dimensions to the larger of the display's width and height in pixels.
 */
class ScreenSizeResolver(val context: Context) : Resolver {
    override suspend fun resolve(): ViewSize {
        val displayMetrics = context.resources.displayMetrics
        // Using the longer side ignores orientation: 1080 by 2400 gives 2400 for both dimensions.
        val screenSize = Pixels(max(displayMetrics.widthPixels, displayMetrics.heightPixels))

        return ViewSize(screenSize, screenSize)
    }

    /**
     * Equality and hashCode both rest on context alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeResolver && context == other.context
    }

    override fun hashCode() = context.hashCode()
}
