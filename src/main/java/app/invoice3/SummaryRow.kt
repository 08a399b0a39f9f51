package app.invoice3

/**
 * One row of a summary block.
 *
 * @param formatted The display string of [amount].
 * @param emphasized True on rows drawn with emphasis.
 * @param ruleAbove True when a rule is drawn above this row.
 */
data class SummaryRow(
  val label: String,
  val amount: Double,
  val formatted: String,
  val emphasized: Boolean,
  val ruleAbove: Boolean,
) {
  /**
   * Uses the prefix "Row" instead of the class name. The formatted text is printed beside the raw
   * amount.
   */
  /** A rule goes above this row. */
  val dividerBefore: Boolean get() = ruleAbove

  /** This row is the bold one. */
  val highlighted: Boolean get() = emphasized

  val value: String get() = formatted

  override fun toString(): String =
    "Row(label=$label, amount=$amount, formatted=$formatted, emphasized=$emphasized, ruleAbove=$ruleAbove)"
}
