/*
 * Coroutine step that picks a TaggedWrapper operation for key by variant: 0 and 1 call
 * ensureButtons, and any other value calls resetButtons.
 */
package app.dashboard

import app.dashboard.wrap.TaggedWrapper
import kotlinx.coroutines.CoroutineScope

class RepositoryCallSuspend(
    private val state: TaggedWrapper,
    private val key: String,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            0 -> state.ensureButtons(key)
            1 -> state.ensureButtons(key)
            else -> state.resetButtons(key)
        }
    }
}
