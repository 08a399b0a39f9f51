/*
 * Draws a status picker inside the scope p1: a field showing the displayName of the status parsed
 * from statusState, with a DropdownIcon. It also shows a menu filled by MenuContent, driven by
 * expandedState. The change and dismiss handlers have no changing inputs, so each is created once,
 * stored with n0() and read back with Q() on later calls.
 */
package app.schedule.ui

import Y.a4_2
import Y.e2_2
import icons.DropdownIcon
import options.MenuContent
import room.schedule.ScheduleEventStatus
import z.H0_2
import b0.*
import p0.*
import j0.*

@Suppress("UNCHECKED_CAST")
class StatusDropdownContent(
    val statusState: b0.Y_2,
    val expandedState: b0.Y_2
) : (e2_2, b0.m_2, Int) -> Unit {
    override operator fun invoke(p1: e2_2, p2: b0.m_2, p3: Int) {
        var changed = p3
        // If no bit of mask 6 is set, 4 or 2 is added depending on whether g() or i() returns true
        // for p1; bit 8 chooses i().
        if ((changed and 6) == 0) {
            changed = changed or if (if ((changed and 8) == 0) (p2 as b0.r_2).g(p1) else (p2 as b0.r_2).i(p1)) 4 else 2
        }
        if ((changed and 0x13) == 18 && (p2 as b0.r_2).F()) {
            (p2 as b0.r_2).W()
        } else {
            val status = statusState
            // fromString receives the raw value of statusState; a null there fails the cast before
            // parsing.
            val displayName = ScheduleEventStatus.fromString(status.getValue() as String).displayName
            val modifier = H0_2.d(p1.b(p0.o_2.a), 1.0f)
            val composer = p2 as b0.r_2
            composer.c0(558901492)
            var valueChange = composer.Q()
            val empty = b0.l_2.a
            if (valueChange == empty) {
                valueChange = ValueChangeHandler(5)
                composer.n0(valueChange)
            }
            val onValueChange = valueChange as (String) -> Unit
            composer.q(false)
            val expanded = expandedState
            a4_2.b(displayName, onValueChange, modifier, false, true, null, ScheduleComposables.statusFieldLabel, null, null,
                j0.i_2.c(-1751572925, DropdownIcon(expanded, 27), composer), null, null, false, null, null, null, false,
                0, 0, null, null, null, composer, 806903856, 0, 8388008)
            val isExpanded = expanded.getValue() as Boolean
            composer.c0(558916296)
            var dismiss = composer.Q()
            if (dismiss == empty) {
                dismiss = StateAction(expanded, 21)
                composer.n0(dismiss)
            }
            val onDismissRequest = dismiss as () -> Unit
            composer.q(false)
            // The last argument carries the scope bits of changed, shifted left by 3, alongside
            // the fixed 6.
            p1.a(isExpanded, onDismissRequest, null, null, false, null, 0L, 0.0f, 0.0f,
                j0.i_2.c(703313436, MenuContent(status, expanded, 12), composer), composer, 48, 6 or ((changed shl 3) and 0x70))
        }
    }
}
