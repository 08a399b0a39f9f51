// Stands in for R8's ComposableLambdaImpl constructor (j0.d_2) as Java calls it:
// `new j0.d_2(block, tracked, key)` is composableLambdaInstance(key,
// tracked, block), to which every member hands on (NAMES.md).
@file:Suppress("ClassName", "unused")

package j0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// A block that is a ComposableLambda already (a composable lambda value the Compose compiler made a
// singleton of, as LambdaBodies' are) is handed on as it is: wrapped again, it would be cast to FunctionN.
class d_2(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
