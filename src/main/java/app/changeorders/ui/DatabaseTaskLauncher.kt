/*
 * Each call builds a MaterialPriceLoader from the held state holders and starts it on the given
 * coroutine scope, so the class can serve as a no-argument click or effect callback. The loader
 * gets the same MutableState objects the caller holds, not copies.
 */
package app.changeorders.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.AppDatabase
import app.timeclock.ui.MaterialPriceLoader

/**
 * Launches [MaterialPriceLoader] in [coroutineScope]; [captureState] 0 selects mode 1, any other value mode 2.
 */
class DatabaseTaskLauncher(
    private val coroutineScope: CoroutineScope,
    private val database: MutableState<Any?>,
    private val repository: AppDatabase,
    private val inlineReceiver: String,
    private val onResult: MutableState<Any?>,
    private val onError: MutableState<Any?>,
    private val receipt: MutableState<Any?>,
    private val captureState: Int
) : Function0<Unit> {
    /**
     * Returns as soon as the coroutine is launched. The loader's work runs later on the scope, so
     * its state writes have not happened yet when invoke returns.
     */
    override fun invoke() {
        when (captureState) {
            0 -> {
                // A new loader is built on every invoke, so repeated calls start independent
                // coroutines that share the same state objects.
                val coroutine = MaterialPriceLoader(
                    database = database,
                    repository = repository,
                    inlineReceiver = inlineReceiver,
                    onResult = onResult,
                    onError = onError,
                    receipt = receipt,
                    captureState = 1
                )
                // The returned Job is not kept, so only the scope can cancel this work.
                coroutineScope.launch {
                    coroutine.invokeSuspend()
                }
                Unit
            }

            else -> {
                // This is the same construction as the 0 branch except for captureState 2. For
                // example, a captureState of 5 or -1 lands here.
                val coroutine = MaterialPriceLoader(
                    database = database,
                    repository = repository,
                    inlineReceiver = inlineReceiver,
                    onResult = onResult,
                    onError = onError,
                    receipt = receipt,
                    captureState = 2
                )
                coroutineScope.launch {
                    coroutine.invokeSuspend()
                }
                Unit
            }
        }
    }
}
