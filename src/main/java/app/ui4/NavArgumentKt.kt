/*
 * Builds a NamedNavArgument by running the caller's lambda on a fresh NavArgumentBuilder and then
 * reading the settings it collected. If no type was set explicitly, the type is inferred from the
 * default value. Primitives and their arrays map directly, and a String or absent default becomes
 * StringType. Other defaults are checked in order: String arrays, Parcelable or Serializable
 * arrays, Parcelable, Enum, then Serializable.
 */
package app.ui4

import android.os.Parcelable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument {
    val argumentBuilder = NavArgumentBuilder()

    // The lambda must run first, because every value read below comes from what it set on the
    // builder.
    builder(argumentBuilder)

    val sharedArgument = argumentBuilder.builder
    // Resolve the navigation type, inferring it from the default value when none was set
    val resolvedType: NavType<*> = sharedArgument.type ?: run {
        val defaultValue = sharedArgument.defaultValue
        // A non-String default matched by no branch gives null, which sends the check to the
        // object cases after the elvis.
        when (defaultValue) {
            is Int -> NavType.IntType
            is IntArray -> NavType.IntArrayType
            is Long -> NavType.LongType
            is LongArray -> NavType.LongArrayType
            is Float -> NavType.FloatType
            is FloatArray -> NavType.FloatArrayType
            is Boolean -> NavType.BoolType
            is BooleanArray -> NavType.BoolArrayType
            is String, null -> NavType.StringType
            else -> null
        } ?: if (defaultValue is Array<*> && defaultValue.isArrayOf<String>()) {
            NavType.StringArrayType
        } else {
            // Cannot be null here, because a null default already matched StringType above.
            val value = defaultValue!!
            if (value.javaClass.isArray &&
                Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!)
            ) {
                NavType.ParcelableArrayType(value.javaClass.componentType as Class<Parcelable>)
            } else if (value.javaClass.isArray &&
                Serializable::class.java.isAssignableFrom(value.javaClass.componentType!!)
            ) {
                NavType.SerializableArrayType(value.javaClass.componentType as Class<Serializable>)
            } else if (value is Parcelable) {
                NavType.ParcelableType(value.javaClass)
            } else if (value is Enum<*>) {
                // Enums are Serializable, so this check must come before the Serializable branch;
                // an enum default therefore gets EnumType, not SerializableType.
                NavType.EnumType(value.javaClass as Class<Enum<*>>)
            } else if (value is Serializable) {
                NavType.SerializableType(value.javaClass as Class<Serializable>)
            } else {
                // A default of any other type, with no explicit type set, makes building the
                // argument fail.
                throw IllegalArgumentException(
                    "Object of type ${value.javaClass.name} is " +
                        "not supported for navigation arguments."
                )
            }
        }
    }

    // Create the argument instance
    val argument = NavArgument(
        resolvedType,
        sharedArgument.isNullable,
        sharedArgument.defaultValue,
        sharedArgument.defaultValuePresent
    )

    // Map the argument to the provided name
    return NamedNavArgument(name, argument)
}
