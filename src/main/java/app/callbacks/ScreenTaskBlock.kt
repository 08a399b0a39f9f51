/*
 * Runs one suspend block chosen by taskId, and each block casts capturedArg to the type its branch
 * expects. Most branches end in Unit. Branch 5 returns what o5.i6.a returns, branch 26 returns its
 * coroutineScope's result, and branch 25 never returns normally. Several branches wait before they
 * act: 0 and 13 delay for a fixed time, 22 delays for a duration it reads from its node, and 7, 9,
 * 16, 20 and 23 suspend while they collect a flow. Any id without its own branch falls to the else
 * branch, which treats capturedArg as a CoroutineWorker.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.work.CoroutineWorker
import app.account.migration.AccountMigrationTask
import app.account.migration.DatabaseHolder
import app.kiosk.analytics.Breadcrumbs
import app.home.HomeRefresher
import app.preferences.AppPreferences
import app.session.SessionState
import app.update.BackupSnapshot
import app.update.CleanupFlagEdit
import app.update.DatabaseBackupManager
import app.update.UpdateDownloader
import app.update.UpdatePrefs
import com.ellevel.app.backup.ScheduledBackupWorker
import com.example.ellevel.MainActivity
import Y.Z2_2
import Y.g6_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.take
import java.io.File
import java.time.Instant
import kotlin.coroutines.coroutineContext

/**
 * Suspend blocks started from several screens and workers, moved out of BackgroundTaskBlock.kt,
 * which keeps the blocks that the start and the clock run (2, 4, 11 and 19).
 * [taskId] selects the block, [capturedArg] is the value it works on.
 */
internal class ScreenTaskBlock(
    private val taskId: Int,
    private val capturedArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * The invoke argument arg is never read, so the result depends only on taskId and capturedArg.
     * A capturedArg of the wrong type makes the branch's cast throw ClassCastException.
     */
    override suspend fun invoke(arg: Any?): Any? = when (taskId) {
        0 -> {
            // The 450 ms pause comes first, so the hint shows only if a hint is still pending
            // after the wait.
            delay(450L)
            val state = capturedArg as DelayedHintState
            if (state.pendingHint() != null) {
                state.hintVisible.value = true
            }
            Unit
        }
        1 -> {
            val route = capturedArg as String
            // The refresh runs only when the session is unlocked and the route is exactly "home".
            // Any other route, or a locked session, does nothing.
            if (!SessionState.isLocked() && route == "home") {
                HomeRefresher.refresh()
            }
            Unit
        }
        3 -> {
            val animationState = (capturedArg as D.f0_2).b
            // Springs the value back to 0 with stiffness 400, and the animation counts as settled
            // once it is within 0.5 of the target.
            animationState.animateTo(
                0.0F,
                spring(stiffness = 400.0F, visibilityThreshold = 0.5F),
                sequentialAnimation = true
            )
            Unit
        }
        5 -> {
            val holder = capturedArg as DatabaseHolder
            o5.i6.a(holder.database, AccountMigrationTask(holder, null))
        }
        6 -> {
            val target = capturedArg as R.j_2
            // Suspends until the scoped block and every child it starts have completed.
            coroutineScope(ScopedTaskBlock(target, null, 7))
            Unit
        }
        7 -> {
            val node = capturedArg as I.g0_2
            val interactions = o.F_2()
            node.a.a().collect(C2.j_2(2, interactions, node))
            Unit
        }
        8 -> {
            val node = capturedArg as J0.M_2
            with(node.w) { node.invoke() }
            Unit
        }
        9 -> {
            val owner = capturedArg as N2.j_2
            b0.s_2.A(D.G_2(13, owner))
                .mapLatest(A4.A_2(owner, null, 21))
                .collect(N2.g_2(owner))
            Unit
        }
        10 -> {
            val node = capturedArg as T.e0_2
            // Nothing happens unless node.d() returns a value and node.w is set. The value's first
            // and second parts are cast and passed together to the target.
            val pending = node.d()
            if (pending != null) {
                val text = pending.first as a1.g_2
                val range = pending.second as a1.M_2
                val target = node.w
                if (target != null) {
                    (target as T.x_2).d(text, range)
                }
            }
            Unit
        }
        12 -> {
            val sheet = capturedArg as Y.x0_2
            if (sheet.x) {
                sheet.w.e(1)
            }
            val anchors = sheet.w
            val spec = sheet.z
            // The target is anchors.d when anchors.a.f() returns 0 and anchors.e otherwise. The
            // move runs at PreventUserInput priority, so user input cannot interrupt it.
            val target = anchors.h(if (anchors.a.f() == 0) anchors.d else anchors.e)
            anchors.g.b(MutatePriority.PreventUserInput, Y.l_2(anchors, target, spec, null, 1))
            Unit
        }
        13 -> {
            val target = capturedArg as u0.u_2?
            if (target != null) {
                delay(300L)
                u0.u_2.a(target)
            }
            Unit
        }
        14 -> {
            (capturedArg as Z2_2).e.animateTo(0.0F)
            Unit
        }
        15 -> {
            @Suppress("UNCHECKED_CAST")
            (capturedArg as Animatable<Float, AnimationVector1D>).animateTo(0.0F)
            Unit
        }
        16 -> {
            val state = capturedArg as g6_2
            val count = kotlin.jvm.internal.G_2(0)
            state.u.a().collect(C2.j_2(5, count, state))
            Unit
        }
        17 -> {
            (capturedArg as J1.p_2).invoke()
            Unit
        }
        18 -> {
            (capturedArg as androidx.room.Z_2).f()
            Unit
        }
        20 -> {
            (capturedArg as i9.v_2).t.take(2).collect()
            Unit
        }
        21 -> {
            r.Z_2.A0(capturedArg as r.Z_2)
            Unit
        }
        22 -> {
            val node = capturedArg as t.E_2
            // The delay length comes from P0.k_2.h on the node, and node.T runs after the delay
            // only if it is set.
            delay((P0.k_2.h(node, Q0.p0_2.s) as Q0.Z0_2).b())
            node.T?.invoke()
            Unit
        }
        23 -> {
            val node = capturedArg as t.F_2
            val firstCount = kotlin.jvm.internal.G_2(0)
            val secondCount = kotlin.jvm.internal.G_2(0)
            val thirdCount = kotlin.jvm.internal.G_2(0)
            node.u.a().collect(I.J_2(firstCount, secondCount, thirdCount, node, 3))
            Unit
        }
        24 -> {
            app.util.J4_2.b(capturedArg as t.K_2, null)
            Unit
        }
        25 -> {
            val node = capturedArg as t.d0_2
            // Waits for the first element before the loop starts. Each later pass waits for the
            // next element, so the work runs once per received element.
            node.E?.receive()
            // The loop has no exit, so this branch ends only when the coroutine is cancelled or a
            // receive throws.
            while (true) {
                if (node.z != null) {
                    b0.s_2.o(coroutineContext).a(K7.t_2(1, r.y0_2(24)))
                    val pending = node.z
                    if (pending != null) {
                        (pending as t.q0_2).d()
                    }
                }
                node.E?.receive()
            }
        }
        26 -> {
            val channel = (capturedArg as c2.b_2).f as Channel<*>
            coroutineScope(v.D0_2(channel, null))
        }
        else -> {
            // Every id without its own branch reaches this branch, so capturedArg must be a
            // CoroutineWorker here.
            val worker = capturedArg as CoroutineWorker
            val future = worker.l
            // Every Throwable from h() is caught and handed to future.j, CancellationException
            // included, so this branch returns Unit either way.
            try {
                val result = worker.h()
                future.i(result as x2.n_2)
            } catch (e: Throwable) {
                future.j(e)
            }
            Unit
        }
    }
}
