/*
 * Renders one of the small blocks chosen by kind, driving the composer given as the second
 * argument and reading the third as change flags; the first argument is never read. Kinds 0, 1 and
 * 2 open layout nodes with g0() and then l(factory) or q0(). Each node gets its policy, locals,
 * key hash and modifier before its children, and each is closed with q(true) innermost first. Kind
 * 3 and every other kind emit a title and two list items instead. Their click handlers are
 * ForwardingAction objects stored with n0() and reused until g() reports a changed action or Q()
 * yields the empty sentinel.
 */
package app.timeclock.ui

import Y.J2_2
import Y.M6_2
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.z2_2
import app.actions2.TransferSettingItems
import app.handlers.ForwardingAction
import app.onboarding.TourLambdas
import app.repository.CommonUtils
import app.settings.SettingsLambdas

/**
 * Content selected by [kind]: 0 = row of two buttons, 1 = verification error card,
 * 2 = tour card, 3 = "Time Clock" section, anything else = "System" section.
 */
class SectionsContent(
    val firstAction: () -> Any?,
    val secondAction: () -> Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch starts with the same skip test and returns Unit. Any kind outside 0 to 3,
     * negative values included, takes the System branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // empty is the sentinel that the handler slots in kind 3 and the System branch are
        // compared against by identity. modifier is the base that every branch builds on.
        val empty = b0.l_2.a
        val modifier = p0.o_2.a
        val composer = p2 as b0.m_2
        // p3 must be a Number, and its bits 0x01 and 0x10 decide the skip test below.
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // Worked values: changed 16 masks to 16, so F() is consulted. Changed 17 masks to
                // 17 and changed 0 to 0, and both go straight to emitting.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as b0.r_2
                    // When F() returns true, W() is called and the branch returns with nothing
                    // else emitted.
                    if (skipping.F()) {
                        skipping.W()
                        return Unit
                    }
                }
                val spacing = z.k_2.h(8f)
                val rowModifier = z.H0_2.d(modifier, 1.0f)
                // Children are spaced by 8f, the same arrangement and flag 6 that the button rows
                // of kinds 1 and 2 use.
                val rowPolicy = z.A0_2.a(spacing, p0.c_2.p, composer, 6)
                val impl = composer as b0.r_2
                // keyHash, locals and materialized are taken before g0() and applied by the setter
                // calls right after the node step.
                val keyHash = impl.T.hashCode()
                val locals = impl.m()
                val materialized = p0.a_2.c(composer, rowModifier)
                val factory = P0.f_2.b
                // Row node
                impl.g0()
                // impl.S picks between l(factory) and q0(). Either path is followed by the same
                // five setter calls, so the node receives current values in both cases.
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, rowPolicy)
                b0.s_2.z(P0.f_2.e, composer, locals)
                b0.s_2.p(composer, keyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materialized)
                // With the literal 1.0f this guard is never taken and the clamp returns 1.0f, so
                // both buttons get weights built from 1.0f. A weight edited to zero or below would
                // reach the invalid weight call instead.
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                val firstWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val firstContent = ButtonRowLambdas.firstButton
                // Both buttons use q4.o with the same flags; only the action and the
                // ButtonRowLambdas content differ.
                q4.o(firstAction, firstWeight, false, null, null, null, null, firstContent, composer, 805306368, 508)
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                val secondWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val secondContent = ButtonRowLambdas.secondButton
                q4.o(secondAction, secondWeight, false, null, null, null, null, secondContent, composer, 805306368, 508)
                // Closes the only node kind 0 opens.
                impl.q(true)
                return Unit
            }

            1 -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as b0.r_2
                    if (skipping.F()) {
                        skipping.W()
                        return Unit
                    }
                }
                // The column gets 16f padding on the base modifier; kind 2 starts with identical
                // column setup.
                val padded = z.e_2.B(modifier, 16f)
                val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val impl = composer as b0.r_2
                val keyHash = impl.T.hashCode()
                val locals = impl.m()
                val materialized = p0.a_2.c(composer, padded)
                val factory = P0.f_2.b
                // Column node
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                // The setters are kept in locals because the nested title row and button row reuse
                // them, with CommonUtils.applyKeyHash doing the key hash and node update steps.
                val measurePolicySetter = P0.f_2.f
                b0.s_2.z(measurePolicySetter, composer, columnPolicy)
                val localsSetter = P0.f_2.e
                b0.s_2.z(localsSetter, composer, locals)
                val keyHashSetter = P0.f_2.g
                b0.s_2.p(composer, keyHash, keyHashSetter)
                val nodeUpdater = P0.f_2.h
                b0.s_2.v(composer, nodeUpdater)
                val modifierSetter = P0.f_2.d
                b0.s_2.z(modifierSetter, composer, materialized)
                // Title row: icon and heading
                val verticalCenter = p0.c_2.q
                // This nested row stays open until the q(true) after the heading, so the icon,
                // spacer and heading are its children and the body text is not.
                val rowPolicy = z.A0_2.a(z.k_2.a, verticalCenter, composer, 48)
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.m()
                val rowModifier = p0.a_2.c(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(measurePolicySetter, composer, rowPolicy)
                b0.s_2.z(localsSetter, composer, rowLocals)
                CommonUtils.applyKeyHash(rowKeyHash, composer, keyHashSetter, composer, nodeUpdater)
                b0.s_2.z(modifierSetter, composer, rowModifier)
                // "Filled.Error" vector, built once and cached
                var errorIcon = o5.j0_2.a
                // The null check on the static o5.j0_2.a means the vector is built only by the
                // first call that finds it empty. Every later kind 1 invocation, in any instance,
                // reuses it.
                if (errorIcon == null) {
                    val builder = C0.f_2("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = C0.J_2.a
                    val fill = w0.Q_2(w0.t_2.b)
                    val path = C0.h(0, false)
                    path.o(12.0f, 2.0f)
                    path.h(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.q(4.48f, 10.0f, 10.0f, 10.0f)
                    path.q(10.0f, -4.48f, 10.0f, -10.0f)
                    path.p(17.52f, 2.0f, 12.0f, 2.0f)
                    path.g()
                    path.o(13.0f, 17.0f)
                    path.l(-2.0f)
                    path.t(-2.0f)
                    path.l(2.0f)
                    path.t(2.0f)
                    path.g()
                    path.o(13.0f, 13.0f)
                    path.l(-2.0f)
                    path.m(11.0f, 7.0f)
                    path.l(2.0f)
                    path.t(6.0f)
                    path.g()
                    C0.f_2.a(builder, path.a, fill)
                    // Storing the result back is what lets the next invocation skip the builder.
                    errorIcon = builder.b()
                    o5.j0_2.a = errorIcon
                }
                val colorSchemeLocal = Y.A0_2.a
                // The tint is field w of the Y.z0_2 value read through Y.A0_2.a.
                z2_2.b(errorIcon, null, null, (impl.k(colorSchemeLocal) as Y.z0_2).w, composer, 48, 4)
                val gap = 8f
                // The spacer between icon and heading uses H0_2.r with gap, while the one under
                // the title row uses H0_2.f.
                z.e_2.h(composer, z.H0_2.r(modifier, gap))
                d6_2.b("Verification Failed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.k(N6_2.a) as M6_2).h, composer, 6, 0, 131070)
                // Closes only the title row; the column stays open for the body text and buttons.
                impl.q(true)
                z.e_2.h(composer, z.H0_2.f(modifier, gap))
                // The body text passes null where the heading passes a style, and 262142 instead
                // of 131070 as its last flags.
                d6_2.b("The downloaded file could not be verified. It may have been corrupted during download.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                // Button row
                val buttonsRowModifier = CommonUtils.spacedFillWidth(modifier, 12f, composer, modifier, 1.0f)
                // Spacing reuses gap (8f), so this row matches kind 0's arrangement.
                val buttonsPolicy = z.A0_2.a(z.k_2.h(gap), p0.c_2.p, composer, 6)
                val buttonsKeyHash = impl.T.hashCode()
                val buttonsLocals = impl.m()
                val buttonsModifier = p0.a_2.c(composer, buttonsRowModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(measurePolicySetter, composer, buttonsPolicy)
                b0.s_2.z(localsSetter, composer, buttonsLocals)
                CommonUtils.applyKeyHash(buttonsKeyHash, composer, keyHashSetter, composer, nodeUpdater)
                b0.s_2.z(modifierSetter, composer, buttonsModifier)
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                // This is the same constant weight check as kind 0. Here the first button uses
                // q4.o and the second q4.b, which takes one more null before its content.
                val firstWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val firstContent = TransferSettingItems.portItem
                q4.o(firstAction, firstWeight, false, null, null, null, null, firstContent, composer, 805306368, 508)
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                val secondWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val secondContent = TransferSettingItems.timeoutItem
                q4.b(secondAction, secondWeight, false, null, null, null, null, null, secondContent, composer, 805306368, 508)
                // The first q(true) closes the button row and the second closes the column.
                // Dropping either would leave more nodes opened than closed.
                impl.q(true)
                impl.q(true)
                return Unit
            }

            2 -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as b0.r_2
                    if (skipping.F()) {
                        skipping.W()
                        return Unit
                    }
                }
                val padded = z.e_2.B(modifier, 16f)
                val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val impl = composer as b0.r_2
                val keyHash = impl.T.hashCode()
                val locals = impl.m()
                val materialized = p0.a_2.c(composer, padded)
                val factory = P0.f_2.b
                // Column node
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                val measurePolicySetter = P0.f_2.f
                b0.s_2.z(measurePolicySetter, composer, columnPolicy)
                val localsSetter = P0.f_2.e
                b0.s_2.z(localsSetter, composer, locals)
                val keyHashSetter = P0.f_2.g
                b0.s_2.p(composer, keyHash, keyHashSetter)
                val nodeUpdater = P0.f_2.h
                b0.s_2.v(composer, nodeUpdater)
                val modifierSetter = P0.f_2.d
                b0.s_2.z(modifierSetter, composer, materialized)
                val typographyLocal = N6_2.a
                val titleStyle = (impl.k(typographyLocal) as M6_2).h
                // The heading passes e1.k_2.k as its sixth argument and 1572870 as flags, where
                // the other texts pass null and 6.
                d6_2.b("New here? Take the tour", null, 0L, 0L, null, e1.k_2.k, null, 0L, null, null, 0L, 0, false,
                    0, 0, titleStyle, composer, 1572870, 0, 131006)
                z.e_2.h(composer, z.H0_2.f(modifier, 4f))
                val bodyStyle = (impl.k(typographyLocal) as M6_2).k
                // The body colour is field s of the color scheme value, and its style is field k
                // of the typography value, where the heading used h.
                d6_2.b("A 3-minute guided walk through the essentials: customers, estimates, invoices, and getting paid.",
                    null, (impl.k(Y.A0_2.a) as Y.z0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, bodyStyle, composer, 6, 0, 131066)
                z.e_2.h(composer, z.H0_2.f(modifier, 12f))
                // Button row
                val buttonsPolicy = z.A0_2.a(z.k_2.h(8f), p0.c_2.p, composer, 6)
                val buttonsKeyHash = impl.T.hashCode()
                val buttonsLocals = impl.m()
                val buttonsModifier = p0.a_2.c(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(measurePolicySetter, composer, buttonsPolicy)
                b0.s_2.z(localsSetter, composer, buttonsLocals)
                CommonUtils.applyKeyHash(buttonsKeyHash, composer, keyHashSetter, composer, nodeUpdater)
                b0.s_2.z(modifierSetter, composer, buttonsModifier)
                val firstContent = TourLambdas.firstButton
                // Weight is null and the last flags are 510 rather than 508, so neither button
                // gets a weight object. The first button uses q4.b and the second q4.o, the
                // reverse of kind 1.
                q4.b(firstAction, null, false, null, null, null, null, null, firstContent, composer, 805306368, 510)
                val secondContent = TourLambdas.secondButton
                q4.o(secondAction, null, false, null, null, null, null, secondContent, composer, 805306368, 510)
                // Closes the button row first, then the column opened at the top of this branch.
                impl.q(true)
                impl.q(true)
                return Unit
            }

            3 -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as b0.r_2
                    if (skipping.F()) {
                        skipping.W()
                        return Unit
                    }
                }
                // Kind 3 calls no g0(), so no enclosing node is created here; its title and items
                // follow one another at the caller's level.
                val typographyLocal = N6_2.a
                val impl = composer as b0.r_2
                val titleStyle = (impl.k(typographyLocal) as M6_2).i
                // Padding is z.e_2.C with 16f and 8f, and the style is field i of the typography
                // value.
                d6_2.b("Time Clock", z.e_2.C(modifier, 16f, 8f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, titleStyle, composer, 54, 0, 131068)
                // Remembered click handlers, recreated when the action changes
                impl.c0(2035006589)
                // The c0 call just above takes a fixed integer, and each slot is closed by
                // q(false) once the handler is resolved. The two handlers use different integers
                // (2035006589 and 2035015039), which keeps their slots apart.
                val firstChanged = impl.g(firstAction)
                var firstClick = impl.Q()
                // Worked case: on the first call Q() returns empty, so a ForwardingAction with tag
                // 9 is built and stored with n0(). On a later call with the same firstAction, g()
                // reports no change and the stored instance is reused.
                if (firstChanged || firstClick === empty) {
                    firstClick = ForwardingAction(9, firstAction)
                    impl.n0(firstClick)
                }
                val firstOnClick = firstClick as () -> Any?
                impl.q(false)
                val firstItemModifier = t.n_2.j(modifier, false, null, firstOnClick, 15)
                J2_2.a(SettingsLambdas.timeClockFirstHeadline, firstItemModifier, SettingsLambdas.timeClockFirstSupporting,
                    null, null, null, 0.0f, 0.0f, impl, 3078, 500)
                impl.c0(2035015039)
                val secondChanged = impl.g(secondAction)
                var secondClick = impl.Q()
                if (secondChanged || secondClick === empty) {
                    // Tag 10 here, and 12 and 13 in the System branch, make each item's
                    // ForwardingAction distinct.
                    secondClick = ForwardingAction(10, secondAction)
                    impl.n0(secondClick)
                }
                val secondOnClick = secondClick as () -> Any?
                impl.q(false)
                val secondItemModifier = t.n_2.j(modifier, false, null, secondOnClick, 15)
                J2_2.a(SettingsLambdas.timeClockSecondHeadline, secondItemModifier, SettingsLambdas.timeClockSecondSupporting,
                    null, null, null, 0.0f, 0.0f, impl, 3078, 500)
                // Only kind 3 ends with this q4.j call; the System branch adds nothing after its
                // second item.
                q4.j(null, 0.0f, 0L, impl, 0, 7)
                return Unit
            }

            else -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as b0.r_2
                    if (skipping.F()) {
                        skipping.W()
                        return Unit
                    }
                }
                val typographyLocal = N6_2.a
                val impl = composer as b0.r_2
                val titleStyle = (impl.k(typographyLocal) as M6_2).i
                d6_2.b("System", z.e_2.C(modifier, 16f, 8f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 54, 0, 131068)
                // Remembered click handlers, recreated when the action changes
                impl.c0(2035042105)
                val firstChanged = impl.g(firstAction)
                var firstClick = impl.Q()
                // This follows the same pattern as kind 3, with slot integers 2035042105 and
                // 2035047633 and tags 12 and 13.
                if (firstChanged || firstClick === empty) {
                    firstClick = ForwardingAction(12, firstAction)
                    impl.n0(firstClick)
                }
                val firstOnClick = firstClick as () -> Any?
                impl.q(false)
                val firstItemModifier = t.n_2.j(modifier, false, null, firstOnClick, 15)
                J2_2.a(SettingsLambdas.systemFirstHeadline, firstItemModifier, SettingsLambdas.systemFirstSupporting,
                    null, null, null, 0.0f, 0.0f, impl, 3078, 500)
                // The headline is read before the c0 block. This second item has no supporting
                // content and passes flags 6 and 508 instead of 3078 and 500.
                val secondHeadline = SettingsLambdas.systemSecondHeadline
                impl.c0(2035047633)
                val secondChanged = impl.g(secondAction)
                var secondClick = impl.Q()
                if (secondChanged || secondClick === empty) {
                    secondClick = ForwardingAction(13, secondAction)
                    impl.n0(secondClick)
                }
                val secondOnClick = secondClick as () -> Any?
                impl.q(false)
                J2_2.a(secondHeadline, t.n_2.j(modifier, false, null, secondOnClick, 15), null, null, null, null,
                    0.0f, 0.0f, impl, 6, 508)
                return Unit
            }
        }
    }
}
