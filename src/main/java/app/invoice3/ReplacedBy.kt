/*
 * Pairs an optional local date string with an optional revision number.
 */
package app.invoice3

data class ReplacedBy(val dateLocal: String?, val revision: Int?) {
  /**
   * Nulls hash as zero, so revision 2 with a null date gives 62.
   */
  override fun hashCode(): Int = (revision?.hashCode() ?: 0) * 31 + (dateLocal?.hashCode() ?: 0)

  override fun toString(): String = "ReplacedBy(revision=$revision, dateLocal=$dateLocal)"
}
