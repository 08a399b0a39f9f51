/*
 * Turns a value from an input callback into a state write, with caseId choosing the cast and any
 * change made before state.setValue. Every arm returns Unit, and a value of the wrong type throws
 * ClassCastException from its cast.
 */
package app.auth2

import app.approval.AreaMeasurement
import app.approval.DoorMeasure
import app.ui.customer.CustomerFormState
import b0.Y_2
import b0.*
import state.*

class StateSetter(val state: Y_2, val caseId: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0, 1 -> {
                val str = value as String
                // Case 0 trims and case 1 stores the text as given: "  abc " becomes "abc" under
                // case 0.
                val stringValue = if (caseId == 0) str.trim() else str
                AccountSetup.tradeOptions
                state.setValue(stringValue)
                return Unit
            }
            2, 3, 6, 9, 10, 11, 14, 16, 17, 21, 23, 24, 25, 26 -> {
                state.setValue(value as String)
                return Unit
            }
            4, 12, 13, 22 -> {
                state.setValue(value as Boolean)
                return Unit
            }
            5 -> {
                // Only case 5 accepts null and stores it unchanged.
                state.setValue(value as String?)
                return Unit
            }
            7, 8 -> {
                (value as Boolean)
                // The argument is only cast; the new value is the negation of the current Boolean,
                // so true becomes false whatever was passed.
                state.setValue(!(state.getValue() as Boolean))
                return Unit
            }
            15 -> {
                val str = value as String
                state.setValue(
                    if (str.isBlank()) null else str
                )
                return Unit
            }
            18 -> {
                state.setValue(value as AreaMeasurement)
                return Unit
            }
            19, 20 -> {
                state.setValue(value as DoorMeasure)
                return Unit
            }
            27 -> {
                state.setValue(value as CustomerFormState)
                return Unit
            }
            28 -> {
                state.setValue(value as Set<*>)
                return Unit
            }
            else -> {
                // Any caseId not listed above is handled as a Boolean write.
                state.setValue(value as Boolean)
                return Unit
            }
        }
    }
}
