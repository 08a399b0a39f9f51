/*
 * An IllegalArgumentException for invalid time values whose constructors pass only a message and a
 * cause to the superclass.
 */
package app.time

class InvalidTimeException : IllegalArgumentException {
    constructor(message: String) : super(message)

    constructor(cause: Exception?, message: String) : super(message, cause)

    /** The [code] argument is not used. */
    constructor(message: String?, code: Int) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
