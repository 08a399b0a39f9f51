/*
 * Runs one suspending action driven by a float, with tag choosing the case. Tag 0 passes the
 * target, the value and a default spring to v.h.k. Tag 1 scrolls through a suspend function looked
 * up on the controller and returns the y it reports. Any other tag moves a paged owner to a page
 * derived from the value.
 */
package app.callbacks

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import app.ui2.FadeController

class FloatSuspendAction(val tag: Int, val target: Any, val value: Float) {
    suspend fun run(): Any {
        when (tag) {
            0 -> {
                val scrollState = target as v.e1_2
                val animationSpec = spring<Float>()
                v.h.k(scrollState, value, animationSpec)
                return Unit
            }
            1 -> {
                val controller = target as FadeController
                // If the lookup returns null, it throws with the message "Required value was
                // null."; otherwise the result is cast to a suspend function from Offset to
                // Offset.
                val scrollBy = (controller.a.d.e.g(X0.m_2.e)
                    ?: throw app.util.M_2.f("Required value was null."))
                        as suspend (Offset) -> Offset
                controller.a.d.h(X0.w_2.v) as X0.k_2
                // The value is applied on the y axis only, so 40f sends Offset(0f, 40f), and only
                // the y of the returned Offset is given back.
                return scrollBy(Offset(0f, value)).y
            }
            else -> {
                val owner = target as Y.S4_2
                val scheduleSlice = owner.d
                val currentPage = scheduleSlice.h.value
                val target = scheduleSlice.e(scheduleSlice.v(), value, currentPage)
                // A candidate page is computed from v(), the float and the current page. If e
                // accepts that candidate, it goes to c; otherwise c gets the current page.
                if (scheduleSlice.e.invoke(target)) {
                    scheduleSlice.c(target, t.f0_2.Default, Z.h(scheduleSlice, value, null))
                } else {
                    scheduleSlice.c(currentPage, t.f0_2.Default, Z.h(scheduleSlice, value, null))
                }
                return Unit
            }
        }
    }
}
