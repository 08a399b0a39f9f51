// Stands in for R8's name of kotlin.coroutines.Continuation (s6.d_2), as Kotlin sees it (NAMES.md).
@file:Suppress("unused")

package s6

typealias d_2 = kotlin.coroutines.Continuation<Any?>
