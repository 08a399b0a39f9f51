/*
 * Acts as one callback that writes to two Compose states, with tag choosing the case. Most cases
 * store incoming text or a measurement in state1 and then reset or derive state2. Tag 0 records
 * layout data, tag 3 fills a lazy list, and tag 11 picks a material by name. Every case returns
 * Unit, and input of the wrong type makes the cast throw.
 */
package app.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.timeclock.ui.ClockScreenSlots
import app.timeclock.ui.CrewMemberRowContent
import app.navigation.EntityFieldSelector
import app.approval.LinearMeasurement
import app.materials.ui.MaterialPriceUi
import room.materials.MaterialEntity

class StateUpdateFunction(
    val state1: MutableState<Any?>,
    val state2: MutableState<Any?>,
    val tag: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (tag) {
            0 -> {
                // Both states are rewritten on each call: state1 gets coordinates.f(Offset.Zero)
                // and state2 gets the size as an IntSize.
                val coordinates = value as LayoutCoordinates
                state1.value = coordinates.f(Offset.Zero)
                state2.value = coordinates.size
            }
            // Tags 1 and 2, like tags 4, 7, 8, 12, 14, 15 and 16, store the text and clear state2
            // to null.
            1, 2 -> { val v = value as String; state1.value = v; state2.value = null }
            3 -> {
                val lane = value as LazyListScope
                // One header item is added first, then one item per crew entry. The crew list is
                // read from state2 when this scope runs, so state2 must hold a List by then.
                lane.item(content = j0.d_2(ClockScreenSlots(state1, 0), true, 2142515768))
                val crew = state2.value as List<Any?>
                lane.items(crew.size, ItemKeyLambda(4, EntityFieldSelector(21), crew), ItemTypeLambda(4, crew), j0.d_2(CrewMemberRowContent(crew, state1, 0), true, 802480018))
            }
            4 -> { val v = value as String; state1.value = v; state2.value = null }
            // state2 is true only for non-empty text, so "" sets it to false.
            5 -> { val v = value as String; state1.value = v; state2.value = v.length > 0 }
            6 -> {
                val str = value as String
                state1.value = str
                // state2 must already hold a Boolean or the cast throws. This case can clear the
                // flag but never sets it to true.
                if (state2.value as Boolean) {
                    state2.value = false
                }
            }
            7 -> { val v = value as String; state1.value = v; state2.value = null }
            8 -> { state1.value = value as String; state2.value = null }
            9 -> {
                val measurement = value as LinearMeasurement
                state1.value = measurement
                if (measurement.totalFeet != null) {
                    state2.value = measurement.totalFeet.toDouble().toString()
                }
            }
            // The Int is stored as decimal text, so 7 becomes "7", and state2 is reset to false.
            10 -> { state1.value = (value as Int).toString(); state2.value = false }
            11 -> {
                val query = value as String
                // An exact name match wins, ignoring case; otherwise the first entry in list order
                // whose name contains the query. An empty query matches the first entry. With no
                // match, state2 is unchanged.
                val list = state1.value as List<*>
                val match = list.firstOrNull { (it as MaterialEntity).name.equals(query, ignoreCase = true) }
                    ?: list.firstOrNull { (it as MaterialEntity).name.contains(query, ignoreCase = true) }
                val mat = match as MaterialEntity?
                if (mat != null) {
                    state2.value = mat.id
                }
            }
            12 -> { state1.value = value as String; state2.value = null }
            // Behaves the same as tag 9.
            13 -> {
                val measurement = value as LinearMeasurement
                state1.value = measurement
                if (measurement.totalFeet != null) {
                    state2.value = measurement.totalFeet.toDouble().toString()
                }
            }
            14 -> { val v = value as String; state1.value = v; state2.value = null }
            15 -> { val v = value as String; state1.value = v; state2.value = null }
            16 -> { val v = value as String; state1.value = v; state2.value = null }
            17 -> {
                val str = value as String
                state1.value = str
                val units = MaterialPriceUi.packageUnits
                state2.value = null
            }
            18 -> {
                val str = value as String
                state1.value = str
                val units = MaterialPriceUi.packageUnits
                state2.value = null
            }
            19 -> {
                val str = value as String
                // Text that is empty or only whitespace, such as "  ", is stored as null instead
                // of the string.
                val cleared = if (str.isBlank()) null else str
                state1.value = cleared
                val units = MaterialPriceUi.packageUnits
                state2.value = null
            }
            // Tag 20 writes the other way round: the flag goes to state1 and the text to state2.
            20 -> { state1.value = true; state2.value = value as String }
            21 -> { state1.value = value as String; state2.value = true }
            22 -> { state1.value = value as String; state2.value = true }
            else -> {
                // toggle state: reverta o valor atual de state1
                state1.value = !(state1.value as Boolean)
                // state1 must hold a Boolean before the flip. Turning it on also forces state2 to
                // false, while turning it off leaves state2 as it was.
                if (state1.value == true) {
                    state2.value = false
                }
            }
        }
        return Unit
    }
}
