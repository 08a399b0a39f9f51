/*
 * Wraps a LocalDate, serialized through LocalDateSerializer, and delegates ordering, equality,
 * hashing and text to it.
 */
package app.time

import app.serial.time.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateSerializer::class)
class DateValue(val date: LocalDate) : Comparable<DateValue> {
    companion object {
        val MIN = DateValue(LocalDate.MIN)
        val MAX = DateValue(LocalDate.MAX)
    }

    /**
     * Ordering follows the calendar, so MIN sorts at or before every value and MAX at or after.
     */
    override fun compareTo(other: DateValue): Int = date.compareTo(other.date)

    override fun equals(other: Any?): Boolean =
        this === other || (other is DateValue && date == other.date)

    override fun hashCode(): Int = date.hashCode()

    override fun toString(): String = date.toString()
}
