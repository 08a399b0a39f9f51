// Stands in for R8's name of androidx.navigation (2.9.0)'s NavController.navigate(route, builder)
// as Java files call it (NAMES.md): `Y1.NavNamesKt.b(nav, route, fn)`, where fn is one of the app's
// merged lambdas, which Java cannot hand to navigate's `NavOptionsBuilder.() -> Unit` as it is.
package Y1

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** NavController.navigate(route, builder). */
fun NavController.b(route: String, builder: (NavOptionsBuilder) -> Any?) = navigate(route) { builder(this) }
