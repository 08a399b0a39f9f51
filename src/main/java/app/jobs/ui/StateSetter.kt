/*
 * Turns one state holder and a numeric kind into a one-argument callback that a form field can
 * call with its new value. Most kinds cast the argument to String, Boolean, AreaMeasurement or
 * DoorMeasure and store it. Four kinds ignore the argument and flip a Boolean, and two store null
 * for blank text. Any kind above 28 or below 0 falls to the String branch.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import app.approval.AreaMeasurement
import app.approval.DoorMeasure

/**
 * Single-argument callback writing into [target]; [kind] selects how the
 * argument is applied (plain set, toggle, or blank-to-null).
 */
class StateSetter(
    private val target: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> target.value = p1 as Boolean
            1 -> target.value = p1 as String
            // The toggle kinds (2, 3, 16, 17) disregard p1 and throw if the current value is null
            // or not a Boolean.
            2 -> target.value = !(target.value as Boolean)
            3 -> target.value = !(target.value as Boolean)
            4 -> target.value = p1 as String
            5 -> target.value = p1 as String
            6 -> target.value = p1 as String
            7 -> target.value = p1 as Boolean
            8 -> target.value = p1 as String
            9 -> target.value = p1 as String
            10 -> target.value = p1 as String
            11 -> target.value = p1 as String
            12 -> target.value = p1 as String
            13 -> { val s = p1 as String
                // Blank input such as "  " is stored as null, while "abc" is stored unchanged.
                target.value = if (s.isBlank()) null else s
            }
            14 -> target.value = p1 as String
            15 -> { val s = p1 as String
                target.value = if (s.isBlank()) null else s
            }
            16 -> target.value = !(target.value as Boolean)
            17 -> target.value = !(target.value as Boolean)
            18 -> target.value = p1 as String
            19 -> target.value = p1 as String
            20 -> target.value = p1 as String
            21 -> target.value = p1 as AreaMeasurement
            22 -> target.value = p1 as DoorMeasure
            23 -> target.value = p1 as DoorMeasure
            24 -> target.value = p1 as String
            25 -> target.value = p1 as Boolean
            26 -> target.value = p1 as String
            27 -> target.value = p1 as String
            28 -> target.value = p1 as String
            else -> target.value = p1 as String
        }
    }
}
