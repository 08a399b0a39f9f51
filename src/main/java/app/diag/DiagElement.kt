/*
 * One recognized text element with its box and derived text size.
 */
package app.diag

data class DiagElement(val text: String, val box: IntArray, val textSize: Int)
