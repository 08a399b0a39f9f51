package app.repository

/**
 * Value class written out by hand. Equality and hash cover all four fields, so two settings for
 * the same account are unequal if any one field differs.
 */
class CutListSettings {
    val accountId: String
    val measurementMode: MeasurementMode
    val maxDenominator: Int
    val showHairFlags: Boolean

    constructor(accountId: String, measurementMode: MeasurementMode, maxDenominator: Int, showHairFlags: Boolean) {
        this.accountId = accountId
        this.measurementMode = measurementMode
        this.maxDenominator = maxDenominator
        this.showHairFlags = showHairFlags
    }

    override fun toString(): String {
        return "CutListSettings(accountId=$accountId, measurementMode=$measurementMode, maxDenominator=$maxDenominator, showHairFlags=$showHairFlags)"
    }

    override fun hashCode(): Int {
        // Fields combine with multiplier 31 in declaration order. A new field has to go here and
        // in equals, or equal objects could hash differently.
        return (((accountId.hashCode() * 31 + measurementMode.hashCode()) * 31 + maxDenominator.hashCode()) * 31 + showHairFlags.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CutListSettings) return false
        if (accountId != other.accountId) return false
        if (measurementMode != other.measurementMode) return false
        if (maxDenominator != other.maxDenominator) return false
        if (showHairFlags != other.showHairFlags) return false
        return true
    }
}

/**
 * How cut lengths are entered and shown; stored by name in cut_list_settings.measurementMode. The
 * settings screen labels the entries by ordinal: inches and fractions, feet with inches and
 * fractions, feet only.
 */
enum class MeasurementMode { INCHES_FRACTIONS, FEET_INCHES_FRACTIONS, FEET_ONLY }
