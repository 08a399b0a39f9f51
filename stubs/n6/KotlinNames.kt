// Stands in for R8's names of the Kotlin standard library's basic types as Kotlin sees them: n6.F_2
// is Unit (`n6.F_2.a` the instance), n6.l_2 Pair, n6.r_2 Triple, n6.f_2 Function (NAMES.md).
@file:Suppress("ObjectPropertyName", "unused")

package n6

typealias F_2 = Unit
typealias Unit = kotlin.Unit
typealias l_2 = Pair<Any?, Any?>
typealias r_2 = Triple<Any?, Any?, Any?>
typealias f_2 = Function<Any?>
typealias k_2 = NotImplementedError

val kotlin.Unit.a: kotlin.Unit get() = kotlin.Unit
val Pair<*, *>.e: Any? get() = first
val Pair<*, *>.h: Any? get() = second
