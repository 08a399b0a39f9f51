/*
 * Composable body that draws a selectable surface. It sizes the modifier, computes the surface
 * color from color and tonalElevation, and converts shadowElevation through the current density.
 * It then wraps the result in a selectable modifier carrying selected, interactionSource, enabled
 * and onClick. One layout node is emitted by hand, with its measure policy, local map, key hash
 * and materialized modifier set in that order, and content is composed inside it; when composer.T
 * returns false, the else branch calls composer.W instead.
 */
package app.ui3

class ButtonContent(
    val modifier: p0.r_2,
    val shape: w0.O_2,
    val color: Long,
    val tonalElevation: Float,
    val border: t.u_2?,
    val selected: Boolean,
    val interactionSource: x.j_2?,
    val enabled: Boolean,
    val onClick: E6.a_2,
    val shadowElevation: Float,
    val content: j0.d_2,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val changed = (changedArg as Number).toInt()
        val composer = composerArg as b0.r_2
        // Bit 0 of changed, and whether its low two bits differ from 2, are both passed to
        // composer.T; only a true result builds the surface.
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val sized = modifier.e(Y.U2_2.a)
            val surfaceColor = Y.F5_2.e(color, tonalElevation, composer)
            val density = composer.k(Q0.p0_2.h) as m1.c_2
            // The elevation goes through density.e0 before it reaches Y.F5_2.d, while
            // tonalElevation only affects the color.
            val shadowPx = density.e0(shadowElevation)
            val surfaceModifier = Y.F5_2.d(sized, shape, surfaceColor, border, shadowPx)
            val indication = Y.s4.a(0.0f, 7, 0L, false)
            val selectableModifier =
                Z.n_2.h(G.c_2.a(surfaceModifier, selected, interactionSource, indication, enabled, null, onClick))
            val measurePolicy = z.q_2.d(p0.c_2.e, true)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = p0.a_2.c(composer, selectableModifier)
            val nodeFactory = P0.f_2.b
            // Emit the box node, reusing it when the composer is not inserting.
            composer.g0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.q0()
            }
            b0.s_2.z(P0.f_2.f, composer, measurePolicy)
            b0.s_2.z(P0.f_2.e, composer, localMap)
            val setHash = P0.f_2.g
            // The hash is written on insert, or when the stored value no longer equals
            // compositeKeyHash, so a reused node with a matching hash skips the write.
            if (composer.S || composer.Q() != compositeKeyHash) {
                B3.g_2.t(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            b0.s_2.z(P0.f_2.d, composer, materialized)
            x2.A_2.h(0, content, composer, true)
        } else {
            composer.W()
        }
        return Unit
    }
}
