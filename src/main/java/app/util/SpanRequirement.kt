package app.util

// Moved out of DocumentNavigation.kt: a copy of Compose's span check that nothing calls.

/**
 * Zero and negative values are reported through y.a_2.a; a positive value comes back widened to
 * Long, e.g. 5 gives 5L.
 */
fun requirePositiveSpan(value: Int): Long {
    if (value <= 0) {
        y.a_2.a("The span value should be higher than 0")
    }
    return value.toLong()
}
