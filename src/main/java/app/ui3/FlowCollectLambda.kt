/*
 * Runs one of two effects as a three-argument suspend lambda, chosen by caseIndex. Case 0 calls
 * onDismiss on a SheetDismissHandler, and any other index sets a Ref.BooleanRef to true. If target
 * does not match the type for its case, the cast throws ClassCastException.
 */
package app.ui3

import app.util.ResultUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class FlowCollectLambda(
    @JvmField val target: Any,
    completion: Continuation<Unit>?,
    @JvmField val caseIndex: Int
) : SuspendLambdaBase(3, completion),
    Function3<Any?, Any?, Continuation<Unit>, Any?> {
    /**
     * Ignores p1 and p2, builds a fresh instance bound to p3 and runs it at once, so every call
     * returns Unit without suspending.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Unit>): Any =
        if (caseIndex == 0) {
            FlowCollectLambda(target as SheetDismissHandler, p3, 0).invokeSuspend(Unit)
            Unit
        } else {
            FlowCollectLambda(target as Ref.BooleanRef, p3, 1).invokeSuspend(Unit)
            Unit
        }

    override fun invokeSuspend(result: Any?): Any {
        if (caseIndex == 0) {
            ResultUtils.throwOnFailure(result)
            (target as SheetDismissHandler).onDismiss.invoke()
            return Unit
        }
        ResultUtils.throwOnFailure(result)
        (target as Ref.BooleanRef).element = true
        return Unit
    }
}
