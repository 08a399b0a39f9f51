package app.jobs.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument setups of the route graph's purchase, payment and deposit routes
 * (AppNavHost); [kind] is the setup.
 * Each types its argument as a String.
 */
class PaymentRouteArgument(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        // The optional query arguments (depositId 19, approvedLineId 23 and 29), which callers
        // leave out of the route: nullable, null when absent.
        if (kind == 19 || kind == 23 || kind == 29) {
            builder.nullable = true
            builder.defaultValue = null
        }
    }
}
