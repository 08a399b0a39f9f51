/*
 * Supplies the body of a crew assignment card as a callable that takes three arguments. The kind
 * given at construction picks one of two J2_2.a calls. Kind 0 fills the first and third slots with
 * AssignmentDetailsContent for the same assignment in modes 0 and 1. Every other kind puts the
 * shared ScheduleUiHelpers.assignmentHeadlineContent first and AssignmentDetailsContent mode 2
 * third.
 */
package app.schedule.ui

import Y.J2_2
import room.schedule.CrewAssignmentEntity
import b0.*
import n6.*
import E6.*
import j0.*

// Card content for a crew assignment; [kind] selects the list item layout.
class CrewAssignmentCard(
    @JvmField val assignment: CrewAssignmentEntity,
    @JvmField val kind: Int
) : E6.o_2<z.x_2, b0.m_2, Int, n6.F_2> {

    override fun invoke(p1: z.x_2, p2: b0.m_2, p3: Int): n6.F_2 {
        when (kind) {
            0 -> { val composer = p2 as b0.r_2
                        // The mask keeps bits 0 and 4 of p3. With p3 = 16 it gives 16, so W() runs
                        // when composer.F() is also true. With p3 = 17 it gives 17, so J2_2.a runs
                        // whatever F() returns.
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            J2_2.a(
                                j0.i_2.c(-907683099, AssignmentDetailsContent(assignment, 0), p2),
                                null, j0.i_2.c(1546002984, AssignmentDetailsContent(assignment, 1), p2),
                                null, null, null, 0.0f,
                                0.0f, p2, 3078, 502
                            )
                        }
                        return n6.F_2.a
                    }
            else -> { val composer = p2 as b0.r_2
                        if ((p3 and 17) == 16 && composer.F()) {
                            composer.W()
                        } else {
                            J2_2.a(
                                ScheduleUiHelpers.assignmentHeadlineContent, null, j0.i_2.c(-828349904, AssignmentDetailsContent(assignment, 2), p2),
                                null, null, null, 0.0f, 0.0f,
                                p2, 3078, 502
                            )
                        }
                        return n6.F_2.a
                    }
        }
    }
}
