/*
 * Many unrelated one-argument callbacks live in one class. The switchId picked at construction
 * chooses a branch in invoke, which casts the captured delegate and the argument to the types that
 * branch needs. Branches range from clearing a list, resetting a float or clamping an offset to
 * rebuilding scroll deltas, drawing stripes or a drawable from a packed size, and launching work
 * in a node's scope. switchId is a val, so each instance keeps one branch for life. Some branches
 * return Unit, while others return a value the caller reads, such as a consumed delta or a map
 * lookup.
 */
package app.navigation

import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.callbacks.TourPlayer
import app.changeorders.ui.ChangeOrderDisposable
import app.measure.MeasurementDisposable
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Single-argument callback whose behaviour is selected by [switchId]; [delegate] holds the captured value.
 */
class TaggedLambda(
    val switchId: Int,
    val delegate: Any?
) : Function1<Any?, Any?> {

    /**
     * The third argument is accepted but dropped, so instances built this way behave exactly like
     * the two-argument form.
     */
    constructor(switchId: Int, delegate: Any?, extra: Any?) : this(switchId, delegate)

    /**
     * Every cast assumes the delegate and argument match the branch for switchId. A mismatch
     * throws ClassCastException when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (switchId) {
            0 -> {
                (delegate as TourPlayer).items.clear()
                NoOpDisposable()
            }
            // Masking with 0xffffffffL keeps only the low 32 bits of a, so f receives the lower
            // half of the 64-bit field.
            1 -> {
                (delegate as b0.d0_2).f(((p1 as m1.l_2).a and 0xffffffffL).toInt())
                Unit
            }
            // The argument is ignored, and any other lambda holding the same FloatRef sees the
            // reset to zero.
            2 -> {
                (delegate as kotlin.jvm.internal.Ref.FloatRef).element = 0.0f
                Unit
            }
            // A key missing from the map, or mapped to null, yields Int.MAX_VALUE, which is not
            // below any stored Int.
            3 -> {
                (delegate as LinkedHashMap<Any?, Any?>)[(p1 as SortableItem).key] as Int?
                    ?: Int.MAX_VALUE
            }
            4 -> {
                delegate
            }
            5 -> {
                val grid = delegate as B.p_2
                grid.z0(grid.j, p1 as Int)
            }
            // The argument is negated on entry and the result negated on return. A negative delta
            // that d() refuses, or a positive one that c() refuses, returns zero. Otherwise delta
            // is added to h, and once |h| exceeds 0.5 its rounded value is tried through a(). If
            // approach c is set, it must accept the same step too, or the attempt counts as
            // failed. Example: p1 -3.4 gives delta 3.4, h 3.4, intDelta 3.
            6 -> {
                val state = delegate as B.F_2
                var delta = -(p1 as Float)
                if (delta < 0.0f && !state.d() || delta > 0.0f && !state.c()) {
                    delta = 0.0f
                } else {
                    // h is expected within 0.5 of zero on entry. A larger leftover is only passed
                    // as a message to y.a_2.c, and accumulation continues.
                    if (!(abs(state.h) <= 0.5f)) {
                        y.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.d = true
                    state.h += delta
                    if (abs(state.h) > 0.5f) {
                        val pending = state.h
                        // Math.round rounds halves up, so a pending 2.5 moves 3 and -2.5 moves -2.
                        val intDelta = Math.round(pending)
                        var scrolled: B.s_2? = (state.f.value as B.s_2).a(intDelta, !state.b)
                        if (scrolled != null) {
                            val approach = state.c
                            if (approach != null) {
                                val approachScrolled = approach.a(intDelta, true)
                                if (approachScrolled != null) {
                                    state.c = approachScrolled
                                } else {
                                    scrolled = null
                                }
                            }
                        }
                        if (scrolled != null) {
                            state.g(scrolled, state.b, true)
                            D.q_2.n(state.v)
                            state.i(pending - state.h, scrolled)
                        } else {
                            state.k?.k()
                            state.i(pending - state.h, state.h())
                        }
                    }
                    // Whatever h still holds after i is removed from delta and h is reset to zero.
                    // The result then leaves out that remainder, and the next call starts from
                    // zero.
                    if (!(abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0.0f
                    }
                }
                -delta
            }
            7 -> {
                (delegate as C.u_2).d((p1 as Int))
            }
            // Same algorithm as branch 6 on another state type: g holds the pending amount, e the
            // current value, and f and h apply and report, with no flag set before accumulating.
            // roundToInt throws on NaN, whereas Math.round returns 0.
            8 -> {
                val state = delegate as C.z_2
                var delta = -(p1 as Float)
                if (delta < 0.0f && !state.d() || delta > 0.0f && !state.c()) {
                    delta = 0.0f
                } else {
                    if (!(abs(state.g) <= 0.5f)) {
                        y.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.g += delta
                    if (abs(state.g) > 0.5f) {
                        val pending = state.g
                        val intDelta = pending.roundToInt()
                        var scrolled: C.n_2? = (state.e.value as C.n_2).a(intDelta, !state.b)
                        if (scrolled != null) {
                            val approach = state.c
                            if (approach != null) {
                                val approachScrolled = approach.a(intDelta, true)
                                if (approachScrolled != null) {
                                    state.c = approachScrolled
                                } else {
                                    scrolled = null
                                }
                            }
                        }
                        if (scrolled != null) {
                            state.f(scrolled, state.b, true)
                            D.q_2.n(state.r)
                            state.h(pending - state.g, scrolled)
                        } else {
                            state.j?.k()
                            state.h(pending - state.g, state.g())
                        }
                    }
                    if (!(abs(state.g) <= 0.5f)) {
                        delta -= state.g
                        state.g = 0.0f
                    }
                }
                -delta
            }
            9 -> {
                // Draws one full-height vertical stripe per colour, side by side
                val colors = delegate as List<*>
                val drawScope = p1 as y0.d_2
                // The high 32 bits of d() are read as a float and split evenly. A 300-wide area
                // with 3 colours gives stripeWidth 100, so stripe 2 starts at x 200. An empty list
                // draws nothing.
                val stripeWidth = Float.fromBits((drawScope.d() shr 32).toInt()) / colors.size
                colors.forEachIndexed { index, color ->
                    val colorValue = (color as w0.t_2).a
                    // Each Long packs two float bit patterns, the first value in the high 32 bits
                    // and the second in the low 32, so topLeft is (x, 0) and size is (stripeWidth,
                    // height).
                    val topLeft = (index * stripeWidth).toRawBits().toLong() shl 32 or
                        (0.0f.toRawBits().toLong() and 0xffffffffL)
                    val height = Float.fromBits((drawScope.d() and 0xffffffffL).toInt())
                    val size = (height.toRawBits().toLong() and 0xffffffffL) or
                        (stripeWidth.toRawBits().toLong() shl 32)
                    y0.d_2.m0(drawScope, colorValue, topLeft, size, 0.0f, 120)
                }
                Unit
            }
            // Branches 10, 11 and 21 build D.K_2 with a different leading int for each delegate
            // type.
            10 -> {
                D.K_2(0, delegate as D.L_2)
            }
            11 -> {
                D.K_2(2, delegate as D.Y_2)
            }
            // A null delegate returns true without looking at the argument.
            12 -> {
                (delegate as m0.d_2?)?.b(p1) ?: true
            }
            13 -> {
                val pagerState = (delegate as E.M_2).b
                val scrollDelta = p1 as Float

                // Dividing by o() and rounding converts the float to whole items: 250 / 100 = 2.5
                // rounds to 3. An o() of zero gives zero items instead of dividing.
                val itemDelta =
                    (if (pagerState.o() != 0) scrollDelta / pagerState.o() else 0.0f).roundToInt()
                // The step is added to the current index from e(), passed through k, and then
                // stored via s.f.
                val newIndex = pagerState.k((pagerState.d.c as b0.e0_2).e() + itemDelta)

                pagerState.s.f(newIndex)
                Unit
            }
            14 -> {
                val handleState = delegate as T.p_2

                (p1 as X0.A_2).d(
                    T.W.c,
                    T.V(I.S_2.Cursor, handleState.a(), T.U.Middle, true)
                )
                Unit
            }
            // The move is clamped so the offset stays between 0 and bound.e(), and the applied
            // part is returned. Offset 80, bound 100 and delta 30 give delta 20, offset 100 and
            // result 20; offset 10 with delta -30 gives -10.
            15 -> {
                val slider = delegate as I.z0_2
                var delta = p1 as Float

                val offset = slider.a
                val target = offset.e() + delta
                val bound = slider.b

                if (target > bound.e()) {
                    delta = bound.e() - offset.e()
                } else if (target < 0.0f) {
                    delta = -offset.e()
                }

                offset.f(offset.e() + delta)
                delta
            }
            // A non-null error is wrapped and passed on first. The lazy value is closed only if
            // already initialized, so an unused lazy is not created just to be closed.
            16 -> {
                val owner = delegate as J1.z_2
                val lazyValue = owner.o
                val error = p1 as Throwable?

                if (error != null) {
                    owner.m.d(J1.K_2(error))
                }

                if (lazyValue.isInitialized()) {
                    (lazyValue.value as J1.H_2).close()
                }
                Unit
            }
            17 -> {
                val drawable = delegate as Drawable
                val drawScope = p1 as y0.d_2

                val canvas = drawScope.g0().j()

                // Bounds use the same packed size as the stripes, width from the high bits and
                // height from the low bits, each truncated toward zero to an Int.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.d() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.d() and 0xffffffffL).toInt()).toInt()
                ) // width;height
                drawable.draw(w0.d_2.a(canvas))
                Unit
            }
            18 -> {
                val menuNode = delegate as O.c_2
                val menuScope = p1 as K.a_2

                menuNode.w.invoke(
                    menuScope,
                    P0.k_2.h(menuNode, AndroidCompositionLocals_androidKt.b)
                )
                Unit
            }

            // Roles are reversed from branch 18: the captured scope becomes the argument, and the
            // passed function is what runs.
            19 -> {
                val menuScope = delegate as K.a_2
                (p1 as (Any?) -> Any?).invoke(menuScope)
                Unit
            }
            // A node that is not an O.a_2 throws IllegalStateException. Otherwise its u goes to
            // the nested callback, and TRUE is returned.
            20 -> {
                val callback = delegate as TaggedLambda
                val node = p1 as P0.D0_2

                if (node !is O.a_2)
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")

                callback.invoke(node.u)
                java.lang.Boolean.TRUE
            }
            21 -> {
                D.K_2(5, delegate as P.c_2)
            }
            22 -> {
                (delegate as P2.d_2).q = true
                Unit
            }
            23 -> {
                val holder = delegate as ScreenTitleHolder
                // The constant title is never blank, so the state always gets the text; a blank
                // title would store null.
                val title = "Review Change Order"

                holder.titleState.value = if (title.isBlank()) null else title
                ChangeOrderDisposable(holder, 0)
            }
            24 -> {
                (delegate as R.v_2).a(p1 as f1.g_2)
                Unit
            }
            25 -> {
                val filter = delegate as T.m_2
                val change = p1 as J0.w_2

                // change.a() runs only when the filter accepts change.c; otherwise the change is
                // left as it is.
                if (filter.a(change.c))
                    change.a()
                Unit
            }
            26 -> {
                val action = delegate as MeasurementDisposable

                // Runs the captured action and returns whatever it returns.
                action.invoke()
            }
            27 ->
                (delegate as W7.l_2).g((p1 as Int))
            28 -> {
                val node = delegate as Y.x0_2
                val offset = p1 as v0.b_2

                // launch returns at once, so this branch finishes before the launched block, which
                // gets the node and offset, has run.
                node.B0().launch(block = Y.u0_2(node, offset, null, 1))
                Unit
            }
            else -> {
                val entry = delegate as Pair<*, *>
                val receiver = p1 as X0.A_2

                X0.y_2.d(receiver, entry.first as String)
                Unit
            }
        }
    }
}
