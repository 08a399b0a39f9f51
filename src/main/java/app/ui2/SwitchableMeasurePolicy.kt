/*
 * Measures a layout in one of three ways chosen by mode: mode 1 sizes a thumb and a track along a
 * vertical or horizontal axis and offsets the thumb by the value from bodyScope.b(), mode 0 takes
 * its size straight from l, and any other mode sizes itself around an optional child tagged
 * "text". Each branch returns through u.E with a width, a height, an empty map and a placement
 * object that receives the measured pieces.
 */
package app.ui2

import Y.O5_2
import Y.X4_2
import Y.g5
import Y.j5_2
import Y.l5_2
import Y.w1
import app.actions.BackStackPoppingNavAction
import kotlin.math.roundToInt

internal class SwitchableMeasurePolicy(
    val mode: Int,
    val data: Any?
) : N0.S_2 {

    override fun b(
        u: N0.U,
        list: List<N0.Q_2>,
        l: Long
    ): N0.T_2 {
        when (mode) {
            1 -> {
                val bodyScope = data as l5_2
                val initialValue = bodyScope.k
                val sheetState = bodyScope.q
                // Children are found by their N0.z_2.i tag and a missing THUMB or TRACK throws;
                // the thumb is measured first because its size is taken off the track's
                // constraints.
                val thumbPlaceable = (list.firstOrNull { N0.z_2.i(it) == X4_2.THUMB }
                    ?: throw Y.w_2.c("Collection contains no element matching the predicate.")).B(l)
                val trackMeasurable = list.firstOrNull { N0.z_2.i(it) == X4_2.TRACK }
                    ?: throw Y.w_2.c("Collection contains no element matching the predicate.")
                val trackPlaceable = trackMeasurable.B(
                    if (sheetState == v.I0_2.Vertical) {
                        m1.a_2.a(m1.b_2.j(0, -thumbPlaceable.h, 1, l), 0, 0, 0, 0, 14)
                    } else {
                        m1.a_2.a(m1.b_2.j(-thumbPlaceable.e, 0, 2, l), 0, 0, 0, 0, 11)
                    }
                )
                val thumbOffset = kotlin.jvm.internal.G_2(0)
                val jobEstimateStateViewModel = bodyScope.b()
                // The results are unused; first() and last() still fail on an empty array.
                if (jobEstimateStateViewModel != initialValue.first()) {
                    jobEstimateStateViewModel == initialValue.last()
                }
                trackPlaceable.X(j5_2.f)
                val layoutWidth: Int
                val layoutHeight: Int
                val trackX: Int
                val trackY: Int
                val thumbX: Int
                // Vertical example: thumb 20 by 20 and track 4 by 200 give a 20 by 220 layout,
                // track at 8, 10, thumb x 0, and a value of 0.25 sets thumbOffset.e to 50.
                if (sheetState == v.I0_2.Vertical) {
                    layoutWidth = maxOf(trackPlaceable.e, thumbPlaceable.e)
                    layoutHeight = thumbPlaceable.h + trackPlaceable.h
                    trackX = (layoutWidth - trackPlaceable.e) / 2
                    trackY = thumbPlaceable.h / 2
                    thumbX = (layoutWidth - thumbPlaceable.e) / 2
                    thumbOffset.e = (trackPlaceable.h * jobEstimateStateViewModel).roundToInt()
                } else {
                    // Horizontal example: thumb 20 by 20 and track 200 by 4 give 220 by 20, track
                    // at 10, 8, thumbX 0.25 times 200 = 50 and thumbOffset.e 0.
                    layoutWidth = thumbPlaceable.e + trackPlaceable.e
                    layoutHeight = maxOf(trackPlaceable.h, thumbPlaceable.h)
                    trackX = thumbPlaceable.e / 2
                    trackY = (layoutHeight - trackPlaceable.h) / 2
                    thumbX = (trackPlaceable.e * jobEstimateStateViewModel).roundToInt()
                    thumbOffset.e = (layoutHeight - thumbPlaceable.h) / 2
                }
                // The chosen size is stored in bodyScope.l and bodyScope.m through f on each
                // measure pass of this branch.
                bodyScope.l.f(layoutWidth)
                bodyScope.m.f(layoutHeight)
                return u.E(
                    layoutWidth, layoutHeight, emptyMap(),
                    g5(
                        trackPlaceable,
                        trackX,
                        trackY,
                        thumbPlaceable,
                        thumbX,
                        thumbOffset
                    )
                )
            }
            0 -> {
                // No child is measured in this branch; list and this policy go to
                // BackStackPoppingNavAction for placement.
                return u.E(
                    m1.a_2.h(l),
                    m1.a_2.g(l),
                    emptyMap(),
                    BackStackPoppingNavAction(
                        11, list, this
                    )
                )
            }
            else -> {
                // Only a non-null data measures the "text" child, and then a missing one throws;
                // with null data the width is 0 and the height comes from u.l0 and u.h0 alone.
                val buttonPlaceable = if (data != null) {
                    (list.firstOrNull { N0.z_2.i(it) == "text" }
                        ?: throw Y.w_2.c("Collection contains no element matching the predicate."))
                        .B(m1.a_2.a(l, 0, 0, 0, 0, 11))
                } else {
                    null
                }
                val measuredWidth = (buttonPlaceable?.e ?: 0).coerceAtLeast(0)
                val baseline = u.l0(O5_2.a)
                val measuredHeight = 0 + (buttonPlaceable?.h ?: 0)
                // Height is the larger of u.l0(O5_2.a) and u.h0(O5_2.e) plus the child height:
                // values 48 and 16 with a 20-high child give max(48, 36) = 48, and a 40-high child
                // gives 56.
                val baseline2 = maxOf(baseline, u.h0(O5_2.e) + measuredHeight)
                // Both X queries are null without a child and are passed to w1 along with the
                // sizes.
                val buttonBaseline = buttonPlaceable?.X(N0.d_2.a)
                val dropdownBaseline = buttonPlaceable?.X(N0.d_2.b)
                return u.E(
                    measuredWidth,
                    baseline2,
                    emptyMap(),
                    w1(
                        buttonPlaceable,
                        null,
                        u,
                        measuredWidth,
                        baseline2,
                        buttonBaseline,
                        dropdownBaseline
                    )
                )
            }
        }
    }
}
