package selection

import androidx.compose.runtime.MutableState

/** A row's button that selects its item into [state] (kind 22: a store price, for the price editor). */
class SelectionCallback<T>(private val kind: Int, private val item: T, private val state: MutableState<T?>) : () -> Unit {
    override fun invoke() {
        state.value = item
    }
}
