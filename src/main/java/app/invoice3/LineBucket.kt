/*
 * Immutable pairing of a bucket's display label with its collected lines.
 */
package app.invoice3

data class LineBucket(val display: String, val lines: List<Any>) {
  override fun toString(): String = "Bucket(display=$display, lines=$lines)"
}
