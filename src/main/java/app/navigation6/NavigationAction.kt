/*
 * One function object stands in for many small navigation configuration lambdas, and the kind
 * given at construction picks which one it is. Most kinds configure a NavArgumentBuilder, marking
 * a route argument as a string and sometimes giving it a default. Kinds 9 to 11 instead configure
 * a NavOptionsBuilder to pop the back stack to a fixed route. Each branch casts obj unchecked, so
 * the caller must pass the builder type its kind expects or get a ClassCastException.
 */
package app.navigation6

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

class NavigationAction(
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            // Kind 0 sets a type but no default, so the argument must be present in the route;
            // kinds 7, 8, 14 to 28 and any unlisted kind behave the same way.
            0 -> (obj as NavArgumentBuilder).type = NavType.StringType
            // An empty-string default lets the route be opened without this argument; kinds 3 to 6
            // repeat this exact setup.
            1 -> {
                val builder = obj as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
            }
            // This branch matches kind 1 except that its default string is not empty.
            2 -> {
                val builder = obj as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = "ea"
            }
            3 -> {
                val builder = obj as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
            }
            4 -> {
                val builder = obj as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
            }
            5 -> {
                val builder = obj as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
            }
            6 -> {
                val builder = obj as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
            }
            7 -> (obj as NavArgumentBuilder).type = NavType.StringType
            8 -> (obj as NavArgumentBuilder).type = NavType.StringType
            // With a route and no extra block, popUpTo removes the destinations above that route
            // but keeps the route itself on the stack.
            9 -> (obj as NavOptionsBuilder).popUpTo("materials/common")
            10 -> (obj as NavOptionsBuilder).popUpTo("materials/common")
            11 -> (obj as NavOptionsBuilder).popUpTo("inventory")
            // Kind 12 is a copy of Compose's own global snapshot write-observer fan-out; only the
            // runtime registers it, and its lock and observer list are private to the runtime, so
            // nothing here builds it and it does nothing.
            12 -> Unit
            // Like kind 12, this accepts any object, null included, because it never casts.
            13 -> Unit
            14 -> (obj as NavArgumentBuilder).type = NavType.StringType
            15 -> (obj as NavArgumentBuilder).type = NavType.StringType
            16 -> (obj as NavArgumentBuilder).type = NavType.StringType
            17 -> (obj as NavArgumentBuilder).type = NavType.StringType
            18 -> (obj as NavArgumentBuilder).type = NavType.StringType
            19 -> (obj as NavArgumentBuilder).type = NavType.StringType
            20 -> (obj as NavArgumentBuilder).type = NavType.StringType
            21 -> (obj as NavArgumentBuilder).type = NavType.StringType
            22 -> (obj as NavArgumentBuilder).type = NavType.StringType
            23 -> (obj as NavArgumentBuilder).type = NavType.StringType
            24 -> (obj as NavArgumentBuilder).type = NavType.StringType
            25 -> (obj as NavArgumentBuilder).type = NavType.StringType
            26 -> (obj as NavArgumentBuilder).type = NavType.StringType
            27 -> (obj as NavArgumentBuilder).type = NavType.StringType
            28 -> (obj as NavArgumentBuilder).type = NavType.StringType
            else -> (obj as NavArgumentBuilder).type = NavType.StringType
        }
    }
}
