/*
 * Implements one two-argument function whose body is chosen by caseIndex, so a single class can
 * stand in for many different lambdas. Each body reads its captured value and the two call
 * arguments through unchecked casts. Cases 0, 7, 8, 9 and 12 call a composable with p1 as the
 * Composer and ignore p2. Cases 1 to 4 forward to library helpers. The remaining cases save state,
 * collect change notifications, launch a coroutine or pack alignment offsets, and any caseIndex
 * outside 0 to 14 falls to the last body.
 */
package app.jobs.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.backup.BackupOutcome
import app.backup.ui.BackupOutcomeUi
import app.doclines.DocSnapshotLineUi
import app.docs.DocSnapshotUi
import app.materials.MaterialLine
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import room.docs.DocSnapshotEntity
import room.docs.DocSnapshotLineEntity

// Merged two-argument lambda: caseIndex selects the body, captured holds its captured value.
class DispatchingLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its middle argument and swaps the other two, so DispatchingLambda(x, 0, 3) equals
     * DispatchingLambda(3, x).
     */
    constructor(captured: Any?, ignored: Int, caseIndex: Int) : this(caseIndex, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                MaterialLineUi.MaterialLineItem(captured as MaterialLine, p1 as Composer, b0.s_2.C(1))
                return Unit
            }
            1 -> return OkHttpEngineKt.b(captured as n8.u_2, p1 as String, p2 as String)
            2 -> return URLParserKt.a(captured as URLBuilder, p1 as String, p2 as List<String>)
            3 -> return SafeCollector_commonKt.a(captured as SafeCollector<*>, p1 as Int, p2 as s6.g_2)
            4 -> return FutureKt.c(captured as CompletableDeferred<*>, p1, p2 as Throwable)
            5 -> {
                val saver = captured as G2.c_2
                val scope = p1 as m0.a_2
                val state = p2 as b0.Y_2
                // Only snapshot-backed states are accepted because the state's policy is read
                // below; any other MutableState is rejected.
                if (state !is SnapshotMutableState<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                // The saver's h function receives the scope and the current value; a null result
                // makes this case return null without wrapping anything.
                val saved = (saver.h as Function2<Any?, Any?, Any?>).invoke(scope, value)
                return if (saved != null) {
                    val policy = state.policy as SnapshotMutationPolicy<Any?>
                    b0.h0_2(saved, policy)
                } else {
                    null
                }
            }
            6 -> {
                val observer = captured as n0.u_2
                val set = p1 as Set<*>
                // Pending holds notifications not yet handled. Null becomes the new set, a single
                // set becomes a two-element list, and a list gets the set appended, so three calls
                // leave a list of three sets.
                val pending = observer.b
                while (true) {
                    val old = pending.get()
                    val collection: Collection<*> = when {
                        old == null -> set
                        old is Set<*> -> listOf(old, set)
                        old is List<*> -> (old as Collection<Any?>) + listOf(set)
                        else -> {
                            b0.t_2.b("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                    }
                    // Retry the swap while the pending value is still the one just read.
                    do {
                        // Only the call whose compareAndSet succeeds can run the callback, and
                        // only when observer.b() is true. If another thread replaced pending, the
                        // outer loop re-reads it and rebuilds collection.
                        if (pending.compareAndSet(old, collection)) {
                            if (observer.b()) {
                                observer.a.invoke(Y3.h(16, observer))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            7 -> {
                (captured as r.E_2).a(p1 as Composer, b0.s_2.C(1))
                return Unit
            }
            8 -> {
                DocSnapshotUi.DocSnapshotView(captured as DocSnapshotEntity, p1 as Composer, b0.s_2.C(1))
                return Unit
            }
            9 -> {
                DocSnapshotLineUi.DocSnapshotLineView(captured as DocSnapshotLineEntity, p1 as Composer, b0.s_2.C(1))
                return Unit
            }
            10 -> {
                val ref = captured as Ref.FloatRef
                val change = p1 as J0.w_2
                val amount = p2 as Float
                // change.a() runs before the float is stored, and the ref keeps only the latest
                // amount.
                change.a()
                ref.element = amount
                return Unit
            }
            11 -> {
                val node = captured as v.d1_2
                val first = p1 as Float
                val second = p2 as Float
                // Starts the coroutine on node.B0() with both floats and returns true at once,
                // without waiting for the block to run.
                node.B0().launch(block = v.c1_2(node, first, second, null) as suspend CoroutineScope.() -> Unit)
                return true
            }
            12 -> {
                BackupOutcomeUi.BackupOutcomeView(captured as BackupOutcome, p1 as Composer, b0.s_2.C(1))
                return Unit
            }
            13 -> {
                val alignment = captured as p0.h
                val size = p1 as m1.l_2
                val direction = p2 as m1.m_2
                // Only the upper 32 bits of size.a go to the alignment, and its Int result fills
                // the upper half while the lower half stays zero; a result of 5 gives 21474836480.
                val packed = (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or
                    (0L and 0xffffffffL)
                return m1.j_2(packed)
            }
            14 -> {
                val alignment = captured as p0.i_2
                val size = p1 as m1.l_2
                // Mirrors case 13 on the lower half. The mask keeps a negative result such as -1
                // as 0xffffffff instead of spilling into the upper 32 bits.
                val packed = (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL) or
                    (0L shl 32)
                return m1.j_2(packed)
            }
            else -> {
                // The full 64-bit size.a goes in with a zero offset and the direction, and the
                // Long result is wrapped unchanged.
                val alignment = captured as p0.e_2
                val size = p1 as m1.l_2
                val direction = p2 as m1.m_2
                val packed = alignment.a(0L, size.a, direction)
                return m1.j_2(packed)
            }
        }
    }
}
