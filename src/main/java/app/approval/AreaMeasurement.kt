package app.approval

import java.io.Serializable

/**
 * Each dimension is nullable, so any may be absent.
 */
data class AreaMeasurement(val length: Double?, val height: Double?, val area: Double?) : Serializable
