package app.navigation3

import androidx.navigation.NavOptionsBuilder
import app.navigation5.NavArgumentConfig2
import app.navigation5.NavMiscLambda

/**
 * One class serves many callbacks. kind picks the call, and accountId and jobId are always passed
 * through as its first two arguments, whatever that call takes them to mean. Its query kinds (0 to
 * 21, 25 and on) stand in QueryCallback.2.kt, out of the build.
 */
class QueryCallback(
    val kind: Int,
    val accountId: String,
    val jobId: String,
) : (Any?) -> Any? {
  /**
   * conn is cast to the type the chosen branch needs, so pairing a kind with the wrong conn type
   * throws ClassCastException.
   */
  override fun invoke(conn: Any?): Any? =
      when (kind) {
        // Kinds 22 to 24 treat conn as NavOptionsBuilder, build a route from both ids, and return Unit instead
        // of a query result.
        22 -> {
          (conn as NavOptionsBuilder).popUpTo("job/$accountId/$jobId")
          Unit
        }
        23 -> {
          conn as NavOptionsBuilder
          // For example, accountId "a1" and jobId "j9" give "job/a1/j9".
          conn.popUpTo("job/$accountId/$jobId") { NavArgumentConfig2(17)(this) }
          Unit
        }
        24 -> {
          conn as NavOptionsBuilder
          conn.popUpTo("addJobTask/$accountId/$jobId") { NavMiscLambda(7)(this) }
          Unit
        }
        else -> Unit
      }
}
