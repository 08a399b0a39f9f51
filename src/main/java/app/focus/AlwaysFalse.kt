/*
 * A reusable singleton predicate that ignores context and always returns false.
 */
package app.focus

object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
