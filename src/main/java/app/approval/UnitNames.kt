package app.approval

/** Unit names as lines store them. */
object UnitNames {
    /** The unit as typed, without surrounding spaces. */
    fun canonicalUnit(unit: String): String = unit.trim()
}

/** The unit names as callers reach them (UnitNames.canonicalUnit, UnitNames.mapUnitToDbValue). */
object UnitNames {
    @JvmStatic
    fun canonicalUnit(value: String?): String = app.approval.canonicalUnit(value)

    /** The unit as lines store it: the canonical name. */
    @JvmStatic
    fun mapUnitToDbValue(value: String?): String = canonicalUnit(value)
}
