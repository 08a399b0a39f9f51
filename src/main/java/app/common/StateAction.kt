package app.common

import androidx.compose.runtime.MutableState

/** A dialog's dismiss action ([kind] 24: the change-order material form's price dialog): sets its flag [state] false. */
class StateAction(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
