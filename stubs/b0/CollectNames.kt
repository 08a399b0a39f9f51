// Stands in for the compiled form of Compose's Flow.collectAsState (androidx.compose.runtime 1.8.2)
// as decompiled Kotlin calls it: collectAsState(initial, context, composer, changed, defaults), a
// null context being the default one; it hands on to the real collectAsState (b0.s_2.f).
package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<R> =
    s_2.f<R>(this, initial, context ?: EmptyCoroutineContext, composer, changed, defaults)
