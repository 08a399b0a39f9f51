/*
 * Writes a callback's argument into a shared state holder, with kind choosing how. Most kinds cast
 * and store a String or Boolean, kind 1 maps a String to a SurfaceUnit, and kinds 7 to 9 toggle
 * the stored Boolean.
 */
package app.approval

import b0.*
import state.*

class StateUpdater(private val state: b0.Y_2<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                state.value = value as String
            }
            1 -> {
                val selected = value as String
                // A string that matches no SurfaceUnit's value keeps the current unit, so state is
                // left unchanged.
                state.value = SurfaceUnit.values().firstOrNull { it.value == selected } ?: (state.value as SurfaceUnit)
            }
            2 -> {
                state.value = value as String
            }
            3 -> {
                state.value = value as String
            }
            4 -> {
                state.value = value as String
            }
            5 -> {
                state.value = value as String
            }
            6 -> {
                state.value = value as Boolean
            }
            7 -> {
                // The argument is only cast, so a non-Boolean throws, but its value is ignored and
                // passing false toggles too.
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            8 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            9 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            10 -> {
                state.value = value as String
            }
            11 -> {
                state.value = value as Boolean
            }
            else -> {
                state.value = value as String
            }
        }
        return Unit
    }
}
