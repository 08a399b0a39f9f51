package app.approval

/** The step a linear measurement's entries are rounded to. */
enum class SurfaceUnit { HALF_FOOT }
