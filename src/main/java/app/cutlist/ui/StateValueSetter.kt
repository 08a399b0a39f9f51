/*
 * Routes one input value into a single MutableState, with branch fixing how the input is read.
 * Most branches cast it to String and store it unchanged. Others keep only digits, store a
 * SyncPuller or Boolean, or toggle a stored Boolean. Given a lazy-list scope, branches 18 and 21
 * instead emit one item for each element of the list the state holds.
 */
package app.cutlist.ui

import app.autofill.SyncPuller
import app.feedback.ui.FeedbackItemTypeLambda
import app.timeclock.ui.ListItemRenderer2
import app.callbacks.ListGetter
import app.persistent.ComposableLambda
import app.ui.customer.ItemKeyLambda
import app.ui.customer.PropertySelector
import functions.ValueCallback
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import state.MutableState
import functions.*
import state.*
import app.persistent.*

class StateValueSetter(
    private val branch: Int,
    private val state: MutableState<Any?>
) : ValueCallback<Any?> {
    // Every branch casts input first, so a value of the wrong type throws ClassCastException even
    // where the value is then unused.
    override fun invoke(input: Any?) {
        when (branch) {
            0 -> { var t = input as (String); state.setValue(t) }
            1 -> { var t = input as (String); state.setValue(t) }
            2 -> { var t = input as (String); state.setValue(t) }
            // Keeps only characters for which isDigit is true, so "12a-3" is stored as "123".
            3 -> { var t = input as (String); state.setValue(t.filter { it.isDigit() }) }
            4 -> { var t = input as (String); state.setValue(t) }
            5 -> { var t = input as (String); state.setValue(t) }
            6 -> { var t = input as (String); state.setValue(t) }
            7 -> { var t = input as (String); state.setValue(t) }
            8 -> { var t = input as (String); state.setValue(t) }
            9 -> { var t = input as (String); state.setValue(t) }
            10 -> { var t = input as (String); state.setValue(t) }
            11 -> { var t = (input as SyncPuller); state.setValue(t) }
            12 -> { var t = input as (String); state.setValue(t) }
            13 -> { var t = input as (String); state.setValue(t) }
            14 -> { var t = input as (String); state.setValue(t) }
            15 -> { var t = input as (String); state.setValue(t) }
            16 -> { var t = input as (String); state.setValue(t) }
            17 -> { var t = input as (String); state.setValue(t) }
            18 ->
                {
                    var t = (input as LazyListScope)
                    // The state must already hold a List. Its size at this call fixes the item
                    // count, and no key function is passed.
                    val v = state.getValue() as (List<*>)
                    (t as LazyListBuilder).items(v.size, null as (((Int) -> Any)?), ListGetter(27, v), ComposableLambda(ListItemRenderer2(2, v), true, 802480018))
                }
            19 -> { var t = input as (String); state.setValue(t) }
            20 -> { var t = input as (String); state.setValue(t) }
            21 ->
                {
                    var t = (input as LazyListScope)
                    // Unlike branch 18, keys and content types are supplied by lambdas built over
                    // the same list.
                    val v = state.getValue() as (List<*>)
                    (t as LazyListBuilder).items(v.size, ItemKeyLambda(2, PropertySelector(20), v), FeedbackItemTypeLambda(0, v), ComposableLambda(ListItemRenderer2(3, v), true, 802480018))
                }
            22 -> { var t = input as (String); state.setValue(t) }
            23 -> { var t = input as (String); state.setValue(t) }
            24 ->
                {
                    var t = (input as Boolean)
                    // Toggles the stored Boolean and ignores the input's value, so a stored true
                    // becomes false whatever was passed.
                    state.setValue(!(state.getValue() as (Boolean)))
                }
            25 -> { var t = (input as Boolean); state.setValue(t) }
            26 -> { var t = input as (String); state.setValue(t) }
            27 -> { var t = input as (String); state.setValue(t) }
            28 -> { var t = input as (String); state.setValue(t) }
            else ->
                {
                    // Catches negative branches and any above 28, toggling the stored Boolean the
                    // same way as branch 24.
                    var t = (input as Boolean)
                    state.setValue(!(state.getValue() as (Boolean)))
                }
        }
    }
}
