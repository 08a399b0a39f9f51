// Stands in for R8's names of Kotlin's function types (E6.a_2 = Function0 ... E6.q_2 = Function5),
// as Kotlin sees them (NAMES.md).
@file:Suppress("unused")

package E6

typealias a_2 = () -> Any?
typealias k_2 = (Any?) -> Any?
typealias n_2 = (Any?, Any?) -> Any?
typealias o_2 = (Any?, Any?, Any?) -> Any?
typealias p_2 = (Any?, Any?, Any?, Any?) -> Any?
typealias q_2 = (Any?, Any?, Any?, Any?, Any?) -> Any?
typealias Function2 = (Any?, Any?) -> Any?
typealias ValueCallback = (Any?) -> Any?
