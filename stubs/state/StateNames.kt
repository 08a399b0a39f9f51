// Stands in for the decompiler's invented names of Compose runtime types (state.Composer,
// state.MutableState ...), as Kotlin sees them (NAMES.md); members are those of b0's names.
@file:Suppress("unused")

package state

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>
typealias State = androidx.compose.runtime.State<Any?>
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap
typealias CompositionLocalKey = androidx.compose.runtime.ProvidableCompositionLocal<Any?>
