// Stands in for b0's state types in their generic form, for decompiled Kotlin files that name them
// with a type argument (`Y_2<String>`): such a file imports b0.generic.Y_2 where it imported b0.Y_2.
// b0.Y_2, o0_2, h0_2 and F_2 are MutableState, b0.S0 State (NAMES.md).
package b0.generic

typealias Y_2<T> = androidx.compose.runtime.MutableState<T>
typealias o0_2<T> = androidx.compose.runtime.MutableState<T>
typealias h0_2<T> = androidx.compose.runtime.MutableState<T>
typealias S0<T> = androidx.compose.runtime.State<T>
