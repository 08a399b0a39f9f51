/*
 * Draws sheet content for the EventDisplay held in sheetState: a column with the event title and
 * three buttons. Variant 0 and other variants differ only in group keys, EventOptionAction codes
 * (0 and 1 versus 2 and 3) and button content from PrimarySheetButtons or SecondarySheetButtons.
 * The first two actions take onDismiss, the event and sheetState, while the third acts only on
 * selectedState. Each action is read with Q() and stored with n0() when new.
 */
package app.schedule.ui

import Y.A0_2
import Y.M6_2
import Y.N6_2
import Y.d6_2
import Y.q4
import app.inventory.composables.StateCallback
import z.H0_2
import b0.*
import p0.*

@Suppress("UNCHECKED_CAST")
class ModalBottomSheetContent(
    val variant: Int,
    val onDismiss: (Any?) -> Unit,
    val sheetState: b0.Y_2,
    val selectedState: b0.Y_2
) : (z.x_2, b0.m_2, Int) -> Unit {
    override operator fun invoke(p1: z.x_2, p2: b0.m_2, p3: Int) {
        // Both variants draw the same sheet and differ only in group keys, actions and button contents.
        val first = variant == 0
        val empty = b0.l_2.a
        // When the masked flags equal 16 and F() returns true, W() is called and the method
        // returns before reading sheetState.
        if ((p3 and 0x11) == 16) {
            val skipping = p2 as b0.r_2
            if (skipping.F()) {
                skipping.W()
                return
            }
        }
        // sheetState must hold an EventDisplay here; a null value throws NullPointerException.
        val event = (sheetState.getValue() as EventDisplay?)!!
        val padding = 16.0f
        val modifierCompanion = p0.o_2.a
        val columnModifier = z.e_2.C(modifierCompanion, padding, 8.0f)
        val measurePolicy = z.v_2.a(z.k_2.c, p0.c_2.s, p2, 0)
        val composer = p2 as b0.r_2
        val keyHash = composer.T.hashCode()
        val locals = composer.m()
        val materialized = p0.a_2.c(p2, columnModifier)
        val factory = P0.f_2.b
        composer.g0()
        // S decides whether l() builds a new element from factory or q0() is called instead. The
        // b0.s_2 calls after it then pass measurePolicy, locals, keyHash and materialized.
        if (composer.S) {
            composer.l(factory)
        } else {
            composer.q0()
        }
        b0.s_2.z(P0.f_2.f, p2, measurePolicy)
        b0.s_2.z(P0.f_2.e, p2, locals)
        b0.s_2.p(p2, keyHash, P0.f_2.g)
        b0.s_2.v(p2, P0.f_2.h)
        b0.s_2.z(P0.f_2.d, p2, materialized)
        val title = event.event.title
        val titleStyle = (composer.k(N6_2.a) as M6_2).h
        d6_2.b(title, z.e_2.F(modifierCompanion, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, titleStyle, p2, 48, 0, 131068)
        composer.c0(if (first) -1515342736 else 612343034)
        // The first two actions are rebuilt when onDismiss or the event changes, so a new event
        // gets fresh handlers.
        val firstChanged = composer.g(onDismiss) or composer.g(event)
        var firstAction = composer.Q()
        if (firstChanged || firstAction == empty) {
            firstAction = EventOptionAction(onDismiss, event, sheetState, if (first) 0 else 2)
            composer.n0(firstAction)
        }
        val onFirstClick = firstAction as () -> Unit
        composer.q(false)
        q4.v(onFirstClick, H0_2.d(modifierCompanion, 1.0f), false, null, null, null,
            if (first) PrimarySheetButtons.firstButtonContent else SecondarySheetButtons.firstButtonContent, p2, 805306416, 508)
        composer.c0(if (first) -1515335280 else 612350522)
        val secondChanged = composer.g(onDismiss) or composer.g(event)
        var secondAction = composer.Q()
        if (secondChanged || secondAction == empty) {
            secondAction = EventOptionAction(onDismiss, event, sheetState, if (first) 1 else 3)
            composer.n0(secondAction)
        }
        val onSecondClick = secondAction as () -> Unit
        composer.q(false)
        q4.v(onSecondClick, H0_2.d(modifierCompanion, 1.0f), false, null, null, null,
            if (first) PrimarySheetButtons.secondButtonContent else SecondarySheetButtons.secondButtonContent, p2, 805306416, 508)
        composer.c0(if (first) -1515327651 else 612358183)
        var thirdAction = composer.Q()
        // The third action uses only selectedState, so it is built once and never rebuilt here.
        if (thirdAction == empty) {
            thirdAction = if (first) StateCallback(selectedState, 25) else StateAction(selectedState, 1)
            composer.n0(thirdAction)
        }
        val onThirdClick = thirdAction as () -> Unit
        composer.q(false)
        val fillWidth = H0_2.d(modifierCompanion, 1.0f)
        q4.v(onThirdClick, fillWidth, false, null, Y.I_2.f(0L, (composer.k(A0_2.a) as Y.z0_2).w, p2, 13), null,
            if (first) PrimarySheetButtons.thirdButtonContent else SecondarySheetButtons.thirdButtonContent, p2,
            805306422, 492)
        z.e_2.h(p2, H0_2.f(modifierCompanion, padding))
        composer.q(true)
    }
}
