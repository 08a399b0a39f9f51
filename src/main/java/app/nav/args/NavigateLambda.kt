/*
 * Builds a route string from the account id and the given value and passes it to the navigation
 * controller, with kind choosing the route pattern. Several kinds share a pattern: 2, 3 and 5 open
 * detail, 0 and 6 open event edit, and 7 to 9 open a timeclock entry.
 */
package app.nav.args

import androidx.navigation.NavController

// Navigation callback; [kind] selects the route built from the account and the argument.
class NavigateLambda(
    @JvmField val navigator: NavController,
    @JvmField val accountId: String,
    @JvmField val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is placed in the route as given. Any kind not listed, such as 10, puts it in a
        // date query instead of a path segment, so account a1 and value v give
        // timeclock/manual/a1?date=v.
        when (kind) {
            0 -> navigator.navigate("schedule/event/edit/$accountId/$value")
            1 -> navigator.navigate("schedule/crew/$accountId/$value")
            2 -> navigator.navigate("schedule/detail/$accountId/$value")
            3 -> navigator.navigate("schedule/detail/$accountId/$value")
            4 -> navigator.navigate("schedule/day/$accountId/$value")
            5 -> navigator.navigate("schedule/detail/$accountId/$value")
            6 -> navigator.navigate("schedule/event/edit/$accountId/$value")
            7 -> navigator.navigate("timeclock/entry/$accountId/$value")
            8 -> navigator.navigate("timeclock/entry/$accountId/$value")
            9 -> navigator.navigate("timeclock/entry/$accountId/$value")
            else -> navigator.navigate("timeclock/manual/$accountId?date=$value")
        }
    }
}
