package app.approval

import java.io.Serializable

/** A door's measurement as the task editor takes it: sizes in inches, swing direction and hand; any may be absent. */
data class DoorMeasure(
    val length: Double?,
    val height: Double?,
    val depth: Double?,
    val jamb: Double?,
    val swing: String?,
    val hand: String?,
) : Serializable {
    /** The door inputs' names (app.approval.DoorDimensions) for the same sizes and hand. */
    val width: Double? get() = length
    val thickness: Double? get() = depth
    val jambDepth: Double? get() = jamb
    val handing: String? get() = hand
}
