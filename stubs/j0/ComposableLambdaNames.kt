// Stands in for R8's ComposableLambdaImpl constructor (j0.d_2) as Kotlin calls it:
// `j0.d_2(block, tracked, key)` is composableLambdaInstance(key, tracked, block) (NAMES.md).
@file:Suppress("FunctionName", "unused")

package j0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun d_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
