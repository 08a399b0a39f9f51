/*
 * Wraps System.currentTimeMillis as a function object, shared through CURRENT_TIME.
 */
package app.media

class CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        val CURRENT_TIME = CurrentTimeMillisFunction()
    }
}
