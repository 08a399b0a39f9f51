/*
 * Runs one sheet action on the controller, chosen by caseIndex, as a suspend lambda with a
 * two-state resume label. The first entry sets the label to 1 and calls the action. If the action
 * suspends, COROUTINE_SUSPENDED is returned, and a later resume finishes with Unit.
 */
package app.ui3

import app.util.ResultUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda(
    @JvmField val controller: ScheduleViewModel,
    completion: Continuation<Unit>?,
    @JvmField val caseIndex: Int
) : SuspendLambdaBase(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var resumeLabel = 0

    /**
     * Copies controller and caseIndex into a new instance whose label starts at 0; value is
     * unused.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ) = SuspendActionLambda(controller,
        completion as Continuation<Unit>?,
        caseIndex
    )

    /**
     * Each invoke runs on a fresh instance, so repeated calls never share resumeLabel.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        create(p1, p2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 1 means the action already ran and this call is its resumption. Any label other
        // than 0 or 1 throws.
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            // Set before the action runs, so a resume through this continuation takes the label-1
            // branch rather than starting the action again.
            resumeLabel = 1
            // Each case index runs one sheet action.
            val done = when (caseIndex) {
                // Indices 1 and 3 call show, 2 and 5 call expand, 4 and 6 call collapse, and any
                // other index, 0 included, calls hide.
                1, 3 -> controller.show(this)
                2, 5 -> controller.expand(this)
                4, 6 -> controller.collapse(this)
                else -> controller.hide(this)
            }
            if (done == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
