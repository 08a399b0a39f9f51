/*
 * Acts as a one-argument callback whose three captured slots are read according to kind. Kind 0
 * treats the value as an ordered id list and launches a reorder job on a coroutine scope. Any
 * other kind passes the value as a name, with a row's id, to a handler and then clears a state.
 */
package app.backup2

import androidx.compose.runtime.MutableState
import app.approval.TaxonomyRow
import app.ordering.OrderedListStore
import app.reorder.ReorderJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val store = second as OrderedListStore
                val listKey = third as String
                // If a slot or the value has a different type than this kind expects, this cast or
                // one of the casts above throws ClassCastException.
                val orderedIds = value as List<*>
                scope.launch(block = ReorderJob(store, listKey, orderedIds, null, 7))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val handler = first as (Any?, String) -> Unit
                val item = second as TaxonomyRow
                @Suppress("UNCHECKED_CAST")
                val state = third as MutableState<Any?>
                val name = value as String
                handler(item.id, name)
                // The state is set to null only after the handler returns; if the handler throws,
                // the state keeps its value.
                state.value = null
            }
        }
    }
}
