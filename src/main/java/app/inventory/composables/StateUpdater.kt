/*
 * Serves as a one-argument callback that writes its argument into a shared MutableState, with the
 * caseIndex chosen at construction deciding the cast. Most indexes store the cast value as it is.
 * Indexes 8, 23, 25, 26 and 28 only check that the argument is a Boolean, then flip the Boolean
 * already held. Index 9 stores nothing and returns a Float computed by the function held in the
 * state. Index 10 passes the state and value to MaterialListContent.setBooleanState. An argument,
 * or a held value, of the wrong type throws ClassCastException. Any index outside 0 to 28 is
 * treated as a String write.
 */
package app.inventory.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.inventory.list.MaterialListContent
import app.schedule.ui.EventDisplay
import state.*

class StateUpdater(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Any? {
    // Returns Unit for every index except 9, so callers expecting a result get one only from the
    // function-mapping case.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val selection = value as TextFieldValue
                state.value = selection
            }
            1 -> {
                val set = value as Set<*>
                state.value = set
            }
            2 -> state.value = value as Boolean
            3 -> state.value = value as String
            4 -> state.value = value as String
            5 -> state.value = value as String
            6 -> state.value = value as String
            7 -> state.value = value as String
            8 -> {
                // The cast throws for a non-Boolean, but the argument's value is ignored. For
                // example, with state true, passing either true or false leaves false.
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            // Maps the float through the function currently held in the state
            9 -> return ((state.value as (Float) -> Any?).invoke(value as Float) as Number).toFloat()
            // The Boolean write is handed to MaterialListContent instead of being stored here
            // directly.
            10 -> MaterialListContent.setBooleanState(state as MutableState<Boolean>, value as Boolean)
            11 -> state.value = value as String
            12 -> state.value = value as EventDisplay
            13 -> state.value = value as Boolean
            14 -> state.value = value as Boolean
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as String
            19 -> state.value = value as String
            20 -> state.value = value as String
            21 -> state.value = value as String
            22 -> state.value = value as EventDisplay
            23 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            24 -> state.value = value as Boolean
            25 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            26 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            27 -> state.value = value as String
            28 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            else -> state.value = value as String
        }
        // Reached by every index except 9, which returns its mapped Float earlier.
        return Unit
    }
}
