/*
 * Measures two groups of children and lays them out side by side, animating the horizontal start
 * of the second group when the first group has no width. The list given to b holds the two groups;
 * each child is measured with the incoming constraints, and the widths and heights set both the
 * reported size and a target offset. The first measure only records that target in lastOffset.
 * Later measures create offsetAnimatable from lastOffset once, and launch OffsetAnimationTask in
 * scope whenever the animatable's e value differs from the target. Placement is handed to
 * ContentLayoutLambda case 0.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tasks.OffsetAnimationTask

class AnimatedRowMeasurePolicy(
    val scope: CoroutineScope,
    val animationSpec: r.c0_2,
) : N0.X_2 {

    /**
     * Stays null until the second measure; the placement block uses it when non-null and falls
     * back to the raw target offset otherwise.
     */
    var offsetAnimatable: r.c_2? = null
    /**
     * Set once, by the first measure; afterwards it is only read as the animatable's starting
     * value and is never updated here.
     */
    var lastOffset: Int? = null

    override fun b(
        u: N0.U,
        list: List<*>,
        constraints: Long,
    ): N0.T_2 = kotlin.run {
        // Exactly two entries are expected: index 0 is the left group and index 1 the right group;
        // anything else fails the get or the casts.
        val rows = list as ArrayList<*>
        val leftMeasurables = rows.get(0) as List<*>
        val rightMeasurables = rows.get(1) as List<*>
        val placeables = leftMeasurables.mapTo(ArrayList<N0.i0_2>(leftMeasurables.size)) { x ->
            (x as N0.Q_2).B(constraints)
        }
        val maxLeftWidth = placeables.maxOfOrNull { x -> x.e } ?: 0
        val placeables2 = rightMeasurables.mapTo(ArrayList<N0.i0_2>(rightMeasurables.size)) { x ->
            (x as N0.Q_2).B(constraints)
        }
        val nodeX = placeables2.maxOfOrNull { x -> x.e }
        val maxHeight = placeables2.maxOfOrNull { x -> x.h } ?: 0
        // The left slot is at least u.l0(Y.F4_2.c) wide even when its children are narrower or
        // absent.
        val leftWidth = Math.max(u.l0(Y.F4_2.c), maxLeftWidth)
        val totalWidth = u.l0(Y.I4_2.a) + leftWidth + (nodeX ?: 0)
        // With an empty left row the right row is pulled back by half the padding.
        val maxWidth = if (maxLeftWidth == 0) -(u.l0(Y.F4_2.c) + u.l0(Y.I4_2.a)) / 2 else 0
        val lastOffset2 = lastOffset
        if (lastOffset2 == null) {
            lastOffset = maxWidth
        } else {
            var offsetAnimatable = this.offsetAnimatable
            if (offsetAnimatable == null) {
                offsetAnimatable = r.c_2(lastOffset2, r.d_2.k, null, 12)
                this.offsetAnimatable = offsetAnimatable
            }
            // A new task is launched only when the target differs from the animatable's e value,
            // so repeated measures with an unchanged target start nothing.
            if ((offsetAnimatable.e.value as Number).toInt() != maxWidth) {
                scope.launch(
                    block = OffsetAnimationTask(
                        offsetAnimatable,
                        maxWidth,
                        this,
                        null,
                        4,
                    ),
                )
            }
        }
        // Only right-hand children set the reported height; a taller left child does not enlarge
        // it.
        u.E(
            totalWidth,
            maxHeight,
            emptyMap(),
            ContentLayoutLambda(
                placeables,
                u,
                this,
                maxWidth,
                placeables2,
                maxHeight,
            ),
        )
    }
}
