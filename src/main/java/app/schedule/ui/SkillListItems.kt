@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.schedule.ui


import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import Y.N6_2
import Y.d6_2
import app.jobs.ui.ConstantValueProvider
import room.schedule.CrewMemberSkillEntity
import room.schedule.ScheduledEventSkillEntity
import room.schedule.SkillEntity

// Skill sections: odd kinds draw the header and flow row, even kinds draw one chip per known skill.
class SkillListItems(
    @JvmField val skillsState: State<*>,
    @JvmField val skillsById: Map<*, *>,
    @JvmField val kind: Int
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Kinds 0 and 2 are the chip loops. Kind 1 wraps kind 0 under "Skills", and every other kind
     * wraps kind 2 under "Required Skills".
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int): Unit {
        when (kind) {
            0 -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            // Elements must be CrewMemberSkillEntity, or the cast in the loop
                            // throws ClassCastException. An empty list draws no chips.
                            val iterator = (skillsState.value as List<*>).iterator()
                            while (iterator.hasNext()) {
                                val skillId = (iterator.next() as CrewMemberSkillEntity).skillId
                                // An id missing from skillsById yields null and gets no chip. For
                                // example, 3 entries with one unknown id draw 2 chips.
                                val skillEntity = skillsById[skillId] as SkillEntity?
                                val composer2 = p2 as Composer
                                // c0 here and q(false) at the end of the loop run for every entry,
                                // skipped ones included, so each pass stays balanced whether or
                                // not a chip is drawn.
                                composer2.startReplaceGroup(1756180699)
                                if (skillEntity != null) {
                                    composer2.startReplaceGroup(943651479)
                                    // ConstantValueProvider(15) is built only when Q() returns the
                                    // sentinel. The same instance type serves every chip.
                                    var onClick = composer2.rememberedValue()
                                    if (onClick === Composer.Empty) {
                                        onClick = ConstantValueProvider(15)
                                        composer2.updateRememberedValue(onClick)
                                    }
                                    composer2.endReplaceGroup()
                                    Y.q0_2.g(
                                        onClick as Function0<Unit>,
                                        j0.i_2.c(-222727550, SkillLambda(skillEntity, 0), composer2),
                                        null, false, null,
                                        null, null, null, composer2, 54, 1020
                                    )
                                }
                                composer2.endReplaceGroup()
                            }
                        }
                        return Unit
                    }
            1 -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            d6_2.b(
                                "Skills", null, 0L, 0L, null,
                                null, null, 0L, null, null,
                                0L, 0, false, 0, 0,
                                (composer.consume(N6_2.a) as Typography).titleSmall, p2, 6, 0, 131070
                            )
                            // The flow row re-creates SkillListItems as kind 0 with the same state
                            // and map, so its chips iterate skillsState.value each time they draw.
                            z.e_2.b(
                                z.e_2.F(Modifier, 0.0f, 4, 0.0f, 0.0f, 13),
                                z.k_2.h(8), null, null, 0, 0,
                                j0.i_2.c(1461102749, SkillListItems(skillsState, skillsById, 0), p2),
                                p2, 1572918, 60
                            )
                        }
                        return Unit
                    }
            2 -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            val iterator2 = (skillsState.value as List<*>).iterator()
                            while (iterator2.hasNext()) {
                                // Same rules as kind 0, but here the elements must be
                                // ScheduledEventSkillEntity.
                                val skillId = (iterator2.next() as ScheduledEventSkillEntity).skillId
                                val skillEntity2 = skillsById[skillId] as SkillEntity?
                                val composer3 = p2 as Composer
                                composer3.startReplaceGroup(1880065798)
                                if (skillEntity2 != null) {
                                    composer3.startReplaceGroup(-1455400700)
                                    var onClick2 = composer3.rememberedValue()
                                    if (onClick2 === Composer.Empty) {
                                        onClick2 = ConstantValueProvider(15)
                                        composer3.updateRememberedValue(onClick2)
                                    }
                                    composer3.endReplaceGroup()
                                    Y.q0_2.g(
                                        onClick2 as Function0<Unit>,
                                        j0.i_2.c(1331770329, SkillLambda(skillEntity2, 2), composer3),
                                        null, false, null,
                                        null, null, null, composer3, 54, 1020
                                    )
                                }
                                composer3.endReplaceGroup()
                            }
                        }
                        return Unit
                    }
            else -> { val composer = p2 as Composer
                        if ((p3 and 17) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            d6_2.b(
                                "Required Skills", null, 0L, 0L, null,
                                null, null, 0L, null, null,
                                0L, 0, false, 0, 0,
                                (composer.consume(N6_2.a) as Typography).titleSmall, p2, 6, 0, 131070
                            )
                            // Wraps kind 2 the way kind 1 wraps kind 0, so keep the header and
                            // loop kinds paired if they are renumbered.
                            z.e_2.b(
                                z.e_2.F(Modifier, 0.0f, 4, 0.0f, 0.0f, 13),
                                z.k_2.h(8), null, null, 0, 0,
                                j0.i_2.c(-1778705758, SkillListItems(skillsState, skillsById, 2), p2),
                                p2, 1572918, 60
                            )
                        }
                        return Unit
                    }
        }
    }
}
