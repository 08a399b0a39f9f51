/*
 * Holds per-entry lengths in feet, a rounding unit and an optional total.
 */
package app.approval

import java.io.Serializable

data class LinearMeasurement(
    val entriesFeet: List<Double>,
    val rounding: SurfaceUnit,
    val totalFeet: Double?
) : Serializable
