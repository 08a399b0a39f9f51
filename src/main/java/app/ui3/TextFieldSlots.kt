/*
 * Emits a slot layout as a composable body that is called with a composer and changed bits. When
 * the body may not be skipped, it opens a root node sized by minHeight and padded by
 * paddingValues, adds three children tagged "leadingIcon", "label" and "trailingIcon", then closes
 * the node; otherwise it calls W() to skip. Both nodes it opens follow the same order: start,
 * create or reuse, then set the measure policy, local map, key hash and modifier.
 */
package app.ui3

class TextFieldSlots(
    val minHeight: Float,
    val paddingValues: z.r0_2,
    val leadingIcon: Function2<Any?, Any?, Any?>?,
    val leadingIconColor: Long,
    val label: Function2<Any?, Any?, Any?>,
    val trailingIconColor: Long,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as b0.m_2
        val changed = (p2 as Number).toInt()
        // With changed = 2, parametersChanged is false and flags is 0; with changed = 3,
        // parametersChanged is true and flags is 1; T uses these to decide whether the body runs.
        val parametersChanged = (changed and 3) != 2
        val flags = changed and 1
        val composerImpl = composer as b0.r_2
        if (composerImpl.T(flags, parametersChanged)) {
            val slowEffects = q4.E(a0.G_2.SlowEffects, composerImpl)
            val fastEffects = q4.E(a0.G_2.FastEffects, composerImpl)
            val fastSpatial = q4.E(a0.G_2.FastSpatial, composerImpl)
            val defaultEffects = q4.E(a0.G_2.DefaultEffects, composerImpl)
            val minHeight = this.minHeight
            val modifierCompanion = p0.o_2.a
            val rootModifier = z.e_2.A(z.H0_2.b(modifierCompanion, 0.0f, minHeight, 1), paddingValues)
            // The measure policy is remembered once, without keys
            var remembered = composerImpl.Q()
            // When Q() returns b0.l_2.a, a new policy is created and stored with n0; any other
            // value is reused, so one instance serves every later pass.
            if (remembered === b0.l_2.a) {
                remembered = SlotsMeasurePolicy()
                composerImpl.n0(remembered)
            }
            val measurePolicy = remembered as SlotsMeasurePolicy
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = p0.a_2.c(composerImpl, rootModifier)
            val constructor = P0.f_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = P0.f_2.f
            b0.s_2.z(setMeasurePolicy, composerImpl, measurePolicy)
            val setLocalMap = P0.f_2.e
            b0.s_2.z(setLocalMap, composerImpl, localMap)
            val setKeyHash = P0.f_2.g
            // The key hash is written only when composerImpl.S is true or the stored value
            // differs, so a recomposition with an unchanged hash skips the write.
            if (composerImpl.S || composerImpl.Q() != keyHash) {
                B3.g_2.t(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composerImpl, materialized)

            val leadingModifier = N0.z_2.l(modifierCompanion, "leadingIcon")
            val leading = leadingIcon
            // Whether leadingIcon is null becomes the first argument to q.x_2.b, while the
            // trailing slot passes a constant false there.
            val hasLeading = leading != null
            val start = p0.c_2.s
            q.x_2.b(
                hasLeading,
                leadingModifier,
                q.O_2.a(fastSpatial, start).a(q.O_2.d(slowEffects, 2)),
                q.O_2.f(defaultEffects, start).a(q.O_2.e(fastEffects, 2)),
                null,
                j0.i_2.c(687705959, LeadingIconContent(0, leadingIconColor, leading), composerImpl),
                composerImpl,
                196656,
                16
            )

            // The label node is padded horizontally by SlotsDefaults.labelHorizontalPadding and
            // gets its own row policy instead of SlotsMeasurePolicy.
            val labelModifier = z.e_2.D(N0.z_2.l(modifierCompanion, "label"), SlotsDefaults.labelHorizontalPadding, 0.0f, 2)
            val rowPolicy = z.A0_2.a(z.k_2.a, p0.c_2.q, composerImpl, 54)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.m()
            val rowModifier = p0.a_2.c(composerImpl, labelModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(setMeasurePolicy, composerImpl, rowPolicy)
            b0.s_2.z(setLocalMap, composerImpl, rowLocalMap)
            if (composerImpl.S || composerImpl.Q() != rowKeyHash) {
                B3.g_2.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            b0.s_2.z(setModifier, composerImpl, rowModifier)
            B3.g_2.s(0, label, composerImpl, true)

            val trailingModifier = N0.z_2.l(modifierCompanion, "trailingIcon")
            val end = p0.c_2.u
            q.x_2.b(
                false,
                trailingModifier,
                q.O_2.a(fastSpatial, end).a(q.O_2.d(slowEffects, 2)),
                q.O_2.f(defaultEffects, end).a(q.O_2.e(fastEffects, 2)),
                null,
                j0.i_2.c(1905252304, TrailingIconContent(trailingIconColor, 0), composerImpl),
                composerImpl,
                196656,
                16
            )
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
        return Unit
    }
}
