/*
 * Draws one of six schedule form items, all bound to the single state holder passed in. Kind 0 is
 * a row with the label "Weather dependent" and a Y.a0_2.a driven by a Boolean state. Kind 1 is an
 * a4_2.b field driven by a String state. Kind 2 is a full-width row titled "Crew Assignments" with
 * a q4.k action. Kinds 3 and 4 are q4.v calls, and every other kind is a clickable J2_2.a followed
 * by q4.j. Each handler is built only when Q() returns b0.l_2.a or, for kinds 1, 3 and 4, when
 * composer.g(state) returns true.
 */
package app.schedule.ui

import Y.J2_2
import Y.M6_2
import Y.N6_2
import Y.a4_2
import Y.d6_2
import Y.q4
import app.inventory.composables.StateUpdater
import app.backup2.SetStateAction
import app.backup2.SettingKeys
import app.backup2.SettingKeys2
import app.backup2.ToggleKeys
import z.A0_2
import z.H0_2
import b0.*
import p0.*
import n6.*
import E6.*

// Lazy-list item contents of the schedule form; [kind] selects which item is drawn.
class ScheduleFormItems(
    @JvmField val state: b0.Y_2<*>,
    @JvmField val kind: Int
) : E6.o_2<B.c_2, b0.m_2, Int, n6.F_2> {

    override fun invoke(p1: B.c_2, p2: b0.m_2, p3: Int): n6.F_2 {
        when (kind) {
            0 -> { val composer = p2 as b0.r_2
                        // When p3 has bit 4 set and bit 0 clear (for example 16) and composer.F()
                        // is true, W() runs and the whole else branch, row block included, is
                        // skipped.
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            val verticalAlignment = p0.c_2.q
                            // The row policy combines z.k_2.a with the vertical alignment
                            // p0.c_2.q. Kind 2 repeats this setup.
                            val rowMeasurePolicy = A0_2.a(z.k_2.a, verticalAlignment, p2, 48)
                            // The hash of composer.T and the map from m() are both taken before
                            // g0() runs. They are then written with P0.f_2.g and P0.f_2.e below.
                            val compositeKeyHash = composer.T.hashCode()
                            val localMap = composer.m()
                            val modifier = p0.a_2.c(p2, p0.o_2.a)
                            val factory = P0.f_2.b
                            // The block started by g0() ends only at the q(true) at the end of
                            // this kind. Inside it, composer.S chooses between l(factory) and
                            // q0(), and then the policy, local map, hash and modifier are written
                            // in that order.
                            composer.g0()
                            if (composer.S) {
                                composer.l(factory)
                            } else {
                                composer.q0()
                            }
                            b0.s_2.z(P0.f_2.f, p2, rowMeasurePolicy)
                            b0.s_2.z(P0.f_2.e, p2, localMap)
                            b0.s_2.p(p2, compositeKeyHash, P0.f_2.g)
                            b0.s_2.v(p2, P0.f_2.h)
                            b0.s_2.z(P0.f_2.d, p2, modifier)
                            if (!(1.0f > 0.0)) {
                                A.a_2.a("invalid weight; must be greater than zero")
                            }
                            d6_2.b(
                                "Weather dependent", z.k0_2(1.0f, true), 0L,
                                0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, p2, 6, 0, 262140
                            )
                            // If the state holds null or any value other than a Boolean, this cast
                            // throws. An example is the String that kind 1 expects.
                            val checked = state.value as Boolean
                            composer.c0(-1311132116)
                            var onCheckedChange = composer.Q()
                            // Unlike kinds 1, 3 and 4, no composer.g(state) test is made here. The
                            // StateUpdater with mode 14 is built only when Q() returns b0.l_2.a.
                            if (onCheckedChange === b0.l_2.a) {
                                onCheckedChange = StateUpdater(state, 14)
                                composer.n0(onCheckedChange)
                            }
                            composer.q(false)
                            Y.a0_2.a(
                                checked, onCheckedChange as E6.k_2<Boolean, n6.F_2>, null,
                                false, null, p2, 48, 60
                            )
                            // This q(true) closes the block opened by g0(). As a result, the label
                            // and Y.a0_2.a are the only calls between the row's start and end.
                            composer.q(true)
                        }
                        return n6.F_2.a
                    }
            1 -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            // The state must hold a String here. Null or any other type makes the
                            // cast throw.
                            val text = state.value as String
                            val fillWidth = H0_2.d(p0.o_2.a, 1.0f)
                            composer.c0(-587858302)
                            // Here composer.g(state) is tested as well. A new StateUpdater with
                            // mode 15 is built whenever that test returns true, not only when Q()
                            // returns b0.l_2.a.
                            val changed = composer.g(state)
                            var onValueChange = composer.Q()
                            if (changed || onValueChange === b0.l_2.a) {
                                onValueChange = StateUpdater(state, 15)
                                composer.n0(onValueChange)
                            }
                            composer.q(false)
                            // The call receives the text, the handler, the fill-width modifier,
                            // AssignmentFieldKeys.contactKey and the value 2. All other leading
                            // arguments are null, false or 0.
                            a4_2.b(
                                text, onValueChange as E6.k_2<String, n6.F_2>, fillWidth, false, false,
                                null, AssignmentFieldKeys.contactKey,
                                null, null, null,
                                null, null, false, null, null, null, false, 0, 2, null, null,
                                null, composer, 1573248, 805306368, 7864248
                            )
                        }
                        return n6.F_2.a
                    }
            2 -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            // The row setup is the same as in kind 0, except that the modifier
                            // written with P0.f_2.d comes from fillWidth rather than plain
                            // p0.o_2.a.
                            val verticalAlignment = p0.c_2.q
                            val fillWidth = H0_2.d(p0.o_2.a, 1.0f)
                            val rowMeasurePolicy = A0_2.a(z.k_2.a, verticalAlignment, p2, 48)
                            val compositeKeyHash = composer.T.hashCode()
                            val localMap = composer.m()
                            val modifier = p0.a_2.c(p2, fillWidth)
                            val factory = P0.f_2.b
                            composer.g0()
                            if (composer.S) {
                                composer.l(factory)
                            } else {
                                composer.q0()
                            }
                            b0.s_2.z(P0.f_2.f, p2, rowMeasurePolicy)
                            b0.s_2.z(P0.f_2.e, p2, localMap)
                            b0.s_2.p(p2, compositeKeyHash, P0.f_2.g)
                            b0.s_2.v(p2, P0.f_2.h)
                            b0.s_2.z(P0.f_2.d, p2, modifier)
                            // The title style is field i of the M6_2 cast of composer.k(N6_2.a).
                            // It is read inside the row block, before the title is drawn.
                            val titleStyle = (composer.k(N6_2.a) as M6_2).i
                            if (!(1.0f > 0.0)) {
                                A.a_2.a("invalid weight; must be greater than zero")
                            }
                            d6_2.b(
                                "Crew Assignments", z.k0_2(1.0f, true), 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, titleStyle, p2, 6, 0, 131068
                            )
                            // FlagResetAction with mode 27 is built only when Q() returns
                            // b0.l_2.a. No check on state is made.
                            composer.c0(1880086045)
                            var onClick = composer.Q()
                            if (onClick === b0.l_2.a) {
                                onClick = FlagResetAction(state, 27)
                                composer.n0(onClick)
                            }
                            composer.q(false)
                            // q4.k receives the handler and ListItemKeys.iconContent. It is the
                            // last call in the row before q(true) closes it.
                            q4.k(onClick as E6.a_2<n6.F_2>, null, false, null, null, ListItemKeys.iconContent, p2, 1572870, 62)
                            composer.q(true)
                        }
                        return n6.F_2.a
                    }
            3 -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            // Kinds 3 and 4 share this shape. They differ only in the c0 key, the
                            // SetStateAction mode (5 or 18) and the content passed to q4.v.
                            composer.c0(1600398479)
                            val changed = composer.g(state)
                            var onClick = composer.Q()
                            // Mode 5 here. The handler is rebuilt when composer.g(state) returns
                            // true or Q() returns b0.l_2.a.
                            if (changed || onClick === b0.l_2.a) {
                                onClick = SetStateAction(state, 5)
                                composer.n0(onClick)
                            }
                            composer.q(false)
                            q4.v(
                                onClick as E6.a_2<n6.F_2>,
                                z.e_2.D(p0.o_2.a, 16, 0.0f, 2),
                                false, null, null,
                                null, SettingKeys.buttonContent, composer, 805306416, 508
                            )
                        }
                        return n6.F_2.a
                    }
            4 -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            composer.c0(1707584735)
                            val changed = composer.g(state)
                            var onClick = composer.Q()
                            if (changed || onClick === b0.l_2.a) {
                                // Mode 18 here, against 5 in kind 3. The rebuild rule is the same.
                                onClick = SetStateAction(state, 18)
                                composer.n0(onClick)
                            }
                            composer.q(false)
                            q4.v(
                                onClick as E6.a_2<n6.F_2>,
                                z.e_2.D(p0.o_2.a, 16, 0.0f, 2),
                                false, null, null,
                                null, SettingKeys2.buttonContent, composer, 805306416, 508
                            )
                        }
                        return n6.F_2.a
                    }
            else -> { val composer = p2 as b0.r_2
                        // Any kind outside 0 to 4, including negative values, takes this branch.
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            composer.c0(58907507)
                            var onClick = composer.Q()
                            // SetStateAction with mode 19 is cached with only the b0.l_2.a check,
                            // as in kinds 0 and 2.
                            if (onClick === b0.l_2.a) {
                                onClick = SetStateAction(state, 19)
                                composer.n0(onClick)
                            }
                            composer.q(false)
                            // The handler goes into t.n_2.j. The resulting modifier is passed to
                            // J2_2.a as its second argument, with the ToggleKeys title and
                            // secondary content around it.
                            val clickableModifier = t.n_2.j(p0.o_2.a, false, null, onClick as E6.a_2<n6.F_2>, 15)
                            J2_2.a(
                                ToggleKeys.titleContent, clickableModifier, ToggleKeys.secondaryContent,
                                null, null, null, 0.0f, 0.0f,
                                composer, 3078, 500
                            )
                            // q4.j runs after J2_2.a in the same else branch, so both are skipped
                            // together when W() runs.
                            q4.j(
                                null, 0.0f, 0L, composer,
                                0, 7
                            )
                        }
                        return n6.F_2.a
                    }
        }
    }
}
