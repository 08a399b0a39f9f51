/*
 * Rethrows read failures with the file attached, and binds an argument array to a binder by
 * position and runtime type.
 */
package app.util

import java.io.File
import java.io.IOException

// I/O failures other than J1.b_2 are rethrown with details about the file.
suspend fun readFileOrThrow(path: File, block: suspend () -> Any?) = try {
    block()
} catch (e: IOException) {
    if (e is J1.b_2) throw e else throw n5.h3_2.b(path, e)
}

fun bindArgs(binder: n2.f_2, args: Array<out Any?>?) {
    if (args != null) {
        for ((i, arg) in args.withIndex()) {
            // Binder positions are 1-based, so the first argument binds at index 1.
            val index = i + 1
            // Float widens to Double; Int, Short and Byte widen to Long; Boolean binds as 1 or 0.
            // Any other type throws before later arguments are bound, so earlier bindings stay in
            // place.
            when (arg) {
                null -> binder.f(index)
                is ByteArray -> binder.d(arg, index)
                is Float -> binder.e(arg.toDouble(), index)
                is Double -> binder.e(arg, index)
                is Long -> binder.b(arg, index)
                is Int -> binder.b(arg.toLong(), index)
                is Short -> binder.b(arg.toLong(), index)
                is Byte -> binder.b(arg.toLong(), index)
                is String -> binder.m(index, arg)
                is Boolean -> binder.b(if (arg) 1L else 0L, index)
                else -> throw IllegalArgumentException(
                    "Cannot bind $arg at index $index " +
                        "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, " +
                        "Byte, String"
                )
            }
        }
    }
}
