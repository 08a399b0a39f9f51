/*
 * Runs as a three-argument suspending block. invoke builds a fresh instance that holds the session
 * and the id read from the second argument, then starts its state machine. The first step launches
 * a D.B_2 task without waiting for it, then calls session.e, which may suspend. The Boolean that
 * call produces feeds a D.z_2 task launched on the same scope.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.util.CoroutineResultUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Suspending handler: launches the first task for the session, waits for the session's boolean
 * result, then launches the follow-up task with that result.
 */
public class LoadAndPublishCoroutine(
    public val scope: CoroutineScope,
    public val statusState: MutableState<Boolean>,
    public val action: x.j_2,
    continuation: s6.d_2?,
) : u6.j_2(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    public var label: Int = 0
    public var session: v.J0_2? = null
    public var sessionId: Long = 0L

    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val instance = LoadAndPublishCoroutine(scope, statusState, action, p3 as s6.d_2?)
        instance.session = p1 as v.J0_2?
        instance.sessionId = (p2 as v0.b_2).a
        return instance.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (label) {
            0 -> {
                CoroutineResultUtils.throwOnFailure(outcome)
                // The session must be non-null and a v.M0_2, or the cast below throws.
                val session = session
                val id = sessionId
                val launch = D.B_2(statusState, id, action, null, 1)
                scope.launch(block = launch)
                // label is set to 1 before the call, so a resume re-enters at the throwOnFailure
                // step; a call that returns without suspending falls through with its value.
                label = 1
                outcome = (session as v.M0_2).e(this)
                if (outcome === t6.a_2.COROUTINE_SUSPENDED) return t6.a_2.COROUTINE_SUSPENDED
            }

            1 -> CoroutineResultUtils.throwOnFailure(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The result must be a Boolean, whether it arrived directly or through a resume.
        val tailReleased = outcome as Boolean
        val statusCarryForward = D.z_2(2, statusState, action, null, tailReleased)
        scope.launch(block = statusCarryForward)
        return Unit
    }
}
