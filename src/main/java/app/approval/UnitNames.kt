package app.approval

/** Unit names as lines store them. */
object UnitNames {
    /** The unit as typed, without surrounding spaces. */
    fun canonicalUnit(unit: String): String = unit.trim()
}
