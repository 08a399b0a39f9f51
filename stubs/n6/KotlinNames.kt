// Stands in for R8's names of the Kotlin standard library's basic types as Kotlin sees them: n6.l_2
// is Pair, n6.r_2 Triple, n6.f_2 Function (NAMES.md); n6.F_2 (Unit) is the Java class beside this file.
@file:Suppress("ObjectPropertyName", "unused")

package n6

typealias Unit = kotlin.Unit
typealias l_2 = Pair<Any?, Any?>
typealias r_2 = Triple<Any?, Any?, Any?>
typealias f_2 = Function<Any?>
typealias k_2 = NotImplementedError

val Pair<*, *>.e: Any? get() = first
val Pair<*, *>.h: Any? get() = second
