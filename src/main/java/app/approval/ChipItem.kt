/*
 * Pairs a chip's key with its label, compared by value.
 */
package app.approval

data class ChipItem(val key: String, val label: String)
