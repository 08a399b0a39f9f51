// Stands in for R8's ComposableLambdaImpl under the app-package name the decompiler gave it
// (app.persistent.d_2, app.persistent.ComposableLambda), as Kotlin and Java call it: `d_2(block, tracked, key)`
// (Java `new d_2(..)`) is composableLambdaInstance(key, tracked, block), to which every member hands on
// (NAMES.md).
@file:Suppress("ClassName", "unused")

package app.persistent

import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

class d_2(block: Any, tracked: Boolean, key: Int) : ComposableLambda by composableLambdaInstance(key, tracked, block)
