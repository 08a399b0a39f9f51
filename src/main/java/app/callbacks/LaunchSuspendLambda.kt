package app.callbacks

import app.relocation.ViewportRequester
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that asks [requester] to bring its whole target into view. */
class LaunchSuspendLambda(
    val requester: ViewportRequester,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind makes the same call, so kind does not change behavior; null asks for the
        // whole target.
        when (kind) {
            0 -> requester.bringIntoView(null)
            1 -> requester.bringIntoView(null)
            2 -> requester.bringIntoView(null)
            else -> requester.bringIntoView(null)
        }
    }
}
