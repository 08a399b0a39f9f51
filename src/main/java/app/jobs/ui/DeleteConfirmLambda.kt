package app.jobs.ui

import app.flow.FlowViewModel
import app.callbacks.JobLockedSignal
import app.callbacks.TourPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shared suspend block for two effects. Kind 0: when the watched flag turns from false to true
 * and the tour's current step waits for a [JobLockedSignal], the tour moves on; the flag's new
 * value is stored afterwards. Other kinds add [second] to, or remove it from, the view model's
 * listeners.
 */
class DeleteConfirmLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    completion: Continuation<*>?,
    val enabled: Boolean,
) : u6.j_2(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Each kind builds a fresh instance with the same fields. Kind 0 expects a TourPlayer and a
     * b0.Y_2, and any other kind expects a FlowViewModel, so a wrong type fails here with a cast
     * error.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> DeleteConfirmLambda(0, first as TourPlayer, second as b0.Y_2, completion, enabled)
        else -> DeleteConfirmLambda(1, first as FlowViewModel, second, completion, enabled)
    }

    /**
     * Runs the fresh copy at once and always returns Unit, whatever the block produced.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (create(scope, completion) as DeleteConfirmLambda).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val prev = second as b0.Y_2
                // A null stored value is not false, so the first pass only records the flag and
                // never advances the tour.
                if (prev.value as Boolean? == false && enabled) {
                    val active = first as TourPlayer
                    val completedFlag = active.completedFlag
                    if (completedFlag.value as Boolean) {
                        val step = active.currentStep()
                        if (step != null && step.advance is JobLockedSignal) {
                            // Cleared before advancing so a later pass cannot advance again on the
                            // same completion.
                            completedFlag.value = false
                            active.advance()
                        }
                    }
                }
                // Stored on every pass, advanced or not, so the next run compares against the
                // latest value.
                prev.value = enabled
            }
            else -> {
                val target = first as FlowViewModel
                // True adds the listener and false removes it. Removing one that was never added
                // changes nothing.
                if (enabled) target.listeners.add(second) else target.listeners.remove(second)
            }
        }
        return Unit
    }
}
