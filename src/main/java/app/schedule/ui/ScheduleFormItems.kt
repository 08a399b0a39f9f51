@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.schedule.ui


import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import Y.J2_2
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

// Lazy-list item contents of the schedule form; [kind] selects which item is drawn.
class ScheduleFormItems(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Kinds 0 to 4 each draw one form item. Any other value falls to the last branch, which draws
     * the toggle row followed by q4.j. Every branch returns Unit.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int): Unit {
        when (kind) {
            0 -> { val composer = p2 as Composer
                        // 17 masks bits 0 and 4 of p3. Only the result 16 (bit 4 set, bit 0 clear)
                        // lets composer.skipping choose W() over drawing. For example, p3 = 16 consults
                        // F(), while p3 = 17 or p3 = 0 always draws.
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            val verticalAlignment = Alignment.CenterVertically
                            val rowMeasurePolicy = A0_2.a(z.k_2.a, verticalAlignment, p2, 48)
                            val compositeKeyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val modifier = p0.a_2.c(p2, Modifier)
                            val factory = P0.f_2.b
                            // g0 here is matched by q(true) at the end of this branch, so keep
                            // both on every path through it.
                            composer.startReusableNode()
                            // When S is true the factory goes to l, otherwise q0 is called. The
                            // s_2 calls after this run on both paths.
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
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
                            // state must hold a Boolean here, or this cast throws
                            // ClassCastException.
                            val checked = state.value as Boolean
                            // c0 and the q(false) below bracket only the handler lookup, so keep
                            // them paired around it.
                            composer.startReplaceGroup(-1311132116)
                            var onCheckedChange = composer.rememberedValue()
                            // Unlike kind 1 there is no g(state) check here, so the handler is
                            // rebuilt only when Q() returns the Composer.Empty sentinel.
                            if (onCheckedChange === Composer.Empty) {
                                onCheckedChange = StateUpdater(state, 14)
                                composer.updateRememberedValue(onCheckedChange)
                            }
                            composer.endReplaceGroup()
                            Y.a0_2.a(
                                checked, onCheckedChange as Function1<Boolean, Unit>, null,
                                false, null, p2, 48, 60
                            )
                            composer.endNode()
                        }
                        return Unit
                    }
            1 -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            // Same cast rule as kind 0, but the state must hold a String.
                            val text = state.value as String
                            val fillWidth = H0_2.d(Modifier, 1.0f)
                            composer.startReplaceGroup(-587858302)
                            val changed = composer.changed(state)
                            var onValueChange = composer.rememberedValue()
                            // Either a change reported by g(state) or the sentinel from Q() builds
                            // a new StateUpdater with key 15.
                            if (changed || onValueChange === Composer.Empty) {
                                onValueChange = StateUpdater(state, 15)
                                composer.updateRememberedValue(onValueChange)
                            }
                            composer.endReplaceGroup()
                            a4_2.b(
                                text, onValueChange as Function1<String, Unit>, fillWidth, false, false,
                                null, AssignmentFieldKeys.contactKey,
                                null, null, null,
                                null, null, false, null, null, null, false, 0, 2, null, null,
                                null, composer, 1573248, 805306368, 7864248
                            )
                        }
                        return Unit
                    }
            2 -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            val verticalAlignment = Alignment.CenterVertically
                            val fillWidth = H0_2.d(Modifier, 1.0f)
                            val rowMeasurePolicy = A0_2.a(z.k_2.a, verticalAlignment, p2, 48)
                            val compositeKeyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val modifier = p0.a_2.c(p2, fillWidth)
                            val factory = P0.f_2.b
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            b0.s_2.z(P0.f_2.f, p2, rowMeasurePolicy)
                            b0.s_2.z(P0.f_2.e, p2, localMap)
                            b0.s_2.p(p2, compositeKeyHash, P0.f_2.g)
                            b0.s_2.v(p2, P0.f_2.h)
                            b0.s_2.z(P0.f_2.d, p2, modifier)
                            // The title style is read from N6_2.a through k and must be an Typography,
                            // or the cast throws.
                            val titleStyle = (composer.consume(N6_2.a) as Typography).titleSmall
                            if (!(1.0f > 0.0)) {
                                A.a_2.a("invalid weight; must be greater than zero")
                            }
                            d6_2.b(
                                "Crew Assignments", z.k0_2(1.0f, true), 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, titleStyle, p2, 6, 0, 131068
                            )
                            composer.startReplaceGroup(1880086045)
                            var onClick = composer.rememberedValue()
                            if (onClick === Composer.Empty) {
                                // As in kind 0, there is no state check, so FlagResetAction with
                                // key 27 is built only on the sentinel.
                                onClick = FlagResetAction(state, 27)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            q4.k(onClick as Function0<Unit>, null, false, null, null, ListItemKeys.iconContent, p2, 1572870, 62)
                            composer.endNode()
                        }
                        return Unit
                    }
            3 -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            composer.startReplaceGroup(1600398479)
                            val changed = composer.changed(state)
                            var onClick = composer.rememberedValue()
                            if (changed || onClick === Composer.Empty) {
                                // Kinds 3 and 4 differ only in the SetStateAction key (5 vs 18)
                                // and the button content.
                                onClick = SetStateAction(state, 5)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            q4.v(
                                onClick as Function0<Unit>,
                                z.e_2.D(Modifier, 16, 0.0f, 2),
                                false, null, null,
                                null, SettingKeys.buttonContent, composer, 805306416, 508
                            )
                        }
                        return Unit
                    }
            4 -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            composer.startReplaceGroup(1707584735)
                            val changed = composer.changed(state)
                            var onClick = composer.rememberedValue()
                            if (changed || onClick === Composer.Empty) {
                                onClick = SetStateAction(state, 18)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            q4.v(
                                onClick as Function0<Unit>,
                                z.e_2.D(Modifier, 16, 0.0f, 2),
                                false, null, null,
                                null, SettingKeys2.buttonContent, composer, 805306416, 508
                            )
                        }
                        return Unit
                    }
            else -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            composer.startReplaceGroup(58907507)
                            var onClick = composer.rememberedValue()
                            if (onClick === Composer.Empty) {
                                onClick = SetStateAction(state, 19)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            // The modifier built from onClick goes to J2_2 only. The q4.j call
                            // below receives none.
                            val clickableModifier = t.n_2.j(Modifier, false, null, onClick as Function0<Unit>, 15)
                            J2_2.a(
                                ToggleKeys.titleContent, clickableModifier, ToggleKeys.secondaryContent,
                                null, null, null, 0.0f, 0.0f,
                                composer, 3078, 500
                            )
                            q4.j(
                                null, 0.0f, 0L, composer,
                                0, 7
                            )
                        }
                        return Unit
                    }
        }
    }
}
