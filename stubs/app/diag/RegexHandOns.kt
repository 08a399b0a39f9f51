// Hand-on for an R8 name of kotlin.text.Regex that the shelf-label scanner calls (NAMES.md).
package app.diag

/** `Regex.a(input)` is `Regex.containsMatchIn(input)`. */
internal fun Regex.a(input: CharSequence): Boolean = containsMatchIn(input)
