/*
 * Turns one callback value into a write to a single MutableState, choosing by case number how the
 * value is cast and cleaned first. Digit cases keep only 0 to 9: "1,250" becomes "1250". Trim
 * cases remove leading and trailing whitespace. Any number not listed stores the string as is.
 */
package app.ui.customer

import androidx.compose.runtime.MutableState

// Writes a callback's value into a MutableState; some cases keep only digits or trim the text first.
class StateUpdater(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * The value's type must match the case: a Set, a Boolean or a String. Otherwise the cast
     * throws.
     */
    override fun invoke(v: Any?) {
        when (caseIndex) {
            0 -> { val s = v as Set<*>; state.value = s }
            1 -> { val b = v as Boolean; state.value = b }
            // Stores the first CategoryPage whose slug equals the value. If no page matches, the
            // state keeps its old value.
            2 -> { val slug = v as String; CategoryPage.all.find { it.slug == slug }?.let { state.value = it } }
            7 -> { val s = v as String; state.value = s.filter { it.isDigit() } }
            9 -> { val s = v as String; state.value = s.trim() }
            10 -> { val s = v as String; state.value = s.filter { it.isDigit() } }
            13 -> { val s = v as String; state.value = s.trim() }
            // Also keeps minus signs wherever they appear: "12a-3" becomes "12-3", and "5-" stays
            // "5-".
            18 -> { val s = v as String; state.value = s.filter { it.isDigit() || it == '-' } }
            20 -> { val s = v as String; state.value = s.filter { it.isDigit() } }
            // Same Boolean write as case 1.
            22 -> { val b = v as Boolean; state.value = b }
            23 -> { val s = v as String; state.value = s.filter { it.isDigit() } }
            24 -> { val s = v as String; state.value = s.filter { it.isDigit() } }
            25 -> { val s = v as String; state.value = s.filter { it.isDigit() } }
            // Cases 7, 10, 20 and 23 to 26 apply the same digit-only filter.
            26 -> { val s = v as String; state.value = s.filter { it.isDigit() } }
            else -> { val s = v as String; state.value = s }
        }
    }
}
