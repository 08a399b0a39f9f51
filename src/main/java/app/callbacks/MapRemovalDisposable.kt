package app.callbacks

import androidx.compose.runtime.DisposableEffectResult

/** Removes [key] from one of the [owner]'s handler maps, chosen by [kind], when the effect leaves. */
class MapRemovalDisposable(
    val owner: TourController,
    val key: String,
    val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                // The action handler is removed whether or not a pending step was.
                if (owner.pendingSteps.remove(key) != null && owner.transitioning.value) {
                    owner.getCurrentTour()?.let { tour -> tour.steps }
                }
                owner.actionHandlers.remove(key)
            }

            1 -> {
                owner.clickHandlers.remove(key)
            }

            else -> {
                owner.valueHandlers.remove(key)
            }
        }
    }
}
