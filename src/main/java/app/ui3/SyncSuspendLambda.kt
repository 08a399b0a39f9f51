/*
 * Suspend blocks chosen by caseId over three untyped arguments whose meaning changes per case.
 * Case 0 runs BackgroundTaskBlock under a 1500 ms timeout and then calls holder.a unless priority
 * is PreventUserInput. Case 1 and the default case update a state object and start follow-up work
 * through AppCoroutineTask or a Room-side task. Case 2 runs SuspendTask in a SyncContext unless
 * demo mode is on, then walks export-only rows either way. Case 3 resolves a URI for an outbox
 * entry and is the only case that returns something other than Unit.
 */
package app.ui3

import android.content.Context
import android.util.Log
import config.DemoMode
import docs.DocumentKey
import docs.DocumentShare
import app.callbacks.BackgroundTaskBlock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import room.outbox.OutboxEntry
import sync.SyncContext
import app.sync.SyncEngine
import app.navigation.AppCoroutineTask
import app.navigation.SuspendTask

// One class backs several suspend blocks; caseId picks the one to run.
class SyncSuspendLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseId: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        when (caseId) {
            0 -> {
                val priority: t.f0_2 = thirdArg as t.f0_2
                val source: J1.p_2 = secondArg as J1.p_2
                val holder: Y.H6_2 = firstArg as Y.H6_2
                try {
                    // If 1500 ms pass, withTimeout throws TimeoutCancellationException; the
                    // finally still runs, and the exception reaches the caller.
                    withTimeout(
                        1500L,
                        BackgroundTaskBlock(
                            source,
                            null,
                            17,
                        ),
                    )
                } finally {
                    // The finally makes this call happen on success, timeout and cancellation
                    // alike, except for PreventUserInput.
                    if (priority != t.f0_2.PreventUserInput) {
                        holder.a()
                    }
                }
                Unit
            }

            1 -> {
                val state: G2.t_2 = firstArg as G2.t_2
                // The new value reaches state.y before Z.n_2.g starts the AppCoroutineTask.
                state.y(secondArg)
                Z.n_2.g(
                    Z.o_2(state, 4),
                    AppCoroutineTask(
                        thirdArg as E6.p_2,
                        state,
                        null,
                        25,
                    ),
                )
                Unit
            }

            2 -> {
                val ctxWrapper: G2.i_2 = thirdArg as G2.i_2
                val name: String = secondArg as String
                val engine: SyncEngine = firstArg as SyncEngine
                // In demo mode, only a warning is logged and the SuspendTask pass is skipped.
                if (DemoMode.isEnabled()) {
                    Log.w("SyncEngine", "walkAllRows refused: demo mode")
                } else {
                    withContext(SyncContext(ctxWrapper), SuspendTask(engine, name, null, 19))
                }
                // This runs in both branches; when demo mode is off, it starts only after
                // withContext has returned.
                engine.walkExportOnlyRows(name, ctxWrapper)
                Unit
            }

            3 -> {
                val payload: OutboxEntry = thirdArg as OutboxEntry
                val context: Context = firstArg as Context
                val userName: String = secondArg as String
                val key = DocumentKey(
                    payload.revision,
                    "CO",
                    payload.docNumber,
                )
                // A null result from resolve becomes an IllegalStateException via error, naming
                // the entry's docNumber.
                val uri = DocumentShare.resolve(context, userName, key, payload.fileUri)
                    ?: error("Change order ${payload.docNumber} could not be resolved for re-share")
                uri
            }

            else -> {
                // Every caseId other than 0 to 3 lands here; the value is written into state.m
                // before v.h.g is called.
                val state: G2.t_2 = firstArg as G2.t_2
                (state.m as b0.h0_2).value = secondArg
                v.h.g(
                    v.n_2(state, 3),
                    androidx.room.o_2(thirdArg as E6.p_2, state, null, 21),
                )
                // Only a value accepted by the state's check is committed.
                if ((state.b as (Any?) -> Any?).invoke(secondArg) as Boolean) {
                    // The position is looked up before state.i is overwritten, then handed to
                    // state.o with state.l's e() value.
                    val position = state.i().c(secondArg)
                    (state.o as v.p_2).a(position, (state.l as b0.d0_2).e())
                    (state.i as b0.h0_2).value = secondArg
                    state.x(secondArg)
                }
                Unit
            }
        }
}
