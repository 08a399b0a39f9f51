/*
 * Implements FlowCollector with four unrelated behaviors chosen by caseIndex. Each case casts
 * primary, secondary and tertiary to different types, so fields that do not match the case fail
 * with ClassCastException on emit. Case 0 toasts newly sent outbox rows, and case 1 keeps a
 * running list of cart events and launches an indication update with the latest one. Case 2 reacts
 * to UI events, and the last case stores a comparison result.
 */
package app.navigation

import android.content.Context
import android.widget.Toast

import animation.AnimationSpec2
import app.events.AddEvent
import app.events.CartEvent
import app.events.ClearEvent
import app.events.DeleteEvent
import app.events.ItemPayloadAlt
import app.events.ReAddEvent
import app.events.ReRemoveEvent
import app.events.RemoveAllEvent
import app.ui3.IndicationState
import effects.InteractionUpdateLambda
import gesture.UiEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import mail.OutboxLabels
import room.email.EmailOutboxEntity
import state.BooleanState
import state.FractionState
import state.ObservableValue

class OutboxCollector(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val outbox = value as List<EmailOutboxEntity>
                val seen = secondary as HashSet<Any?>
                val isFirst = primary as Ref.BooleanRef
                // While the flag is false, an emission only records every id and then sets the
                // flag, so rows present at that emission never produce a toast.
                if (isFirst.element) {
                    // Only entries not seen before are announced, newest last in the list first.
                    val newlySent = outbox.asReversed().filter { it.sendMode == "MAILGUN" && seen.add(it.id) }
                    val context = tertiary as Context
                    for (row in newlySent) {
                        Toast.makeText(context, OutboxLabels.describe(row) + " sent", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    for (row in outbox) {
                        seen.add(row.id)
                    }
                    isFirst.element = true
                }
                return
            }
            1 -> {
                val event = value as CartEvent
                val cartSnapshot = primary as ArrayList<CartEvent>
                // Additions append the event itself; removals drop the first element equal to
                // event.origin and leave the list unchanged if none matches.
                when (event) {
                    is AddEvent -> cartSnapshot.add(event)
                    is ItemPayloadAlt -> cartSnapshot.remove(event.origin)
                    is ReAddEvent -> cartSnapshot.add(event)
                    is ReRemoveEvent -> cartSnapshot.remove(event.origin)
                    is ClearEvent -> cartSnapshot.add(event)
                    is RemoveAllEvent -> cartSnapshot.remove(event.origin)
                    is DeleteEvent -> cartSnapshot.remove(event.origin)
                }
                // latest becomes null when the list empties, and the launched update receives that
                // null as is.
                val latest = cartSnapshot.lastOrNull()
                (secondary as CoroutineScope).launch(block = InteractionUpdateLambda(tertiary as IndicationState, latest, null, 7))
                return
            }
            2 -> {
                val event = value as UiEvent
                // Nothing changes unless the list in primary has at least two entries.
                if (((primary as ObservableValue).value as List<*>).size > 1) {
                    (secondary as ObservableValue).value = true
                    (tertiary as FractionState).update(event.fraction)
                }
                return
            }
            else -> {
                val success = value as Boolean
                val spec = secondary as AnimationSpec2
                (primary as BooleanState).setValue(
                    if (success) ((tertiary as ObservableValue).value as (Any?, Any?) -> Boolean)(spec.source.current(), spec.target.value) else false
                )
                return
            }
        }
    }
}
