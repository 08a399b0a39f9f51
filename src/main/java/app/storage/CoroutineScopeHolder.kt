package app.storage

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Simple [CoroutineScope] wrapper that can be closed.
 *
 * When [close] is invoked the underlying coroutine context is cancelled,
 * preventing further work from being scheduled.
 */
class CoroutineScopeHolder(
    /**
     * Coroutine context backing this scope.
     */
    val context: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * Supply the coroutine context for this scope.
     *
     * @return The [CoroutineContext] tied to this holder.
     */
    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * Cancel the backing [context] so no further work is performed.
     */
    override fun close() {
        // Cancels the Job held in the context, stopping every coroutine launched from this scope;
        // with no Job in the context this does nothing.
        coroutineContext.cancel()
    }
}
