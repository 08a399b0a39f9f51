package app.callbacks

import kotlinx.coroutines.CancellableContinuation

/**
 * Kinds 0 to 3 of MultiLambda, moved out of MultiLambda.kt: R8 merges of Compose internals that
 * share one captured long value, [threshold].
 * - 0: wraps [threshold] in an `m1.j_2`
 * - 1: draws with half of the first size component, tinted with [threshold]
 * - 2: sets a cursor handle semantics entry at [threshold]
 * - 3: runs the pending block with [threshold] and resumes its continuation
 */
class MultiLambdaCases(
    val threshold: Long,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> m1.j_2(threshold)
            1 -> {
                val drawScope = it as t0.c_2
                // The upper 32 bits of the packed size hold the first float component.
                val halfWidth = Float.fromBits((drawScope.e.d() shr 32).toInt()) / 2.0f
                val graphic = T.g0_2.q(drawScope, halfWidth)
                val filter = w0.m_2(threshold, 5)
                drawScope.b(D.i0_2(halfWidth, graphic, filter, 1))
            }
            2 -> {
                val receiver = it as X0.A_2
                receiver.d(T.W.c, T.V(I.S_2.Cursor, threshold, T.U.Middle, true))
                Unit
            }
            else -> {
                val pendingRequest = it as b0.d_2
                val block = pendingRequest.b
                // Unless both a block and a continuation are present, nothing runs.
                if (block != null) {
                    val continuation = pendingRequest.a
                    if (continuation != null) {
                        @Suppress("UNCHECKED_CAST")
                        val typedContinuation = continuation as CancellableContinuation<Any?>
                        // A throw from block is captured into the Result, so the continuation
                        // resumes with that failure instead of the exception leaving invoke.
                        val resultObj = runCatching { block.invoke(threshold) }
                        typedContinuation.resumeWith(resultObj)
                    }
                }
                Unit
            }
        }
    }
}
