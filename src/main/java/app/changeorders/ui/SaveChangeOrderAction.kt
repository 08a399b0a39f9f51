/*
 * Packages a change-order save as a no-argument function. invoke sets isSaving and then runs
 * SaveChangeOrderSupport.run on Dispatchers.IO with the stored states. Both branches do the same
 * work and differ only in the mode they forward: 0 for mode 0 and 1 for any other value.
 */
package app.changeorders.ui

import Y.s5_2
import app.repository.OptionGroupCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import n0.s_2

class SaveChangeOrderAction(
    private val scope: CoroutineScope,
    private val isSaving: MutableState<Boolean>,
    private val navigationState: s_2<*>,
    private val coordinator: OptionGroupCoordinator,
    private val itemId: String,
    private val snackbarHostState: s5_2,
    private val savedId: MutableState<String?>,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (this.mode) {
            0 -> {
                // Set synchronously before the launch, so the UI reflects saving at once. isSaving
                // is also passed on to run.
                isSaving.value = true
                scope.launch(Dispatchers.IO) {
                    SaveChangeOrderSupport.run(
                        navigationState = navigationState,
                        coordinator = coordinator,
                        itemId = itemId,
                        savedId = savedId,
                        snackbarHostState = snackbarHostState,
                        isSaving = isSaving,
                        mode = 0
                    )
                }
            }
            else -> {
                isSaving.value = true
                scope.launch(Dispatchers.IO) {
                    SaveChangeOrderSupport.run(
                        navigationState = navigationState,
                        coordinator = coordinator,
                        itemId = itemId,
                        savedId = savedId,
                        snackbarHostState = snackbarHostState,
                        isSaving = isSaving,
                        mode = 1
                    )
                }
            }
        }
    }
}
