/*
 * Lays out skill chips for either a crew member or a scheduled event. The header kinds draw a text
 * and then a z.e_2.b flow whose content is a new SkillListItems of kind 0 or 2 over the same state
 * and map. Those inner kinds walk skillsState.value, look up each skillId in skillsById, and call
 * Y.q0_2.g once for each skill found. Kind 0 reads CrewMemberSkillEntity rows and kind 2 reads
 * ScheduledEventSkillEntity rows. Any kind other than 0, 1 or 2 behaves as the "Required Skills"
 * header.
 */
package app.schedule.ui

import Y.M6_2
import Y.N6_2
import Y.d6_2
import app.jobs.ui.ConstantValueProvider
import room.schedule.CrewMemberSkillEntity
import room.schedule.ScheduledEventSkillEntity
import room.schedule.SkillEntity
import b0.*
import p0.*
import n6.*
import E6.*
import j0.*

// Skill sections: odd kinds draw the header and flow row, even kinds draw one chip per known skill.
class SkillListItems(
    @JvmField val skillsState: b0.S0<*>,
    @JvmField val skillsById: Map<*, *>,
    @JvmField val kind: Int
) : E6.o_2<Any?, b0.m_2, Int, n6.F_2> {

    override fun invoke(p1: Any?, p2: b0.m_2, p3: Int): n6.F_2 {
        when (kind) {
            0 -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            // The list is read once per pass. If skillsState.value is not a List
                            // the cast throws, and any element that is not a CrewMemberSkillEntity
                            // fails the cast inside the loop.
                            val iterator = (skillsState.value as List<*>).iterator()
                            while (iterator.hasNext()) {
                                val skillId = (iterator.next() as CrewMemberSkillEntity).skillId
                                // A skill id missing from skillsById gives null, and that entry
                                // draws nothing. Duplicate ids in the list draw the same skill
                                // once per occurrence.
                                val skillEntity = skillsById[skillId] as SkillEntity?
                                val composer2 = p2 as b0.r_2
                                // c0 and its q(false) run on every iteration, whether the skill
                                // was found or not. For a list of ids a, b, c where only b is
                                // missing from the map, this gives three c0/q(false) pairs but
                                // only two Y.q0_2.g calls.
                                composer2.c0(1756180699)
                                if (skillEntity != null) {
                                    composer2.c0(943651479)
                                    var onClick = composer2.Q()
                                    // ConstantValueProvider is built only when Q() returns
                                    // b0.l_2.a. It always gets the argument 15 and does not depend
                                    // on the skill.
                                    if (onClick === b0.l_2.a) {
                                        onClick = ConstantValueProvider(15)
                                        composer2.n0(onClick)
                                    }
                                    composer2.q(false)
                                    // The found SkillEntity is wrapped in SkillLambda mode 0 and
                                    // passed through j0.i_2.c as the second argument to Y.q0_2.g.
                                    Y.q0_2.g(
                                        onClick as E6.a_2<n6.F_2>,
                                        j0.i_2.c(-222727550, SkillLambda(skillEntity, 0), composer2),
                                        null, false, null,
                                        null, null, null, composer2, 54, 1020
                                    )
                                }
                                composer2.q(false)
                            }
                        }
                        return n6.F_2.a
                    }
            1 -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            // The header uses field i of the M6_2 style, the same field
                            // HourlyRateItem uses for its "Hourly Rate" label.
                            d6_2.b(
                                "Skills", null, 0L, 0L, null,
                                null, null, 0L, null, null,
                                0L, 0, false, 0, 0,
                                (composer.k(N6_2.a) as M6_2).i, p2, 6, 0, 131070
                            )
                            // The content is a fresh SkillListItems of kind 0, so the header and
                            // its chips read the same skillsState and skillsById. The spacing
                            // comes from z.k_2.h(8), and z.e_2.F receives 4 in its second
                            // position.
                            z.e_2.b(
                                z.e_2.F(p0.o_2.a, 0.0f, 4, 0.0f, 0.0f, 13),
                                z.k_2.h(8), null, null, 0, 0,
                                j0.i_2.c(1461102749, SkillListItems(skillsState, skillsById, 0), p2),
                                p2, 1572918, 60
                            )
                        }
                        return n6.F_2.a
                    }
            2 -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            // This loop is the same as in kind 0, but each element must be a
                            // ScheduledEventSkillEntity. A list of CrewMemberSkillEntity passed
                            // here makes the cast throw.
                            val iterator2 = (skillsState.value as List<*>).iterator()
                            while (iterator2.hasNext()) {
                                val skillId = (iterator2.next() as ScheduledEventSkillEntity).skillId
                                val skillEntity2 = skillsById[skillId] as SkillEntity?
                                val composer3 = p2 as b0.r_2
                                composer3.c0(1880065798)
                                if (skillEntity2 != null) {
                                    composer3.c0(-1455400700)
                                    var onClick2 = composer3.Q()
                                    if (onClick2 === b0.l_2.a) {
                                        onClick2 = ConstantValueProvider(15)
                                        composer3.n0(onClick2)
                                    }
                                    composer3.q(false)
                                    // SkillLambda is built in mode 2 here, against mode 0 for crew
                                    // member skills.
                                    Y.q0_2.g(
                                        onClick2 as E6.a_2<n6.F_2>,
                                        j0.i_2.c(1331770329, SkillLambda(skillEntity2, 2), composer3),
                                        null, false, null,
                                        null, null, null, composer3, 54, 1020
                                    )
                                }
                                composer3.q(false)
                            }
                        }
                        return n6.F_2.a
                    }
            else -> { val composer = p2 as b0.r_2
                        // Any kind other than 0, 1 or 2 lands here, so kind 3 and also larger or
                        // negative values draw the "Required Skills" header.
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            d6_2.b(
                                "Required Skills", null, 0L, 0L, null,
                                null, null, 0L, null, null,
                                0L, 0, false, 0, 0,
                                (composer.k(N6_2.a) as M6_2).i, p2, 6, 0, 131070
                            )
                            // The inner SkillListItems uses kind 2, which ties this header to
                            // ScheduledEventSkillEntity rows.
                            z.e_2.b(
                                z.e_2.F(p0.o_2.a, 0.0f, 4, 0.0f, 0.0f, 13),
                                z.k_2.h(8), null, null, 0, 0,
                                j0.i_2.c(-1778705758, SkillListItems(skillsState, skillsById, 2), p2),
                                p2, 1572918, 60
                            )
                        }
                        return n6.F_2.a
                    }
        }
    }
}
