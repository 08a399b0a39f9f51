/*
 * Represents a signed duration as one packed long whose low bit picks nanoseconds or milliseconds
 * and whose upper bits carry the count. Two reserved raw values stand for positive and negative
 * infinity. The class wraps the long for ordering, equality and printing. The companion does the
 * work on bare raw longs: arithmetic in plus and addRaw, unit conversion through convert and
 * toMillis, and formatting through toStringRaw and appendFraction. Sums of nanosecond values, or
 * of mixed units, stay in nanoseconds while they fit a fixed nanosecond range and switch to
 * milliseconds beyond it, so a result's unit depends on its size.
 */
package app.duration

import app.text.StringUtils
import app.ui4.DurationUtils
import app.ui4.TimeUnitConversions
import app.util.BreakEffect

/**
 * A duration packed into a single long: the lowest bit selects the unit
 * (0 for nanoseconds, 1 for milliseconds) and the remaining bits hold the value.
 */
class Duration2(@JvmField val rawValue: Long) : Comparable<Duration2> {
    /**
     * Ordering goes through compareRaw, so two values of the same sign but different units are
     * ranked by their unit bit, not by their raw longs.
     */
    override fun compareTo(other: Duration2): Int {
        return compareRaw(rawValue, other.rawValue)
    }

    /**
     * Equality is on the raw long alone, so the same span encoded once in nanoseconds and once in
     * milliseconds counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Duration2 && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return toStringRaw(rawValue)
    }

    companion object {
        /**
         * Both infinity markers are ordinary millisecond encodings of the largest and smallest
         * count used here. convert, plus, isInfinite and toStringRaw recognise them only by exact
         * raw equality.
         */
        @JvmField
        val INFINITE: Long = DurationUtils.millisToRaw(4611686018427387903L)

        @JvmField
        val NEG_INFINITE: Long = DurationUtils.millisToRaw(-4611686018427387903L)

        /**
         * Negates the count and keeps the unit bit. Raw 7 (count 3, unit 1) becomes (-3 shl 1) + 1
         * = -5, which again decodes to unit 1 and count -3.
         */
        @JvmStatic
        fun negate(raw: Long): Long {
            return (-(raw shr 1) shl 1) + (raw.toInt() and 1)
        }

        /**
         * Infinities map to the Long extremes whatever the target unit. Any other value is
         * converted from nanoseconds or milliseconds, as its low bit says.
         */
        @JvmStatic
        fun convert(raw: Long, unit: SettingKey): Long {
            return when (raw) {
                INFINITE -> Long.MAX_VALUE
                NEG_INFINITE -> Long.MIN_VALUE
                else -> TimeUnitConversions.convertLong(
                    raw shr 1,
                    if ((raw.toInt() and 1) == 0) SettingKey.NANOSECONDS else SettingKey.MILLISECONDS,
                    unit
                )
            }
        }

        @JvmStatic
        fun compareRaw(x: Long, y: Long): Int {
            // xv is non-negative when x and y share a sign, and its low bit is set when their
            // units differ. Only that combination bypasses plain long comparison.
            val xv = x xor y
            if (xv >= 0 && xv.toInt() and 1 != 0) {
                // Here the answer comes from the unit bits alone. Among positives the millisecond
                // value ranks higher (x in ms, y in ns gives 1 - 0 = 1); among negatives it ranks
                // lower.
                return if (x < 0) (y.toInt() and 1) - (x.toInt() and 1) else (x.toInt() and 1) - (y.toInt() and 1)
            }
            // With the same unit, raw order equals count order because the shared low bit sits
            // below the count. With opposite signs, the sign bit decides.
            return x.compareTo(y)
        }

        @JvmStatic
        fun plus(x: Long, y: Long): Long {
            // An infinite x is returned unless y is the opposite infinity. x xor y is negative
            // exactly when the signs differ, and that sum is rejected.
            if (isInfinite(x)) {
                if (isInfinite(y) && x xor y < 0) {
                    throw IllegalArgumentException(
                        "Summing infinite durations of different signs yields an undefined result."
                    )
                }
                return x
            }
            if (isInfinite(y)) return y

            // Same-unit values add their counts directly; mixed units go through addRaw.
            val xType = x.toInt() and 1
            val yType = y.toInt() and 1
            if (xType == yType) {
                val total = (x shr 1) + (y shr 1)
                if (xType == 0) {
                    // Nanosecond sums inside this range stay exact. Outside it, the sum is
                    // truncated toward zero to whole milliseconds, and the sub-millisecond digits
                    // are lost.
                    return if (total in -4611686018426999999L until 4611686018427000000L) {
                        DurationUtils.nanosToRaw(total)
                    } else {
                        DurationUtils.millisToRaw(total / 1_000_000)
                    }
                } else {
                    return DurationUtils.millisToRawHalves(total)
                }
            }
            // addRaw expects the millisecond count first, so the arguments are swapped when y
            // carries the millisecond bit.
            return when (xType) {
                1 -> addRaw(x shr 1, y shr 1)
                else -> addRaw(y shr 1, x shr 1)
            }
        }

        /** Adds a millisecond value [x] and a nanosecond value [y]. */
        @JvmStatic
        fun addRaw(x: Long, y: Long): Long {
            // y2 is the whole milliseconds in y, truncated toward zero. With x = 5 and y =
            // 2_500_000, total is 7 and the in-range result is nanosToRaw(7_000_000 + 500_000).
            val y2 = y / (1_000_000L)
            val total = x + y2
            // This range is roughly the nanosecond range of plus divided by 1_000_000. Beyond it
            // the sub-millisecond remainder is dropped, and the total is passed through
            // BreakEffect.constrain with the ±4611686018427387903 bounds.
            return if (total in -4611686018426L until 4611686018427L) {
                DurationUtils.nanosToRaw(total * (1_000_000L) + (y - y2 * (1000 * 1000)))
            } else {
                DurationUtils.millisToRaw(BreakEffect.constrain(total, -4611686018427387903L, 4611686018427387903L))
            }
        }

        @JvmStatic
        fun isInfinite(raw: Long): Boolean {
            return raw == INFINITE || raw == NEG_INFINITE
        }

        @JvmStatic
        fun toMillis(raw: Long): Long {
            // Millisecond encodings need only a shift. Nanosecond values, and the two infinities
            // (which are millisecond encodings too), go through convert, so infinity maps to a
            // Long extreme.
            return if ((raw.toInt() and 1) == 1 && !isInfinite(raw)) {
                raw shr 1
            } else {
                convert(raw, SettingKey.MILLISECONDS)
            }
        }

        @JvmStatic
        fun nanosecondsPart(raw: Long): Int {
            if (isInfinite(raw)) {
                return 0
            }
            // A millisecond count yields its sub-second milliseconds scaled to nanos (1234 gives
            // 234_000_000); a nanosecond count gives its sub-second remainder directly. Kotlin's %
            // keeps the sign, so negative input gives a negative part.
            val i: Long = if (raw.toInt() and 1 == 1) {
                (raw shr 1) % 1_000 * 1_000_000
            } else {
                (raw shr 1) % 1_000_000_000
            }
            return i.toInt()
        }

        @JvmStatic
        fun toStringRaw(raw: Long): String {
            if (raw == 0L) return "0s"
            if (raw == INFINITE) return "Infinity"
            if (raw == NEG_INFINITE) return "-Infinity"

            // The sign is written once up front, and every component is then computed from the
            // negated, non-negative value.
            val isNegative = raw < 0
            val priorParts = StringBuilder()
            if (isNegative) priorParts.append('-')

            val rawValue = if (raw < 0) negate(raw) else raw
            val dayCount = convert(rawValue, SettingKey.DAYS)
            val hourCount = if (isInfinite(rawValue)) 0 else (convert(
                rawValue,
                SettingKey.HOURS
            ) % 24).toInt()
            val minutesCount = if (isInfinite(rawValue)) 0 else (convert(
                rawValue,
                SettingKey.MINUTES
            ) % 60).toInt()
            val secondCount = if (isInfinite(rawValue)) 0 else (convert(
                rawValue,
                SettingKey.SECONDS
            ) % 60).toInt()
            val nsCount = nanosecondsPart(rawValue)

            val hasDays = dayCount != 0L
            val hasHours = hourCount != 0
            val hasMinutes = minutesCount != 0
            val hasSeconds = secondCount != 0 || nsCount != 0

            var numComponents = 0

            if (hasDays) {
                numComponents++
                priorParts.append(dayCount).append('d')
            }

            // Zero hours and minutes are still printed between non-zero outer parts, so one day
            // plus five seconds prints "1d 0h 0m 5s".
            if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
                if (numComponents++ > 0) {
                    priorParts.append(' ')
                }

                priorParts.append(hourCount).append('h')
            }

            if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
                if (numComponents++ > 0) {
                    priorParts.append(' ')
                }

                priorParts.append(minutesCount).append('m')
            }

            if (hasSeconds) {
                if (numComponents++ > 0) {
                    priorParts.append(' ')
                }

                // With any larger component or whole seconds present, the nanos become a 9-digit
                // seconds fraction. Otherwise the largest fitting sub-second unit is chosen, so
                // 1_500_000 ns alone prints "1.5ms".
                if (secondCount != 0 || hasDays || hasHours || hasMinutes) {
                    appendFraction(priorParts, secondCount, nsCount, 9, "s", false)
                } else if (nsCount >= 1_000_000) {
                    appendFraction(
                        priorParts,
                        nsCount / 1_000_000,
                        nsCount % 1_000_000,
                        6,
                        "ms",
                        false
                    )
                } else if (nsCount >= 1_000) {
                    appendFraction(priorParts, nsCount / 1_000, nsCount % 1_000, 3, "us", false)
                } else {
                    priorParts.append(nsCount).append("ns")
                }
            }

            if (isNegative) {
                // Multi-part negatives are parenthesised after the leading minus, e.g. "-(1h
                // 30m)"; a single part stays as "-5s".
                if (numComponents > 1) {
                    priorParts.insert(1, '(').append(')')
                }
            }
            return priorParts.toString()
        }

        @JvmStatic
        fun appendFraction(
            sb: StringBuilder,
            whole: Int,
            fractional: Int,
            fractionDigits: Int,
            unitShortName: String,
            isoZeroes: Boolean,
        ) {
            sb.append(whole)
            if (fractional != 0) {
                sb.append('.')
                // lastZeroIndex actually holds the index of the last non-zero digit, which always
                // exists here because fractional is non-zero.
                val fracString = StringUtils.padStart(fractionDigits, fractional.toString())
                val lastZeroIndex = fracString.indexOfLast { it != '0' }
                val nonZeroDigits = lastZeroIndex + 1
                // Short fractions are cut after their last non-zero digit. Longer ones, or any
                // when isoZeroes is set, are cut at the next multiple of three digits: "123450000"
                // has last non-zero index 4, (4 + 3) / 3 = 2 groups, and prints "123450".
                if (!isoZeroes && nonZeroDigits < 3) {
                    sb.append(fracString, 0, lastZeroIndex + 1)
                } else {
                    val thousandsCount = (lastZeroIndex + 3) / 3
                    val numDigits = thousandsCount * 3
                    sb.append(fracString, 0, numDigits)
                }
            }
            sb.append(unitShortName)
        }
    }
}
