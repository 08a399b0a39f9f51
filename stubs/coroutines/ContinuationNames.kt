// Stands in for the decompiler's invented name coroutines.Continuation (kotlin.coroutines.Continuation),
// as Kotlin sees it (NAMES.md).
@file:Suppress("unused")

package coroutines

typealias Continuation = kotlin.coroutines.Continuation<Any?>
