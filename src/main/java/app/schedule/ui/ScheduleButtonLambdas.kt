/*
 * Maps an integer index to one of thirty fixed calls, each taking a literal label such as "Today"
 * or "Delete Event" (indexes 7 and 26 take no label) along with the second invoke argument, which
 * every branch treats as the composer. Callers use the shared instances in the companion object,
 * each of which fixes one index, wherever a three-argument function is expected. Each invoke casts
 * its second and third arguments and tests the low bits of the third together with F() on the
 * composer. It then either calls W() or makes the branch's call, and returns Unit. The first
 * argument is never read, and several indexes repeat another index's call exactly.
 */
package app.schedule.ui

import Y.A0_2
import Y.M6_2
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.z0_2
import b0.m_2
import b0.r_2
import p0.o_2
import z.H0_2
import z.e_2
import b0.*
import p0.*

/**
 * Composable content of the schedule screen's buttons and list items; [index] selects which one is drawn.
 */
class ScheduleButtonLambdas(
    @JvmField val index: Int
) : (Any?, Any?, Any?) -> Any? {

    // Gets its result by dispatching on index alone. p1 is ignored, p2 is cast to m_2 and p3 to
    // Number in every branch, and the return value is Unit on every path that does not throw, so
    // callers cannot tell the branches apart by what comes back.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indexes 0 to 28 have their own branch. Every other value, including 29, negatives and
        // anything above 29, falls to the else branch, so an out-of-range index silently produces
        // the "Delete Event" call rather than an error.
        when (index) {
            0 -> {
                // p2 must be an m_2 or this cast throws ClassCastException before anything is
                // called. The same cast opens every branch.
                val composer = p2 as m_2
                // p3 must be a non-null Number, because a null throws here. A Long keeps only its
                // low 32 bits and a Double keeps only its integer part after toInt(), and only
                // that result reaches the bit test.
                val changed = (p3 as Number).toInt()
                // The test passes only when bit 4 (value 16) of changed is set and bit 0 (value 1)
                // is clear. For example, changed = 16 gives 16 and 17 = 16, so F() is consulted
                // and, if it returns true, W() runs instead of the call below. changed = 17 gives
                // 17 and changed = 0 gives 0, so both go straight to the call. Because &&
                // short-circuits, the r_2 cast is only tried when the bit test passes.
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // The plain form of the call: a label, null second argument, zeros and nulls
                    // in the middle slots, then 6, 0, 262142. Cases 4, 5, 11, 12, 13, 14, 23, 24,
                    // 28 and the else branch use exactly this shape with a different label.
                    d6_2.b("Today", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            1 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Differs from the plain form only in the second argument H0_2.d(o_2.a, 1.0f)
                    // and the trailing 54 and 262140 in place of 6 and 262142. Case 19 repeats
                    // this call exactly.
                    d6_2.b("Edit", H0_2.d(o_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262140)
                }
                return Unit
            }

            2 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Same shape as case 1 with a different label; case 21 repeats it exactly.
                    d6_2.b("Reschedule", H0_2.d(o_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262140)
                }
                return Unit
            }

            3 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Same label as case 4 but with the H0_2.d second argument and trailing 54 and
                    // 262140. Case 22 repeats this call exactly.
                    d6_2.b("Delete", H0_2.d(o_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262140)
                }
                return Unit
            }

            4 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Case 23 repeats this call exactly.
                    d6_2.b("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            5 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Cases 24 and 28 repeat this call exactly.
                    d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            6 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Casting to r_2 here also smart-casts composer for the next line, which is
                    // why the following k call needs no cast. k's result must be an M6_2 or this
                    // throws.
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    // k's result must be a z0_2 or this throws; only its s field is used below.
                    val colors = composer.k(A0_2.a) as z0_2
                    // Passes colors.s as the third argument and typography.n in the slot just
                    // before the composer, with trailing 54 and 131064. Cases 8, 20 and 25 use the
                    // same call, with case 25 also using the same label.
                    d6_2.b("All Day", e_2.D(o_2.a, 0.0f, 4f, 1), colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.n, composer, 54, 0, 131064)
                }
                return Unit
            }

            7 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // The only branch type besides case 26 that calls q4.j instead of d6_2.b; it
                    // passes no label and the same e_2.D(o_2.a, 0.0f, 4f, 1) argument seen in
                    // cases 6 and 8.
                    q4.j(e_2.D(o_2.a, 0.0f, 4f, 1), 0.0f, 0L, composer, 6, 6)
                }
                return Unit
            }

            8 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    val colors = composer.k(A0_2.a) as z0_2
                    // Identical to case 6 apart from the label, and repeated exactly by case 20.
                    d6_2.b("Timed", e_2.D(o_2.a, 0.0f, 4f, 1), colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.n, composer, 54, 0, 131064)
                }
                return Unit
            }

            9 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    // Reads only typography, and passes its h field. Cases 10, 15, 16 and 18 have
                    // the same shape but pass i instead.
                    d6_2.b("Assign Crew", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.h, composer, 6, 0, 131070)
                }
                return Unit
            }

            10 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    // Uses typography.i with trailing 6, 0, 131070, the same as cases 15, 16 and
                    // 18.
                    d6_2.b("Select Crew Member", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.i, composer, 6, 0, 131070)
                }
                return Unit
            }

            11 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Plain form with the label "Assign".
                    d6_2.b("Assign", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            12 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Plain form with the label "Customer Access".
                    d6_2.b("Customer Access", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            13 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Plain form with the label "Save".
                    d6_2.b("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            14 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Same label as cases 1 and 19, but with a null second argument and the
                    // plain-form trailing values.
                    d6_2.b("Edit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            15 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    // Same shape as case 10 with a different label.
                    d6_2.b("Contact", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.i, composer, 6, 0, 131070)
                }
                return Unit
            }

            16 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    // Same shape as case 10 with a different label.
                    d6_2.b("This Week", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.i, composer, 6, 0, 131070)
                }
                return Unit
            }

            17 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    val colors = composer.k(A0_2.a) as z0_2
                    // Passes colors.s and typography.l, like case 27, but with a null second
                    // argument, so the trailing values are 6 and 131066 rather than 54 and 131064.
                    d6_2.b("No assignments this week", null, colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 6, 0, 131066)
                }
                return Unit
            }

            18 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    // Same shape as case 10 with a different label.
                    d6_2.b("Recent Completed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.i, composer, 6, 0, 131070)
                }
                return Unit
            }

            19 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Repeats case 1 exactly.
                    d6_2.b("Edit", H0_2.d(o_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262140)
                }
                return Unit
            }

            20 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    val colors = composer.k(A0_2.a) as z0_2
                    // Repeats case 8 exactly.
                    d6_2.b("Timed", e_2.D(o_2.a, 0.0f, 4f, 1), colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.n, composer, 54, 0, 131064)
                }
                return Unit
            }

            21 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Repeats case 2 exactly.
                    d6_2.b("Reschedule", H0_2.d(o_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262140)
                }
                return Unit
            }

            22 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Repeats case 3 exactly.
                    d6_2.b("Delete", H0_2.d(o_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262140)
                }
                return Unit
            }

            23 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Repeats case 4 exactly.
                    d6_2.b("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            24 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Repeats case 5 exactly.
                    d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            25 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    val colors = composer.k(A0_2.a) as z0_2
                    // Repeats case 6 exactly.
                    d6_2.b("All Day", e_2.D(o_2.a, 0.0f, 4f, 1), colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.n, composer, 54, 0, 131064)
                }
                return Unit
            }

            26 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Repeats case 7 exactly.
                    q4.j(e_2.D(o_2.a, 0.0f, 4f, 1), 0.0f, 0L, composer, 6, 6)
                }
                return Unit
            }

            27 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    val typography = (composer as r_2).k(N6_2.a) as M6_2
                    val colors = composer.k(A0_2.a) as z0_2
                    // Uses e_2.B(o_2.a, 16f) as the second argument, which no other branch passes,
                    // together with colors.s and typography.l.
                    d6_2.b("No assignments yet. Tap + to assign crew.", e_2.B(o_2.a, 16f), colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.l, composer, 54, 0, 131064)
                }
                return Unit
            }

            28 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Repeats case 5 exactly.
                    d6_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }

            else -> {
                // Reached for index 29, which the companion's DeleteEventButton uses, and for any
                // index not matched above.
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0b10001) == 0b10000 && (composer as r_2).F()) {
                    (composer as r_2).W()
                } else {
                    // Plain form with the label "Delete Event".
                    d6_2.b("Delete Event", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                return Unit
            }
        }
    }

    // Holds one shared instance for each index from 0 to 29. An instance carries nothing but
    // index, so one object can be passed to any number of callers. @JvmField makes each one a
    // static field that Java code can read directly.
    companion object {
        /**
         * The field names are only labels. What a field produces is fixed by the index it passes,
         * which selects the branch in invoke; for example, DeleteIconTextButton passes 3 and so
         * makes case 3's call.
         */
        @JvmField val EditTextButton = ScheduleButtonLambdas(1)
        @JvmField val RescheduleTextButton = ScheduleButtonLambdas(2)
        @JvmField val DeleteIconTextButton = ScheduleButtonLambdas(3)
        @JvmField val DeleteTextButton = ScheduleButtonLambdas(4)
        @JvmField val CancelTextButton = ScheduleButtonLambdas(5)
        @JvmField val AllDayItem = ScheduleButtonLambdas(6)
        @JvmField val SpacerItem = ScheduleButtonLambdas(7)
        @JvmField val TimedItem = ScheduleButtonLambdas(8)
        @JvmField val AssignCrewItem = ScheduleButtonLambdas(9)
        @JvmField val SelectCrewMemberItem = ScheduleButtonLambdas(10)
        @JvmField val AssignButton = ScheduleButtonLambdas(11)
        @JvmField val CustomerAccessButton = ScheduleButtonLambdas(12)
        @JvmField val SaveButton = ScheduleButtonLambdas(13)
        @JvmField val EditButton = ScheduleButtonLambdas(14)
        @JvmField val ContactItem = ScheduleButtonLambdas(15)
        @JvmField val ThisWeekItem = ScheduleButtonLambdas(16)
        @JvmField val NoAssignmentsWeekItem = ScheduleButtonLambdas(17)
        @JvmField val RecentCompletedItem = ScheduleButtonLambdas(18)
        @JvmField val EditIconTextButton = ScheduleButtonLambdas(19)
        @JvmField val TimedItemAlt = ScheduleButtonLambdas(20)
        @JvmField val RescheduleIconTextButton = ScheduleButtonLambdas(21)
        @JvmField val DeleteIconTextButtonAlt = ScheduleButtonLambdas(22)
        @JvmField val DeleteTextButtonAlt = ScheduleButtonLambdas(23)
        @JvmField val CancelTextButtonAlt = ScheduleButtonLambdas(24)
        @JvmField val AllDayItemAlt = ScheduleButtonLambdas(25)
        @JvmField val SpacerItemAlt = ScheduleButtonLambdas(26)
        @JvmField val NoAssignmentsYetItem = ScheduleButtonLambdas(27)
        @JvmField val CancelTextButtonLast = ScheduleButtonLambdas(28)
        @JvmField val DeleteEventButton = ScheduleButtonLambdas(29)
        /**
         * Declared last but passes index 0, so it selects the first branch; the order of these
         * declarations has no effect on which branch runs.
         */
        @JvmField val TodayButton = ScheduleButtonLambdas(0)
    }
}
