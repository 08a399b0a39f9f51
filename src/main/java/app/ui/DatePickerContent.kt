/*
 * Serves as a composable lambda body that emits z1_2.b with the held state after a changed-flag
 * skip check. Variants 0 to 6 emit that content directly. Any other variant first opens a layout
 * node, writes a fixed-size modifier, a measure policy and the composer's locals into it, emits
 * the same content inside, and then closes the node.
 */
package app.ui

import Y.B1_2
import Y.z1_2
import z.H0_2
import z.x_2

/**
 * state is passed unchanged to z1_2.b, and variant only decides whether a layout node wraps it.
 */
class DatePickerContent(@JvmField val state: B1_2, @JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        when (variant) {
            0, 1, 2, 3, 4, 5, 6 -> {
                scope as x_2
                val currentComposer = composer as b0.m_2
                // The skippable case needs bit 0x10 set and bit 0x01 clear: changed 16 gives 16
                // and 0x11 = 16, while 17 gives 17 and forces a render.
                val flags = (changed as Number).toInt()
                // Skip the group when nothing changed and the composer allows skipping.
                if ((flags and 0x11) == 16 && (currentComposer as b0.r_2).F()) {
                    (currentComposer as b0.r_2).W()
                } else {
                    z1_2.b(state, null, null, null, null, null, false, null, currentComposer, 0)
                }
            }
            else -> {
                scope as x_2
                val currentComposer = composer as b0.m_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (currentComposer as b0.r_2).F()) {
                    (currentComposer as b0.r_2).W()
                } else {
                    // Hosts the picker in a layout node sized to 600.
                    val size = 600f
                    // H0_2.f applies the 600 size to the base modifier p0.o_2.a.
                    val fixed = H0_2.f(p0.o_2.a, size)
                    val measurePolicy = z.q_2.d(p0.c_2.e, false)
                    val composerImpl = currentComposer as b0.r_2
                    // The key hash and the m() locals are captured before g0 opens the node, so
                    // that they can be written into it below.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val modifier = p0.a_2.c(currentComposer, fixed)
                    val nodeFactory = P0.f_2.b
                    composerImpl.g0()
                    // When S is true, a new node is made from nodeFactory; otherwise q0 is called
                    // on the existing node.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    // The measure policy, locals, key hash, the P0.f_2.h update and the modifier
                    // are written after the node exists and before its content is emitted.
                    b0.s_2.z(P0.f_2.f, currentComposer, measurePolicy)
                    b0.s_2.z(P0.f_2.e, currentComposer, localMap)
                    b0.s_2.p(currentComposer, compositeKeyHash, P0.f_2.g)
                    b0.s_2.v(currentComposer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, currentComposer, modifier)
                    z1_2.b(state, null, null, null, null, null, false, null, currentComposer, 0)
                    // q(true) closes the node opened by g0, so it must follow the content call in
                    // this branch.
                    composerImpl.q(true)
                }
            }
        }
        return Unit
    }
}
