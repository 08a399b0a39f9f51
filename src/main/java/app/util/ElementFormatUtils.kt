/*
 * Keeps only the digits of a possibly null string and groups them as a phone number.
 */
package app.util

fun String?.formatDigitsAsPhone(): String {
    val digits = (this ?: "").filter { it.isDigit() }
    return when (digits.length) {
        0 -> ""
        1, 2, 3 -> "($digits)"
        4, 5, 6 -> "(${digits.substring(0, 3)})${digits.substring(3)}"
        else -> "(${digits.substring(0, 3)})${digits.substring(3, 6)}-${digits.substring(6)}"
    }
}
