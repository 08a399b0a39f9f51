/*
 * Configures Navigation builder objects according to an integer kind. Most kinds mark a route
 * argument as a string, while kinds 3, 17 and 18 set whether a popUpTo target is removed as well.
 * An instance is passed where the navigation DSL expects a builder lambda. The kind chosen at
 * construction must therefore match the builder type the caller hands in, or the cast fails with
 * ClassCastException.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * The class implements `(Any) -> Unit` instead of a typed receiver lambda, so one class can serve
 * both NavArgumentBuilder and PopUpToBuilder; the cast in each branch decides the type.
 */
class NavArgumentConfig2(private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Kinds outside 0 to 28, negative ones included, fall to the else branch and are treated
        // as string arguments.
        when (kind) {
            0 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            1 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            2 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            // Setting `inclusive = true` also pops the popUpTo destination itself, not just the
            // entries above it.
            3 -> run {
    (p1 as PopUpToBuilder).inclusive = true
}
            4 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            5 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            6 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            7 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            8 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            9 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            10 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            11 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            12 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            13 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            14 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            15 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            16 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            // This is the only kind that keeps the popUpTo destination on the stack and removes
            // just the entries above it.
            17 -> run {
    (p1 as PopUpToBuilder).inclusive = false
}
            18 -> run {
    (p1 as PopUpToBuilder).inclusive = true
}
            19 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            20 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            21 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            22 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            23 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            24 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            25 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            26 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            27 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            28 -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
            else -> run {
    (p1 as NavArgumentBuilder).type = NavType.StringType
}
        }
    }
}
