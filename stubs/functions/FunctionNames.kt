// Stands in for the decompiler's invented names of Kotlin's function types (functions.Function0 ...),
// as Kotlin sees them (NAMES.md).
@file:Suppress("unused")

package functions

typealias Function0 = () -> Any?
typealias Function1 = (Any?) -> Any?
typealias ValueCallback = (Any?) -> Any?
typealias Function2 = (Any?, Any?) -> Any?
typealias Function3 = (Any?, Any?, Any?) -> Any?
typealias ComposableContent<A, B> = @androidx.compose.runtime.Composable (A, B) -> Unit
