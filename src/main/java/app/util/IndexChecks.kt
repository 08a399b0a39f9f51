/*
 * Checks element, position and range indexes against a size, and throws IndexOutOfBoundsException
 * with a message naming the bound that failed. A negative size raises IllegalArgumentException
 * instead, but only once a non-negative index has already failed. Messages are built with
 * MessageFormats.lenientFormat and %s placeholders.
 */
package app.util

object IndexChecks {
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indexes are 0 to size-1; for example, index 3 with size 3 fails with
        // "index (3) must be less than size (3)".
        if (index !in 0 until size) {
            val message: String = if (index >= 0) {
                if (size < 0) throw IllegalArgumentException(
                    "negative size: " + size
                )
                MessageFormats.lenientFormat(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size
                )
            } else {
                MessageFormats.lenientFormat(
                    "%s (%s) must not be negative",
                    "index",
                    index
                )
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // A position may equal size, so index 3 passes for size 3.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(
                badPositionIndex(
                    index,
                    size,
                    "index"
                )
            )
        }
    }

    @JvmStatic
    fun checkRangeIndexes(start: Int, end: Int, size: Int) {
        // Start is reported first if it is outside 0..size, then end, and only when both lie in
        // range is their order blamed.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start in 0..size) {
                    if (end in 0..size) {
                        MessageFormats.lenientFormat(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
            )
        }
    }

    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, desc: String): String {
        // A negative index is reported before size is checked, so a negative size goes unnoticed
        // in that case.
        return if (index < 0) {
            MessageFormats.lenientFormat(
                "%s (%s) must not be negative",
                desc,
                index
            )
        } else if (size < 0) {
            throw IllegalArgumentException(
                "negative size: " + size
            )
        } else {
            MessageFormats.lenientFormat(
                "%s (%s) must not be greater than size (%s)",
                desc,
                index,
                size
            )
        }
    }

    @JvmStatic
    fun toSpan(q: G2.q_2): G2.j_2 = G2.j_2(q.a, q.t)
}
