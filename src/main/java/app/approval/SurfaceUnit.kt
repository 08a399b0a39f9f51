package app.approval

/** The step a linear measurement's entries are rounded to ([step] in feet; none rounds nothing), with its menu label. */
enum class SurfaceUnit(val label: String, val step: Double?) { NONE("None", null), HALF_FOOT("1/2 ft", 0.5), FOOT("1 ft", 1.0) }
