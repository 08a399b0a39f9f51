/*
 * One labeled summary amount, with a flag for a rule above it.
 */
package app.invoice3

data class SummaryEntry(val label: String, val amount: Double, val ruleAbove: Boolean) {
  override fun toString(): String = "Entry(label=$label, amount=$amount, ruleAbove=$ruleAbove)"
}
