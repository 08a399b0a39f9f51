package app.callbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The argument setups of the route graph's user routes (app.jobs.ui.AppNavHost): a String. */
class DefaultCallback(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
