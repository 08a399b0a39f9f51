package app.size

import app.ui4.ColorProvider

/**
 * Describes the requested dimensions of the view.
 */
data class ViewSize(val width: ColorProvider, val height: ColorProvider) {
    /** Placeholder representing a size with unspecified dimensions. */
    companion object {
        /**
         * Both sides undefined; as a data class, any ViewSize built the same way equals this one.
         */
        val UNSPECIFIED = ViewSize(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED)
    }

    override fun toString() = "Size(width=$width, height=$height)"
}
