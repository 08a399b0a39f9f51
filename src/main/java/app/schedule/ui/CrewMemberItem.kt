/*
 * Builds a clickable list item for one crew member. Both kinds take the same path: a click handler
 * is read from the composer or stored into it, turned into a modifier by t.n_2.j, and passed to
 * J2_2.a with CrewMemberContent and a shared trailing content. Kind 0 uses handler mode 0, content
 * mode 7 and crewContactContent. Every other kind uses handler mode 1, content mode 8 and
 * crewContactAltContent.
 */
package app.schedule.ui

import Y.J2_2
import android.content.Context
import app.timeclock.ui.CrewMemberContent
import room.schedule.CrewMemberEntity
import b0.*
import p0.*
import n6.*
import E6.*
import j0.*

// Clickable list item for a crew member; [kind] selects which of the two variants is drawn.
class CrewMemberItem(
    @JvmField val context: Context,
    @JvmField val member: CrewMemberEntity,
    @JvmField val kind: Int
) : E6.o_2<B.c_2, b0.m_2, Int, n6.F_2> {

    override fun invoke(p1: B.c_2, p2: b0.m_2, p3: Int): n6.F_2 {
        when (kind) {
            0 -> { val composer = p2 as b0.r_2
                        // Only values of p3 with bit 4 set and bit 0 clear can reach W(), for
                        // example 16 or 48 (48 and 17 = 16). Even then, composer.F() must also
                        // return true.
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            composer.c0(-1958175610)
                            val context = this.context
                            // The infix or does not short-circuit, so composer.i for the context
                            // and composer.g for the member are both called on every pass, even
                            // when the first returns true.
                            val changed = composer.i(context) or composer.g(this.member)
                            var onClick = composer.Q()
                            // The value from Q() is reused unless an input check returned true or
                            // Q() handed back b0.l_2.a by identity. In either of those cases a
                            // fresh CrewContactLambda is built and given to n0.
                            if (changed || onClick === b0.l_2.a) {
                                onClick = CrewContactLambda(context, this.member, 0)
                                composer.n0(onClick)
                            }
                            composer.q(false)
                            // The cached or new handler is the fourth argument to t.n_2.j. The
                            // result goes to J2_2.a as its second argument, so the click target
                            // wraps the whole item.
                            val clickableModifier = t.n_2.j(p0.o_2.a, false, null, onClick as E6.a_2<n6.F_2>, 15)
                            J2_2.a(
                                j0.i_2.c(-1569283168, CrewMemberContent(this.member, 7), composer),
                                clickableModifier, null, ScheduleUiHelpers.crewContactContent,
                                null, null, 0.0f, 0.0f,
                                p2, 24582, 492
                            )
                        }
                        return n6.F_2.a
                    }
            else -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            composer.c0(-1958161154)
                            val context2 = this.context
                            val changed = composer.i(context2) or composer.g(this.member)
                            var onClick = composer.Q()
                            // The same rebuild rule applies as in kind 0; only the handler mode
                            // changes to 1.
                            if (changed || onClick === b0.l_2.a) {
                                onClick = CrewContactLambda(context2, this.member, 1)
                                composer.n0(onClick)
                            }
                            composer.q(false)
                            val clickableModifier = t.n_2.j(p0.o_2.a, false, null, onClick as E6.a_2<n6.F_2>, 15)
                            J2_2.a(
                                j0.i_2.c(-1892725111, CrewMemberContent(this.member, 8), composer),
                                clickableModifier, null, ScheduleUiHelpers.crewContactAltContent,
                                null, null, 0.0f, 0.0f,
                                p2, 24582, 492
                            )
                        }
                        return n6.F_2.a
                    }
        }
    }
}
