package app.finance.summary

import androidx.compose.runtime.MutableState

/**
 * Mode 0 takes a Boolean and clears the fields that no longer apply;
 * any other mode takes a name and clears the other fields once it is filled.
 */
internal class FieldResetHandler(
    private val mode: Int,
    private val isBusinessState: MutableState<Any?>,
    private val lastFourState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val businessNameState: MutableState<Any?>
) : (Any?) -> Unit {
    /**
     * A value of the wrong type throws ClassCastException: mode 0 expects a Boolean and any other
     * mode a String.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val isBusiness = value as Boolean
                isBusinessState.value = isBusiness
                // True clears lastFour. False clears email and business name.
                if (isBusiness) {
                    lastFourState.value = null
                } else {
                    emailState.value = null
                    businessNameState.value = null
                }
            }
            else -> {
                val name = value as String
                // A blank name, such as "  ", stores null and leaves the other fields untouched.
                isBusinessState.value = if (name.isBlank()) null else name
                if (!name.isBlank()) {
                    lastFourState.value = null
                    emailState.value = null
                    businessNameState.value = null
                }
            }
        }
    }
}
