// Stands in for R8's ComposableLambdaImpl under the app-package name the decompiler gave it
// (app.persistent.d_2), as Java calls it: `new d_2(block, tracked, key)` is
// composableLambdaInstance(key, tracked, block), to which every member hands on (NAMES.md).
@file:Suppress("ClassName", "unused")

package app.persistent

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// A block that is itself a composable lambda (a Kotlin `@Composable` lambda written for the build)
// is handed on as it is: wrapping it again would call it as a plain Function3, which it is not.
class d_2(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
