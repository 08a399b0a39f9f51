/*
 * Runs one of several suspend blocks chosen by variant, each taking its inputs from firstArg,
 * secondArg and the run receiver through unchecked casts to the types that variant expects. The
 * variant is set once at construction and run dispatches on it. A caller must therefore pass
 * exactly the argument types the chosen branch casts to, or run throws ClassCastException.
 * Variants 3, 22 and 27 stay suspended until their channel closes or the coroutine is cancelled,
 * and 24 collects a StateFlow, so none of them ends on its own.
 */
package app.navigation

import Q0.m1_2
import android.view.View
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.util.f3_2
import v.u1_2

/**
 * The suspend blocks that R8 merged into SuspendTask from WorkManager (a constraint tracker's
 * listener flow), DataStore (its store's read and write loop), Coil (the async image painter's
 * request), Compose ui (text input session, pooling container, view model flows) and foundation
 * (pager scroll, text field cursor blink and selection) internals, moved out of SuspendTask.kt.
 * Nothing in the app builds a SuspendTask of these variants (3, 7, 13 to 18, 20 to 24, 26 to 28).
 */
class SuspendTaskLibraryVariants(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val variant: Int
) {

    /**
     * Pairs a suspend block with its data for variant 16, which calls the block with the data's b
     * and returns whatever the block returns.
     */
    constructor(block: suspend (Any?) -> Any?, data: J1.c_2) : this(block, data, 16)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(receiver: Any?): Any? {
        // A variant with no branch here, such as 4 or 6, skips the whole when and reaches the
        // final return, yielding Unit.
        when (variant) {
            3 -> {
                val scope = receiver as ProducerScope<C2.c_2>
                val source = secondArg as D2.d_2
                val pair = D2.c_2(source, scope)
                val registry = source.a
                // The pair is added under registry.c's lock, so two producers starting at once
                // cannot both find the set empty. If the pair is already in the set, add returns
                // false and nothing is sent.
                synchronized(registry.c) {
                    if ((registry.e as LinkedHashSet<Any?>).add(pair)) {
                        // A size of 1 right after a successful add means this is the first
                        // listener. Only that listener reads and logs the state and calls
                        // registry.e(); later listeners reuse the cached registry.d.
                        val wasEmpty = (registry.e as LinkedHashSet<Any?>).size == 1
                        if (wasEmpty) {
                            registry.d = registry.c()
                            x2.p_2.d().a(E2.h.a, "${registry.javaClass.simpleName}: initial state = ${registry.d}")
                            registry.e()
                        }
                        val connected = source.c(registry.d)
                        // Each new listener gets one initial value. If source.c accepts the cached
                        // state, it gets C2.b_2 built from source.a(); otherwise it gets the
                        // shared C2.a_2.a object.
                        val state: C2.c_2 = if (connected) C2.b_2(source.a()) else C2.a_2.a
                        // trySend does not suspend while the lock is held. If the channel refuses
                        // the value, the value is dropped rather than blocking other
                        // registrations.
                        scope.channel.trySend(state)
                    }
                }
                // Keeps the producer open until its channel closes, then runs D2.b_2 with this
                // source and pair.
                scope.awaitClose(D2.b_2(0, source, pair))
                return kotlin.Unit
            }
            7 -> {
                val scope = firstArg as J0.A_2
                val state = secondArg as E.H_2
                v.h.p(scope, E.f_2(state, null, 0))
                return kotlin.Unit
            }
            13 -> {
                val scope = firstArg as J0.A_2
                val config = secondArg as T.y0_2
                u1_2.e(scope, null, null, I.F_2(config, 1), 7)
                return kotlin.Unit
            }
            14 -> {
                f3_2.a(secondArg as List<*>, receiver as J1.j_2)
                return kotlin.Unit
            }
            // Reads the store's current state once and branches on its type. With J1.c_2 it
            // returns the result of running E3.l_2 through store.i().b. With J1.N_2 or J1.W it
            // does the same after J1.z_2.f(store), but only when the state is the very object held
            // in flow.c. J1.K_2 rethrows its b, and J1.M_2 or any other type throws.
            15 -> {
                val flow = secondArg as J1.L_2
                val store = firstArg as J1.z_2
                val current = store.m.b()
                when (current) {
                    is J1.c_2 -> {
                        return store.i().b(E3.l_2(store, flow.d, flow.a, null))
                    }
                    is J1.N_2, is J1.W -> {
                        // The comparison is by identity, so an equal but different state object is
                        // thrown rather than retried.
                        if (current !== flow.c) {
                            throw (current as J1.N_2).b
                        }
                        J1.z_2.f(store)
                        return store.i().b(E3.l_2(store, flow.d, flow.a, null))
                    }
                    is J1.K_2 -> {
                        throw current.b
                    }
                    is J1.M_2 -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    else -> {
                        throw D5.M_2()
                    }
                }
            }
            16 -> {
                val block = firstArg as suspend (Any?) -> Any?
                val data = (secondArg as J1.c_2).b
                return block.invoke(data)
            }
            17 -> {
                J1.z_2.c(secondArg as J1.z_2, receiver as J1.L_2)
                return kotlin.Unit
            }
            18 -> {
                val state = secondArg as J1.P_2
                // check throws IllegalStateException unless the shared counter is already above
                // zero, so the counter must be raised before this variant starts.
                check((state.d.h_2 as AtomicInteger).get() > 0)
                // Each pass checks that state.a is still active, receives the next item from
                // state.c and hands it to state.b. The loop ends when decrementing the counter
                // reaches zero; a counter of 3 with no concurrent increments handles three items.
                do {
                    state.a.ensureActive()
                    val block = state.b
                    val item = state.c.receive()
                    block.invoke(item)
                } while ((state.d.h_2 as AtomicInteger).decrementAndGet() != 0)
                return kotlin.Unit
            }
            20 -> {
                return M2.g_2.a(firstArg as M2.g_2, secondArg as W2.i_2, 1)
            }
            // Copies the receiver request, overrides fields from the model, and fills l, m and e
            // only where the request's sizing left them unset. It then runs SuspendTask variant 20
            // on the main dispatcher and maps the result it gets back.
            21 -> {
                val model = secondArg as N2.j_2
                val request = receiver as W2.i_2
                val loader = model.y.value
                val imageLoader = loader as M2.g_2
                val builder = W2.i_2.a(request)
                builder.d = N2.h(model)
                builder.n = null
                builder.o = null
                builder.p = null
                val sizing = request.y
                // When sizing.a is null, builder.l also takes N2.h(model), and n, o and p are
                // cleared a second time.
                if (sizing.a == null) {
                    builder.l = N2.h(model)
                    builder.n = null
                    builder.o = null
                    builder.p = null
                }
                // With sizing.b unset, the model's t chooses the mode: FIT when t is N0.h.a or
                // N0.h.c, and FILL for every other value.
                if (sizing.b == null) {
                    val scale = model.t
                    builder.m = if (scale != N0.h.a && scale != N0.h.c) X2.f_2.FILL else X2.f_2.FIT
                }
                if (sizing.c != X2.d_2.EXACT) {
                    builder.e = X2.d_2.INEXACT
                }
                val req = builder.a()
                // Main.immediate runs the block without a new dispatch when the caller is already
                // on the main thread.
                val main = Dispatchers.Main.immediate
                val block = SuspendTask(imageLoader, req, 20)
                val r = withContext(main, block)
                val result = r
                // W2.p_2 becomes N2.e_2 with its a mapped through model.j. W2.e_2 becomes N2.c_2,
                // whose bitmap stays null when result.a is null. Any other result type throws.
                when (result) {
                    is W2.p_2 -> {
                        val data = result.a
                        val bitmap = model.j(data)
                        return N2.e_2(bitmap, result)
                    }
                    is W2.e_2 -> {
                        val drawable = result.a
                        val bitmap = drawable?.let { model.j(it) }
                        return N2.c_2(bitmap, result)
                    }
                    else -> {
                        throw D5.M_2()
                    }
                }
            }
            // The callback calls token.b(), stores a new app.input.D_2 in router.b and registers
            // Q0.N_2 for cancellation. It never resumes cancellable, so this variant ends only by
            // cancellation.
            22 -> {
                val screen = receiver as Q0.C0_2
                val model = secondArg as Q0.S_2
                suspendCancellableCoroutine<Nothing> { cancellable ->
                    val router = model.h
                    val token = router.a
                    token.b()
                    val handle = app.input.D_2(router, token)
                    router.b.set(handle)
                    cancellable.invokeOnCancellation(Q0.N_2(3, screen, model))
                }
            }
            // Waits for the first value of holder.u that A3.R0 accepts. The finally clears the
            // view's tag only while it still points to this holder, so a holder set on the view
            // later is left in place, and this cleanup also runs on cancellation.
            23 -> {
                val holder = firstArg as b0.v0_2
                val view = secondArg as View
                try {
                    holder.u.first(A3.R0(2, null, 6))
                } finally {
                    if (m1_2.b(view) === holder) {
                        view.setTag(com.example.ellevel.R.id.pooling_container_listener_holder_tag, null)
                    }
                }
                return kotlin.Unit
            }
            // A StateFlow never completes, so this collection returns only through cancellation or
            // an exception.
            24 -> {
                val flow = firstArg as StateFlow<Any?>
                val model = secondArg as Q0.I0_2
                val collector = J1.s_2(1, model)
                flow.collect(collector)
            }
            // Calls b0.s_2.o on the current coroutine context first. It then returns Unit when
            // source.j() is null and otherwise collects that flow until it ends.
            26 -> {
                b0.s_2.o(coroutineContext).a(K7.t_2(1, r.y0_2(24)))
                val source = firstArg as R.b_2
                val flow = source.j() ?: return kotlin.Unit
                val actions = secondArg as R.m_2
                val collector = J1.s_2(2, actions)
                flow.collect(collector)
            }
            27 -> {
                val progress = secondArg as R.j_2
                val job = firstArg as Job?
                if (job != null) {
                    job.cancelAndJoin()
                }
                try {
                    val store = progress.c
                    store.f(1.0f)
                    // When progress.a is false, the value stays at 1 until cancellation; otherwise
                    // it alternates as below.
                    if (!progress.a) {
                        awaitCancellation()
                    }
                    // Switches between 0 and 1 every 500 ms until cancelled.
                    while (true) {
                        delay(500L)
                        store.f(0.0f)
                        delay(500L)
                        store.f(1.0f)
                    }
                } finally {
                    // However the block ends, cancellation included, the value is left at 0.
                    progress.c.f(0.0f)
                }
            }
            28 -> {
                val engine = firstArg as R.o_2
                val region = secondArg as A4.c_2
                Q0.O0_2.a(engine, region)
            }
        }
        // Reached by the variants whose branch does not return, and by any variant with no branch.
        return kotlin.Unit
    }
}
