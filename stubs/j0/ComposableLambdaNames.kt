// Stands in for R8's ComposableLambdaImpl constructor (j0.d_2) as Kotlin and Java call it:
// `j0.d_2(block, tracked, key)` / `new j0.d_2(block, tracked, key)` is composableLambdaInstance(key,
// tracked, block), to which every member hands on (NAMES.md).
@file:Suppress("ClassName", "unused")

package j0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class d_2(block: Any, tracked: Boolean, key: Int) : ComposableLambda by composableLambdaInstance(key, tracked, block)
