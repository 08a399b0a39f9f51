/*
 * Wraps a LocalTime, serialized through LocalTimeSerializer, and delegates ordering, equality,
 * hashing and text to it.
 */
package app.time

import app.serial.time.LocalTimeSerializer
import java.time.LocalTime
import kotlinx.serialization.Serializable

@Serializable(with = LocalTimeSerializer::class)
class TimeValue(val time: LocalTime) : Comparable<TimeValue> {
    companion object {
        /**
         * MIN is midnight and MAX is 23:59:59.999999999, the bounds that LocalTime itself defines.
         */
        val MIN = TimeValue(LocalTime.MIN)
        val MAX = TimeValue(LocalTime.MAX)
    }

    override fun compareTo(other: TimeValue): Int = time.compareTo(other.time)

    override fun equals(other: Any?): Boolean =
        this === other || (other is TimeValue && time == other.time)

    override fun hashCode(): Int = time.hashCode()

    override fun toString(): String = time.toString()
}
