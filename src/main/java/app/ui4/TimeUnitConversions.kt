/*
 * Converts amounts between Kotlin duration units by going through java.util.concurrent.TimeUnit.
 */
package app.ui4

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val targetTimeUnit = targetUnit.toTimeUnit()
    val sourceTimeUnit = sourceUnit.toTimeUnit()
    // This counts how many target units fit in one source unit, which is 0 when the target is
    // coarser. In that case the value is divided instead, so 1500 milliseconds to seconds divides
    // by 1000 to give 1.5.
    val sourceInTarget = targetTimeUnit.convert(1L, sourceTimeUnit)

    return when {
        sourceInTarget > 0 -> value * sourceInTarget
        else -> value / sourceTimeUnit.convert(1L, targetTimeUnit)
    }
}

/**
 * Truncates toward zero and saturates at the Long limits on overflow, as TimeUnit.convert does.
 */
fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

fun convertLongUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
