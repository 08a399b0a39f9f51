/*
 * Runs one of seven callback bodies picked by caseIndex, all sharing the same onSelect callback
 * and itemsState. The String cases pass their argument to onSelect and set itemsState to a
 * Boolean. The ListContentScope cases read itemsState as a List and add one row per element
 * through ListContentBuilder.addItems. The caller must pair each caseIndex with a matching
 * argument and state type, otherwise a cast throws ClassCastException.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.callbacks.ListItemLookup
import app.persistent.ComposableLambda
import app.records.ItemTypeLookup
import app.rows.ItemKeyLookup
import app.rows.ItemKeySelector
import app.ui.list.ListContentBuilder
import app.ui.list.ListContentScope
import app.timeclock.ui.EntityRowContent

/** Shared callback body; caseIndex selects which one runs. */
class EntryListLambda(
    private val onSelect: (String) -> Unit,
    private val itemsState: MutableState<Any?>,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    /**
     * Takes the state before the callback and passes both to the primary constructor in its order.
     */
    constructor(
        itemsState: MutableState<Any?>,
        onSelect: (String) -> Unit,
        caseIndex: Int,
    ) : this(onSelect, itemsState, caseIndex)

    /**
     * Any caseIndex outside 0 to 5, negative ones included, falls to invoke7.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> invoke1(p1 as String)
            1 -> invoke2(p1 as String)
            2 -> invoke3(p1 as ListContentScope)
            3 -> invoke4(p1 as ListContentScope)
            4 -> invoke5(p1 as ListContentScope)
            5 -> invoke6(p1 as String)
            else -> invoke7(p1 as String)
        }
    }

    /**
     * The flag is cleared before onSelect runs, so onSelect already sees false.
     */
    private fun invoke1(p1: String) {
        itemsState.value = false
        onSelect(p1)
    }

    private fun invoke2(p1: String) {
        itemsState.value = false
        onSelect(p1)
    }

    /**
     * Passes null as the key argument, unlike cases 3 and 4, which build an ItemKeyLookup.
     */
    private fun invoke3(scope: ListContentScope) {
        val value = itemsState.value as List<*>
        val size = value.size
        val contentType = ListItemLookup(18, value)
        val content = EntityRowContent(value, onSelect, 1)
        // 802480018 is the key identifying this composable lambda
        val lambda = ComposableLambda(content, true, 802480018)
        (scope as ListContentBuilder).addItems(size, null, contentType, lambda)
    }

    /**
     * For a list of 4 elements, addItems receives size 4 along with the key and content-type
     * lookups over the same list.
     */
    private fun invoke4(scope: ListContentScope) {
        val value = itemsState.value as List<*>
        val keySelector = ItemKeySelector(19)
        val size = value.size
        val key = ItemKeyLookup(3, keySelector, value)
        val contentType = ItemTypeLookup(1, value)
        val content = EntityRowContent(value, onSelect, 5)
        val lambda = ComposableLambda(content, true, 802480018)
        (scope as ListContentBuilder).addItems(size, key, contentType, lambda)
    }

    private fun invoke5(scope: ListContentScope) {
        val value = itemsState.value as List<*>
        val keySelector = ItemKeySelector(29)
        val size = value.size
        val key = ItemKeyLookup(5, keySelector, value)
        val contentType = ItemTypeLookup(3, value)
        val content = EntityRowContent(value, onSelect, 6)
        val lambda = ComposableLambda(content, true, 802480018)
        (scope as ListContentBuilder).addItems(size, key, contentType, lambda)
    }

    /**
     * Here onSelect runs first, and the state becomes true only afterwards.
     */
    private fun invoke6(p1: String) {
        onSelect(p1)
        itemsState.value = true
    }

    /**
     * Same order as invoke6, but the state is left false.
     */
    private fun invoke7(p1: String) {
        onSelect(p1)
        itemsState.value = false
    }
}
