// Stands in for the decompiler's invented names units.Unit (kotlin.Unit) and units.IntPair (Pair),
// as Kotlin sees them (NAMES.md); `units.Unit.INSTANCE` is the Unit instance.
@file:Suppress("unused")

package units

typealias Unit = kotlin.Unit
typealias IntPair = Pair<Any?, Any?>

val kotlin.Unit.INSTANCE: kotlin.Unit get() = kotlin.Unit
