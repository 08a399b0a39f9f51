package app.timeclock.ui


/** Returns a one-argument callback built on [action]; [kind] selects how the argument is handled. */
fun adapter(kind: Int, action: () -> Any?): (Any?) -> Any? = { arg ->
    when (kind) {
        0 -> {
            // Each cast throws ClassCastException on a wrong argument type. Apart from the cast,
            // the argument is unused here.
            arg as Boolean
            action()
            Unit
        }
        1 -> {
            arg as Boolean
            action()
            Unit
        }
        else -> {
            // Any other kind, negatives included, behaves like kinds 0 and 1 (kinds 2 to 13 stand in
            // ActionAdapter.2.kt, out of the build).
            arg as Boolean
            action()
            Unit
        }
    }
}
