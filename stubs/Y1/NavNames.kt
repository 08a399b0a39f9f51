// Stands in for R8's names of androidx.navigation types as Kotlin files name them: Y1.z_2 is
// NavHostController, Y1.x_2 NavGraphBuilder (NAMES.md).
package Y1

typealias z_2 = androidx.navigation.NavHostController
typealias x_2 = androidx.navigation.NavGraphBuilder
