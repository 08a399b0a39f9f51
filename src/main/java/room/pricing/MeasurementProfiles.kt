/*
 * Holds fixed string keys for measurement profiles as plain compile-time constants.
 */
package room.pricing

object MeasurementProfiles {
    const val AREA_2D = "area_2d"
    const val LINEAR_FT = "linear_ft"
    const val DOOR_UNIT_BASIC = "door_unit_basic"
    const val DOOR_SLAB_BASIC = "door_slab_basic"
    const val NONE = "none"
}
