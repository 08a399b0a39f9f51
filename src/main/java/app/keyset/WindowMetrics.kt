/*
 * Holds window bounds as an a_2 together with a display density, and compares both by value.
 * Equality requires the exact same runtime class, so a subclass instance never equals a plain
 * WindowMetrics.
 */
package app.keyset

import android.graphics.Rect
import u2.a_2

class WindowMetrics (
    val _bounds: a_2,
    val density: Float
) {
    /**
     * Accepts an android Rect and builds the stored a_2 from it with a_2's own constructor.
     */
    constructor(bounds: Rect, density: Float): this(a_2(bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        if (_bounds != other._bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
