/*
 * Gathers stateless suspend functions: each takes all the objects it works on as parameters and
 * runs one step, such as collecting a flow into a collector, holding a flag around a block,
 * waiting out a snackbar before resuming its continuation, looping until its scope is cancelled,
 * or handing a block to a Room database connection. The class keeps no fields, so callers own
 * ordering, cancellation and any shared state. The auto-sync notice is the only function that
 * touches app preferences; the event forward only awaits its listener and returns the listener's
 * result.
 */
package app.autofill

import E4.F0_2
import Y.A5_2
import Y.F6_2
import Y.H6_2
import Y.l5_2
import Y.m2_2
import Y.p2_2
import Y.p5
import Y.s5_2
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.room.RoomDatabase
import app.auth.AuthRepository
import app.preferences.AppPreferences
import app.callbacks.PreferenceSeeder
import app.supabase.SupabaseProvider
import com.ellevel.app.App
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import app.util.B3_2
import room.email.LegacySendGuard
import v.C1_2
import v.I0_2
import v.j1

/**
 * The suspend blocks that R8 merged into SuspendWorker from Compose, material3, foundation and Room
 * internals, with the auto-sync notice and the event forward, moved out of SuspendWorker.kt.
 */
class LibrarySuspendBlocks {

    suspend fun runSetClip(clipboard: Q0.k0_2, text: a1.g_2) {
        (clipboard as Q0.i_2).a(y.b_2.a(text))
    }

    /**
     * The steps run in order: the negated current value goes to the offset call, the state value
     * is cleared, and only then does onFinished run, so the callback sees the flag already false.
     */
    suspend fun runFade(controller: W0.c_2, onFinished: Runnable) {
        val offset = controller.f
        offset.b(0f - offset.b)
        controller.c.a.value = false
        onFinished.run()
    }

    suspend fun runCollectFlow(scope: CoroutineScope, owner: X.a_2) {
        owner.u.a().collect(C2.j_2(4, owner, scope))
    }

    suspend fun runStateAnimation(host: C1.h, spec: r.j_2) {
        (host.c as r.c_2).c(0f, spec)
    }

    suspend fun runDragDismiss(state: Y.n_2, animationSpec: r.c0_2) {
        val anchors = state.a
        // Nothing happens when the current value already maps to the same result as d while f() is
        // 0, or as e while f() is 1; any other f() result always passes this check.
        if ((anchors.f() != 0 || Y.n_2.j((state.f.e.value as Number).toFloat()) != Y.n_2.j(state.d)) &&
            (anchors.f() != 1 || Y.n_2.j((state.f.e.value as Number).toFloat()) != Y.n_2.j(state.e))
        ) {
            // Any f() result other than 0 picks e, not just 1.
            val target = if (anchors.f() == 0) state.h(state.d) else state.h(state.e)
            state.g.b(t.f0_2.PreventUserInput, Y.l_2(state, target, animationSpec, null, 0))
        }
    }

    suspend fun runSpring(manager: p2_2, values: m2_2) {
        // All four assignments come before b(), so b() reads the new values.
        manager.a = values.a
        manager.b = values.b
        manager.c = values.d
        manager.d = values.c
        manager.b()
    }

    suspend fun runAnimateInteraction(manager: p2_2, interaction: x.h) {
        manager.a(interaction)
    }

    suspend fun runOverlayFlow(source: x.i_2, interactions: b0.e0_2) {
        source.a().collect(J1.s_2(3, interactions))
    }

    suspend fun runInteractionFlow(source: x.j_2, target: n0.p_2) {
        source.a.collect(Y.J_2(target, 4))
    }

    suspend fun runSliderDrag(state: l5_2, block: androidx.room.o_2) {
        // The flag stays true for the whole block, because coroutineScope returns only after the
        // block and all its children finish.
        val dragging = state.r
        dragging.value = true
        coroutineScope(t.j0_2(t.f0_2.UserInput, state.w, block, state.v_3, null))
        dragging.value = false
    }

    suspend fun runSnackbarAccessibility(data: p5?, accessibility: Q0.g_2?) {
        if (data == null) return
        val visuals = data.a
        val hasAction = visuals.b != null
        // For example, ordinal 0 gives 4000 ms and ordinal 1 gives 10000 ms; any other ordinal
        // waits Long.MAX_VALUE, which never times out in practice.
        val duration = when (visuals.c.ordinal) {
            0 -> 4000L
            1 -> 10000L
            else -> Long.MAX_VALUE
        }
        var timeout = Long.MAX_VALUE
        if (accessibility != null) {
            val manager = (accessibility as Q0.h).a
            // A duration of Long.MAX_VALUE fails this test and is kept as it is.
            if (duration < Int.MAX_VALUE) {
                // content flags: icons and text, plus controls when the snackbar has an action
                val contentFlags = if (hasAction) 7 else 3
                // On API 29 and up, a result of Int.MAX_VALUE leaves the timeout at
                // Long.MAX_VALUE. Below 29, a snackbar with an action and touch exploration on
                // also keeps Long.MAX_VALUE. For example, ordinal 0 with no action on API 28 waits
                // 4000 ms.
                if (Build.VERSION.SDK_INT >= 29) {
                    val recommended = Q0.d0_2.a(manager, duration.toInt(), contentFlags)
                    if (recommended != Int.MAX_VALUE) timeout = recommended.toLong()
                } else if (!hasAction || !manager.isTouchExplorationEnabled) {
                    timeout = duration
                }
            } else {
                timeout = duration
            }
        } else {
            timeout = duration
        }
        delay(timeout)
        val continuation = data.b
        // The isActive check skips a continuation that was already resumed or cancelled while the
        // delay ran.
        if (continuation.isActive) continuation.resume(A5_2.Dismissed)
    }

    suspend fun runFocusSync(host: u0.y_2, tooltip: F6_2) {
        if ((host as u0.z_2).b()) (tooltip as H6_2).c(t.f0_2.PreventUserInput)
        val state = tooltip as H6_2
        if (state.b() && !(host as u0.z_2).b()) state.a()
    }

    suspend fun runRoomBlock(tracker: androidx.room.Z_2, onDone: () -> Unit) {
        try {
            androidx.room.Z_2.b(tracker)
        } finally {
            onDone()
        }
    }

    suspend fun runNavigationFlow(flow: Flow<Any?>, state: b0.o0_2) {
        flow.collect(N3.u_2(state, 13))
    }

    suspend fun runAutoSyncNotice(context: Context, host: s5_2) {
        // The preference write finishes before the message is shown, because B3_2.a is awaited
        // first.
        B3_2.a(AppPreferences.appDataStore(context), PreferenceSeeder(2, null, 9))
        host.b("Auto sync enabled. Scan sharing is on. You can change this in App Settings.")
    }

    suspend fun runEventForward(listener: suspend (e2.t_2) -> Any?, payload: e2.t_2): Any? =
        listener(payload)

    suspend fun runRoomConnection(owner: RoomDatabase, block: F0_2): Any? {
        // This is false only when the database is both in compatibility mode and inside a
        // transaction; in every other case it is true.
        val readOnly = !owner.inCompatibilityMode() || !owner.inTransaction()
        return owner.useConnection(false, A4.P_2(readOnly, owner, null, block))
    }

    suspend fun runRoomConnectionBlock(owner: RoomDatabase, block: E6.k_2): Any? =
        owner.useConnection(false, i2.b_2(owner, null, block, 1))

    suspend fun runScrollFocus(scope: CoroutineScope, it: p1.w_2) {
        while (scope.isActive) {
            if (coroutineContext[Q0.B0_2.e] != null) throw ClassCastException()
            // Each pass first suspends on this call, so a detached view is checked again only on
            // the next pass and is never busy-polled.
            b0.s_2.o(coroutineContext).a(p1.b_2.j)
            // after each frame, reposition when the window has moved on screen
            val location = it.H
            if (!it.isAttachedToWindow) continue
            val oldX = location[0]
            val oldY = location[1]
            // The array is overwritten in place, so the next pass compares against this position.
            it.r.getLocationOnScreen(location)
            if (oldX != location[0] || oldY != location[1]) {
                it.m()
            }
        }
    }

    suspend fun runEmitInteraction(source: x.j_2, interaction: x.f_2) {
        source.b(interaction)
    }

    suspend fun runEmitInteraction(source: x.j_2, interaction: x.g_2) {
        source.b(interaction)
    }

    suspend fun runFlingScroll(emitter: v.m_2, event: v.N_2) {
        // The sign is -1 when j1() is true; for example, an event value of 3 becomes -3 there.
        val velocity = m1.q_2.f(if (emitter.j1()) -1f else 1f, event.a)
        val amount = if (emitter.P == I0_2.Vertical) m1.q_2.c(velocity) else m1.q_2.b(velocity)
        v.m_2.i1(emitter, amount)
    }

    suspend fun runScrollContainer(pool: v.E_2, step: C1_2) {
        coroutineScope(
            t.j0_2(t.f0_2.UserInput, pool.c, androidx.room.o_2(pool, step, null, 24), pool.b, null)
        )
    }

    suspend fun runFlingChannel(scope: CoroutineScope, owner: c2.b_2) {
        try {
            // Each receive suspends until an event arrives. A closed channel or a cancellation
            // ends the loop by throwing, and the finally block still clears g.
            while (scope.coroutineContext.isActive) {
                val event = (owner.f as Channel<*>).receive() as v.C0_2
                val first = (owner.e as m1.c_2).e0(v.B0_2.a)
                val second = (owner.e as m1.c_2).e0(v.B0_2.b)
                c2.b_2.a(owner, owner.b as j1, event, first, second)
            }
        } finally {
            owner.g = null
        }
    }

    suspend fun runGestureBlock(state: j1, block: suspend (Any?) -> Any?) {
        // UserInput is the priority passed with every gesture block.
        state.f(t.f0_2.UserInput, block)
    }
}
