// Stands in for R8's names of androidx.navigation (2.9.0) types and members as Kotlin files name
// them (NAMES.md): Y1.z_2 is NavHostController, Y1.x_2 NavGraphBuilder, Y1.j_2 NavBackStackEntry,
// Y1.D_2 NavOptionsBuilder, Y1.N_2 PopUpToBuilder; the members are extension members that hand on
// to the real ones.
package Y1

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias z_2 = androidx.navigation.NavHostController
typealias x_2 = androidx.navigation.NavGraphBuilder
typealias j_2 = androidx.navigation.NavBackStackEntry
typealias D_2 = NavOptionsBuilder
typealias N_2 = PopUpToBuilder

/** NavController.navigate(route, builder). */
fun NavController.b(route: String, builder: (NavOptionsBuilder) -> Any?) = navigate(route) { builder(this) }

/** NavController.navigateUp(). */
fun NavController.d(): Boolean = navigateUp()

/** NavController.popBackStack(). */
fun NavController.e(): Boolean = popBackStack()

/** NavOptionsBuilder.launchSingleTop. */
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }

/** NavOptionsBuilder.restoreState. */
var NavOptionsBuilder.c: Boolean
    get() = restoreState
    set(value) { restoreState = value }

/** NavOptionsBuilder.popUpTo(route, builder). */
fun NavOptionsBuilder.b(route: String, builder: (PopUpToBuilder) -> Any?) = popUpTo(route) { builder(this) }

/** NavOptionsBuilder.popUpTo(id, builder). */
fun NavOptionsBuilder.a(id: Int, builder: (PopUpToBuilder) -> Any?) = popUpTo(id) { builder(this) }

/** PopUpToBuilder.inclusive. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }

/** PopUpToBuilder.saveState. */
var PopUpToBuilder.b: Boolean
    get() = saveState
    set(value) { saveState = value }
