/*
 * Holds the saved state of a suspended LiveDataLoader.load call: its result, its resume label and
 * two captured references. Resuming stores the result, marks the label, and calls load again with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import androidx.lifecycle.q_2
import app.ui4.LiveDataLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.I_2

class SuspendResultHolder(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var ref: I_2? = null
    var liveData: q_2? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit so the suspend function knows it is being resumed.
        label = label or Int.MIN_VALUE
        return LiveDataLoader.load(null , this)
    }
}
