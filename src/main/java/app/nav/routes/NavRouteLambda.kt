/*
 * A single callable whose kind, fixed at construction, picks one builder body for the Navigation
 * DSL. Most kinds mark a NavArgumentBuilder as a string argument, and kind 28 marks it boolean.
 * Kinds 10 and 16 set launchSingleTop on a NavOptionsBuilder. Kinds 11 and 13 also pop back to the
 * job-detail route, using kinds 12 and 14 as their pop-up bodies. Kind 15 takes a regex
 * MatchResult, and every other kind returns Unit.
 */
package app.nav.routes

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

// Argument, navigation-option and pop-up builder bodies, chosen by kind
class NavRouteLambda(private val kind: Int) : (Any?) -> Any {
    /**
     * The unchecked casts of new NavRouteLambda instances to receiver function types succeed at
     * runtime, because both erase to the same Function1 interface.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any {
        // Each branch casts p0 to the builder type its kind expects, so passing the wrong builder
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val options = p0 as NavArgumentBuilder
                // StringType puts the value into the entry's arguments as a String, which is why
                // JobNavComposable can read accountId and jobId with getString.
                options.type = NavType.StringType
                return Unit
            }
            1 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            2 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            3 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            4 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            5 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            6 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            7 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            8 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            9 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            10 -> {
                val options = p0 as NavOptionsBuilder
                // With launchSingleTop, navigating to the route already on top reuses that entry
                // instead of stacking a second copy.
                options.launchSingleTop = true
                return Unit
            }
            11 -> {
                val options = p0 as NavOptionsBuilder
                // This pops the back stack down to the entry registered under this route pattern.
                // Because kind 12 makes the pop inclusive, the job-detail entry itself is removed
                // too, and the new destination takes its place.
                options.popUpTo(
                    "finance/job-detail/{accountId}/{jobId}",
                    NavRouteLambda(12) as PopUpToBuilder.() -> Unit
                )
                options.launchSingleTop = true
                return Unit
            }
            12 -> {
                val popUpToBuilder = p0 as PopUpToBuilder
                // Setting inclusive to true removes the matched entry along with everything above
                // it.
                popUpToBuilder.inclusive = true
                return Unit
            }
            13 -> {
                val options = p0 as NavOptionsBuilder
                // This is the same pop-and-single-top body as kind 11, paired with kind 14 instead
                // of 12.
                options.popUpTo(
                    "finance/job-detail/{accountId}/{jobId}",
                    NavRouteLambda(14) as PopUpToBuilder.() -> Unit
                )
                options.launchSingleTop = true
                return Unit
            }
            14 -> {
                val popUpToBuilder = p0 as PopUpToBuilder
                popUpToBuilder.inclusive = true
                return Unit
            }
            // Returns the match's last character rather than Unit (ktor's private unescape of an
            // auth header's quoted value).
            15 -> {
                val argument = p0 as MatchResult
                // A match whose value is two characters, such as a backslash followed by a quote,
                // yields just the quote, and an empty match yields an empty string.
                return argument.value.takeLast(1)
            }
            16 -> {
                val options = p0 as NavOptionsBuilder
                options.launchSingleTop = true
                return Unit
            }
            17 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            18 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            19 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            20 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            21 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            22 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            23 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            24 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            25 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            26 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            27 -> {
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
            28 -> {
                val options = p0 as NavArgumentBuilder
                // BoolType parses the value as a Boolean rather than keeping it as text.
                options.type = NavType.BoolType
                return Unit
            }
            else -> {
                // Any kind not listed above, including negatives, falls back to a plain string
                // argument.
                val options = p0 as NavArgumentBuilder
                options.type = NavType.StringType
                return Unit
            }
        }
    }
}
