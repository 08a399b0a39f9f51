/*
 * Abstract lookup contract plus a check for a PropertyReference lacking a getter.
 */
package app.util

abstract class PropertyAccessor {

    abstract fun lookup(name: String, input: List<Any?>): List<Any?>

    companion object {
        fun PropertyReference.hasNoGetter(): Boolean = getter === null
    }
}
