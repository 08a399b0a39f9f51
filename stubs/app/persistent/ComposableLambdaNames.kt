// Stands in for R8's ComposableLambdaImpl under the app-package name the decompiler gave it
// (app.persistent.d_2, app.persistent.ComposableLambda), as Kotlin calls it: `d_2(block, tracked, key)`
// is composableLambdaInstance(key, tracked, block) (NAMES.md).
@file:Suppress("FunctionName", "unused")

package app.persistent

import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

fun d_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
