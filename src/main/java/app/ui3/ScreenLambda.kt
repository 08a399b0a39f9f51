/*
 * Five callbacks share one Function1, chosen by variant, with four untyped slots cast back to
 * their real types inside invoke. Variant 0 builds a content transform from four specs, 1 stores
 * coordinates, a width and a bounded height, 2 rebuilds a drawer's anchors before placing
 * children, 3 runs an assignment statement through CrewAssignmentDao_Impl, and any other value
 * adds rows to a list scope. The slot order each constructor writes must match the casts in its
 * branch, and p1 must be of the type that branch casts it to.
 */
package app.ui3

import android.graphics.Rect
import android.view.View
import androidx.compose.animation.core.FiniteAnimationSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import room.schedule.CrewAssignmentDao_Impl

class ScreenLambda : Function1<Any?, Any?> {
    val variant: Int
    val primary: Any?
    val number: Int
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?

    constructor(number: Int, variant: Int, primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?) {
        this.variant = variant
        this.primary = primary
        this.number = number
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Always yields variant 3, storing the statement text, id list and both string arguments in
     * the order that branch reads them back.
     */
    constructor(sql: String, ids: List<*>, number: Int, firstArg: String, secondArg: String) {
        variant = 3
        primary = sql
        secondary = ids
        this.number = number
        tertiary = firstArg
        quaternary = secondArg
    }

    /**
     * Always yields variant 0; the four specs go into the slots that branch reads as slide,
     * fade-in, fade-out and size specs.
     */
    constructor(
        slideSpec: FiniteAnimationSpec<*>,
        fadeInSpec: FiniteAnimationSpec<*>,
        fadeOutSpec: FiniteAnimationSpec<*>,
        number: Int,
        sizeSpec: FiniteAnimationSpec<*>
    ) {
        variant = 0
        primary = slideSpec
        secondary = fadeInSpec
        tertiary = fadeOutSpec
        this.number = number
        quaternary = sizeSpec
    }

    override fun invoke(p1: Any?): Any? {
        val number = this.number
        when (variant) {
            0 -> {
                val slideSpec = primary as FiniteAnimationSpec<*>
                val fadeInSpec = secondary as FiniteAnimationSpec<*>
                val fadeOutSpec = tertiary as FiniteAnimationSpec<*>
                val sizeSpec = quaternary as FiniteAnimationSpec<*>
                val transform: q.C_2
                // Direction of the slide depends on the target state
                if (((p1 as q.s_2).c() as TransitionTarget).kind == 1) {
                    // With kind 1, SlideOffset(5) goes into the first argument to q.j_2.c and
                    // B.y_2(number, 1) into the second; the else branch swaps them, so number
                    // shapes only one side of the transform.
                    transform = q.j_2.c(
                        q.O_2.i(SlideOffset(5), slideSpec).a(q.O_2.d(fadeInSpec, 2)),
                        q.O_2.e(fadeOutSpec, 2).a(q.O_2.j(B.y_2(number, 1), slideSpec))
                    )
                } else {
                    transform = q.j_2.c(
                        q.O_2.i(B.y_2(number, 1), slideSpec).a(q.O_2.d(fadeInSpec, 2)),
                        q.O_2.j(SlideOffset(5), slideSpec).a(q.O_2.e(fadeOutSpec, 2))
                    )
                }
                // The size spec is wrapped and attached to transform.d after the pair is built, so
                // it applies whichever direction was chosen.
                val sizeTransformSpec = lambdas.SizeTransformSpec(21, sizeSpec)
                transform.d = q.d0_2(sizeTransformSpec)
                return transform
            }
            1 -> {
                val holder = primary as WindowViewHolder
                val coordinatesState = secondary as b0.Y_2
                val widthState = tertiary as b0.e0_2
                val heightState = quaternary as b0.e0_2
                val coordinates = p1 as N0.w_2
                // The new coordinates are stored first, and the width is taken from the upper 32
                // bits of the packed value b() returns.
                coordinatesState.setValue(coordinates)
                widthState.f((coordinates.b() shr 32).toInt())
                val view: View = holder.view
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val top = rect.top
                val bottom = rect.bottom
                val current = coordinatesState.getValue() as N0.w_2?
                val bounds: v0.c_2
                // Without coordinates, or when l() is false, the anchor bounds fall back to
                // v0.c_2.e.
                if (current != null && current.l()) {
                    bounds = app.util.H4_2.b(current.f(0L), app.util.O2_2.c(current.b()))
                } else {
                    bounds = v0.c_2.e
                }
                // number acts as a margin on both edges: with top 0, bottom 2000 and number 50,
                // upper is 50 and lower is 1950.
                val upper = top + number
                val lower = bottom - number
                val boundsTop = bounds.b
                val available: Int
                // Anchor still on screen: use the larger space above or below it
                if (!(boundsTop > bottom) && !(bounds.d < top)) {
                    // With bounds from 800 to 900 in that frame, the space above is 800 - 50 = 750
                    // and the space below is 1950 - 900 = 1050, so 1050 is passed on; an anchor
                    // outside the frame gets the full 1900 instead.
                    available = G6.a_2.b(Math.max(boundsTop - upper, lower - bounds.d))
                } else {
                    available = lower - upper
                }
                heightState.f(Math.max(available, 0))
                return Unit
            }
            2 -> {
                val drawerState = primary as SlideDrawerState
                val placeables = secondary as ArrayList<*>
                val initializedState = tertiary as b0.Y_2
                val minOffsetState = quaternary as b0.d0_2
                val placementScope = p1 as N0.h0_2
                val anchoredState = drawerState.anchoredState
                val anchors = anchoredState.i()
                val closed = SlideDrawerValue.Closed
                val closedOffset = anchors.c(closed)
                // The closed anchor is expected at minus number, e.g. -300f for number 300, with
                // Open at 0.
                val targetOffset = -number.toFloat()
                // Anchors are rebuilt on the first pass or whenever the closed offset differs from
                // that target; otherwise the branch goes straight to placement.
                if (!(initializedState.getValue() as Boolean) || closedOffset != targetOffset) {
                    if (!(initializedState.getValue() as Boolean)) {
                        initializedState.setValue(true)
                    }
                    minOffsetState.f(targetOffset)
                    val config = G2.e_2(13)
                    config.p(closed, minOffsetState.e())
                    config.p(SlideDrawerValue.Open, 0.0f)
                    val anchorKeys = config.e as ArrayList<*>
                    val positions = config.h_2 as FloatArray
                    val size = anchorKeys.size
                    // Keeps only as many positions as there are keys, so newAnchors pairs each key
                    // with exactly one offset.
                    val trimmed = positions.copyOfRange(0, size)
                    val newAnchors = v.y_2(anchorKeys, trimmed)
                    val offsetState = anchoredState.k as b0.d0_2
                    val pendingTarget = anchoredState.m as b0.h0_2
                    val currentValue = anchoredState.j as b0.F_2
                    var target: Any?
                    if (!offsetState.e().isNaN()) {
                        target = newAnchors.a((anchoredState.k as b0.d0_2).e())
                        if (target == null) {
                            target = currentValue.getValue()
                        }
                    } else {
                        target = currentValue.getValue()
                    }
                    // Nothing below runs when the rebuilt anchors equal the existing ones.
                    if (anchoredState.i() != newAnchors) {
                        (anchoredState.n as b0.h0_2).setValue(newAnchors)
                        val mutatorMutex = anchoredState.g as t.k0_2
                        val lock: Mutex = mutatorMutex.b
                        // tryLock never suspends: if the mutex is already held, the snap is
                        // skipped and the target is left in pendingTarget instead.
                        val locked = lock.tryLock()
                        if (locked) {
                            try {
                                val offsetHolder = anchoredState.o as v.p_2
                                val offset = anchoredState.i().c(target)
                                // A NaN offset for the target leaves the offset holder and
                                // pendingTarget untouched, but the target value is still applied
                                // below.
                                if (!offset.isNaN()) {
                                    v.p_2.b(offsetHolder, offset)
                                    pendingTarget.setValue(null)
                                }
                                anchoredState.x(target)
                                (anchoredState.i as b0.h0_2).setValue(target)
                            } finally {
                                lock.unlock()
                            }
                        }
                        if (!locked) {
                            pendingTarget.setValue(target)
                        }
                    }
                }
                val count = placeables.size
                // Every placeable is placed at 0, 0 on every pass, whether or not the anchors
                // changed.
                for (index in 0 until count) {
                    N0.h0_2.k(placementScope, placeables.get(index) as N0.i0_2, 0, 0)
                }
                return Unit
            }
            3 -> {
                val sql = primary as String
                val ids = secondary as List<*>
                val firstArg = tertiary as String
                val secondArg = quaternary as String
                val connection = p1 as m2.a_2
                // Passes number and the captured arguments through unchanged, with p1 as the
                // connection, and returns whatever the DAO call returns.
                return CrewAssignmentDao_Impl.executeAssignmentStatement(sql, ids, this.number, firstArg, secondArg, connection)
            }
            else -> {
                val entries = primary as List<*>
                val scope = secondary as CoroutineScope
                val model = tertiary as schedulestate.ScheduleModel
                val text = quaternary as String
                val listScope = p1 as B.v_2
                // Row count, key and content type all read the same entries list, so they stay
                // aligned item by item.
                val keySelector = selectors.ScheduleKeySelector(11)
                val size = entries.size
                val key = indexkeys.IndexedScheduleKey(15, keySelector, entries)
                val contentType = contenttype.IndexedContentType(24, entries)
                val row = schedulerows.ScheduleRowContent(entries, this.number, scope, model, text)
                val itemContent = j0.d_2(row, true, 802480018)
                (listScope as B.j_2).r(size, key, contentType, itemContent)
                return Unit
            }
        }
    }
}
