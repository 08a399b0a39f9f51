/*
 * Configures one navigation argument from a numeric variant. Variant 28 gives a nullable string
 * that defaults to null, variant 9 gives a boolean, and any other value, such as 0, gives a plain
 * string type.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// One shared argument setup; [variant] selects which configuration is applied.
class NavArgumentConfig(val variant: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (variant) {
            28 -> {
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
            9 -> builder.type = NavType.BoolType
            else -> builder.type = NavType.StringType
        }
    }
}
