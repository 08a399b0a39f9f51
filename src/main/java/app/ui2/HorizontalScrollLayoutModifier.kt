/*
 * Measures the single child q and reports a width capped at m1.a_2.h(l), passing the placeable and
 * that width to ItemTypeLambda for placement.
 */
package app.ui2

import I.z0_2
import N0.C_2

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: z0_2,
    val cursorOffset: Int,
    val transformedText: app.input.E_2,
    val textLayoutResultProvider: () -> Any?
) : C_2 {

    override fun c(
        u: N0.U,
        q: N0.Q_2,
        l: Long
    ): N0.T_2 {
        // Below that limit l is used as given; otherwise the child is measured with the copy of l
        // made by m1.a_2.a.
        val constraints = if (q.w(m1.a_2.g(l)) < m1.a_2.h(l)) {
            l
        } else {
            m1.a_2.a(l, 0, Int.MAX_VALUE, 0, 0, 13)
        }
        val placeable = q.B(constraints)
        val width = placeable.e.coerceAtMost(m1.a_2.h(l))
        val height = placeable.h
        return u.E(
            width,
            height,
            emptyMap(),
            ItemTypeLambda(
                this, u, placeable, width, 0
            )
        )
    }
}
