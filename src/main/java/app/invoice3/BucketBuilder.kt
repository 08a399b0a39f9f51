/*
 * Holds a bucket's display label while lines are appended to its mutable list.
 */
package app.invoice3

class BucketBuilder(val display: String) {
  val lines = ArrayList<Any>()
}
