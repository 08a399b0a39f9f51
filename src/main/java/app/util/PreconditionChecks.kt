/*
 * Throws IndexOutOfBoundsException with a readable message when an element index, or a start/end
 * position range, falls outside a size. Messages are built through VelocityTracker.formatLenient.
 * A negative size raises IllegalArgumentException while the message is being built, so that
 * exception escapes instead.
 */
package app.util

import app.repository.CommonUtils
import kotlin.reflect.KProperty

object PreconditionChecks {

    /**
     * The property argument is ignored; the call just returns invoke()'s result.
     */
    fun SuspendAction.invokeCall(p: KProperty<*>): Any? = invoke()

    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                if (index < 0) {
                    VelocityTracker.formatLenient("%s (%s) must not be negative", "index", index)
                } else if (size >= 0) {
                    VelocityTracker.formatLenient(
                        "%s (%s) must be less than size (%s)", "index", index, size
                    )
                } else {
                    // Reached only when index >= size and size is negative (e.g. index 0, size
                    // -1), so this exception escapes before the IndexOutOfBoundsException is
                    // created.
                    throw IllegalArgumentException(CommonUtils.appendIntToString(size, "negative size: "))
                }
            )
        }
    }

    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // A valid range satisfies 0 <= start <= end <= size. For example, start 2, end 1, size 5
        // reaches the last branch and reports end less than start.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    badPositionIndex(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionIndex(end, size, "end index")
                } else {
                    VelocityTracker.formatLenient(
                        "end index (%s) must not be less than start index (%s)", end, start
                    )
                }
            )
        }
    }

    /**
     * Position indexes may equal size, unlike element indexes, so only a value above size is
     * reported as too large.
     */
    fun badPositionIndex(index: Int, size: Int, desc: String): String {
        if (index < 0) {
            return VelocityTracker.formatLenient("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            throw IllegalArgumentException(CommonUtils.appendIntToString(size, "negative size: "))
        }
        return VelocityTracker.formatLenient(
            "%s (%s) must not be greater than size (%s)", desc, index, size
        )
    }
}
