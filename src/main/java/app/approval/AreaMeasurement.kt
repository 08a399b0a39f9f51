package app.approval

import java.io.Serializable

/**
 * Each dimension is nullable, so any may be absent.
 */
data class AreaMeasurement(val length: Double?, val height: Double?, val area: Double?) : Serializable {
    /** The change-order task line editor's names: a surface's width is its height, its area the one measured. */
    val width: Double? get() = height
    fun computedArea(): Double? = area
}
